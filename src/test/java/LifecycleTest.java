import static org.junit.Assert.*;

import java.lang.reflect.Array;
import java.lang.reflect.Field;

import javax.microedition.lcdui.Image;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

/** The host starts the MIDlet and its repaint thread runs it; the host ends it. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // launch runs before quit
public class LifecycleTest {

	@Test
	public void launchLoadsEveryImageAndShowsStartScreen() throws Exception {
		Love love = Phone.love();
		Phone.awaitStartScreen(love.screen);
		assertSame(love.screen, love.display.getCurrent());
		assertEquals("MAINPAGE", love.mainpage.getLabel());
		for (Field f : Lovescreen.class.getDeclaredFields()) {
			// mBounce is declared only: the game neither loads nor draws it.
			if (f.getType().getName().contains("Image") && !f.getName().equals("mBounce")) assertLoaded(f.getName(), Phone.get(love.screen, f.getName()));
		}
		// Paused (say by a call) and resumed by the host: the running game goes on.
		Lovescreen ts = love.screen;
		MIDletAccess host = MIDletBridge.getMIDletAccess(love);
		host.pauseApp();
		host.startApp();
		assertSame(ts, love.screen);
		assertSame(ts, love.display.getCurrent());
	}

	private static void assertLoaded(String name, Object image) {
		assertNotNull(name + " is not loaded", image);
		if (image instanceof Image) return;
		for (int i = 0; i < Array.getLength(image); i++) assertLoaded(name + "[" + i + "]", Array.get(image, i));
	}

	@Test
	public void quitTellsHostDone() throws Exception {
		Love love = Phone.love();
		love.destroyApp(true);
		long until = System.currentTimeMillis() + 10000;
		while (MIDletBridge.getCurrentMIDlet() == love && System.currentTimeMillis() < until) Thread.sleep(20);
		assertNotSame(love, MIDletBridge.getCurrentMIDlet());
	}
}
