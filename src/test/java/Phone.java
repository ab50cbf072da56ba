import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Test helper: starts the game in MicroEmulator with no window, as the phone does, and drives its canvas. */
class Phone {
	private static Love love;
	private static Graphics g;

	/** The MIDlet the host started, once per test JVM. */
	static synchronized Love love() throws Exception {
		if (love == null) {
			Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "Love"});
			long until = System.currentTimeMillis() + 20000;
			while (!(MIDletBridge.getCurrentMIDlet() instanceof Love)) {
				if (System.currentTimeMillis() > until) throw new AssertionError("the host did not start Love");
				Thread.sleep(20);
			}
			love = (Love) MIDletBridge.getCurrentMIDlet();
			g = Image.createImage(176, 144).getGraphics();
		}
		return love;
	}

	/**
	 * Starts the MIDlet afresh (Love.startApp makes a new canvas when it has none), lets the canvas's
	 * repaint thread take it through loading to the start screen, then stops that thread and waits
	 * for its last repaint, so that from here on only the test paints the canvas.
	 */
	static Lovescreen startScreen() throws Exception {
		set(love(), "screen", null);
		love.startApp();
		Lovescreen ts = love.screen;
		awaitStartScreen(ts);
		Thread repaints = (Thread) get(ts, "repaintThread");
		repaints.interrupt();
		repaints.join();
		ts.serviceRepaints();
		// The host paints and runs callSerially's work on one event thread: once this has run, no
		// paint of the host's is left over.
		final CountDownLatch idle = new CountDownLatch(1);
		love.display.callSerially(new Runnable() {
			public void run() {
				idle.countDown();
			}
		});
		if (!idle.await(10, TimeUnit.SECONDS)) throw new AssertionError("the host's event thread is stuck");
		return ts;
	}

	/** Waits while the canvas's own repaint thread paints it to the start screen. */
	static void awaitStartScreen(Lovescreen ts) throws Exception {
		long until = System.currentTimeMillis() + 10000;
		while (ts.gamestate != 1) {
			if (System.currentTimeMillis() > until) throw new AssertionError("no start screen");
			Thread.sleep(20);
		}
	}

	/** From the start screen through the menu's PLAY and the round screen to swimming, big fish far away. */
	static Lovescreen swimming() throws Exception {
		Lovescreen ts = startScreen();
		press(ts, Canvas.KEY_NUM1);
		press(ts, Canvas.KEY_NUM5);
		intoSea(ts);
		for (int i = 0; i < ts.bf.length; i++) ts.bf[i].setFishX(1000);
		return ts;
	}

	/** Paints the round screen, the girl naming the target and the jump, up to swimming. */
	static void intoSea(Lovescreen ts) {
		for (int i = 0; i < 12 && ts.gamestate != 4; i++) paint(ts, 1);
		if (ts.gamestate != 4) throw new AssertionError("not swimming but in state " + ts.gamestate);
	}

	/** Holds a key down for the given frames, then lets it go. */
	static void hold(Lovescreen ts, int key, int frames) {
		ts.keyPressed(key);
		paint(ts, frames);
		ts.keyReleased(key);
	}

	/**
	 * Swims down to the floor (14 frames, and one standing there), starts catching and presses up
	 * with the given boxes in reach, the others out of it.
	 */
	static void catchBox(Lovescreen ts, int... boxes) throws Exception {
		hold(ts, Canvas.KEY_NUM8, 15);
		press(ts, Canvas.KEY_NUM8);
		putInReach(ts, boxes);
		press(ts, Canvas.KEY_NUM2);
	}

	static void putInReach(Lovescreen ts, int... boxes) throws Exception {
		for (int i = 0; i < ts.objects.length; i++) ts.objects[i].setPos(200);
		for (int box : boxes) ts.objects[box].setPos(num(ts, "nowX"));
	}

	/** Swims up from the floor until the dive's state changes. */
	static void swimUp(Lovescreen ts) {
		ts.keyPressed(Canvas.KEY_NUM2);
		for (int i = 0; i < 30 && ts.gamestate == 4; i++) paint(ts, 1);
		ts.keyReleased(Canvas.KEY_NUM2);
	}

	static void press(Lovescreen ts, int key) {
		ts.keyPressed(key);
		ts.keyReleased(key);
	}

	static void paint(Lovescreen ts, int frames) {
		for (int i = 0; i < frames; i++) ts.paint(g);
	}

	static Object get(Object o, String name) throws Exception {
		return field(o, name).get(o);
	}

	static int num(Object o, String name) throws Exception {
		return ((Integer) get(o, name)).intValue();
	}

	static void set(Object o, String name, Object value) throws Exception {
		field(o, name).set(o, value);
	}

	private static Field field(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}
}
