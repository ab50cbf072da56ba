/*
 * Drives the game through Phone, pressing keys and painting frames as a player would. Each test
 * gets a new canvas at the start screen with its repaint thread stopped, so only the test's own
 * paint calls advance frames and each key takes effect at once. All tests share the one host
 * MIDlet that Phone.love starts. Tests read gamestate, level and private fields by reflection to
 * check each screen and rule.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import com.nokia.mid.sound.Sound;

import org.junit.Test;

/** The game, each part played the way a player plays it on the canvas that Love.startApp shows. */
public class PlayTest {

	@Test
	public void anyKeyOnStartScreenOpensMenu() throws Exception {
		Lovescreen ts = Phone.startScreen();
		Phone.paint(ts, 1);
		// One frame is painted before the key; star stands for any key, and the menu is state 2.
		Phone.press(ts, Canvas.KEY_STAR);
		assertEquals(2, ts.gamestate);
	}

	@Test
	public void menuMovesCursorAndOpensChoice() throws Exception {
		Lovescreen ts = Phone.startScreen();
		// 1 leaves the start screen for the menu and 8 moves the cursor down; the cursor's y of 55
		// is checked after the painted frame.
		Phone.press(ts, Canvas.KEY_NUM1);
		Phone.press(ts, Canvas.KEY_NUM8);
		Phone.paint(ts, 1);
		assertEquals(55, Phone.num(ts, "pointer"));
		// 5 opens the choice under the cursor, state 13; 5 again comes back, 2 moves the cursor up
		// to 29, and the choice there opens state 12.
		Phone.press(ts, Canvas.KEY_NUM5);
		assertEquals(13, ts.gamestate);
		Phone.press(ts, Canvas.KEY_NUM5);
		Phone.press(ts, Canvas.KEY_NUM2);
		assertEquals(29, Phone.num(ts, "pointer"));
		Phone.press(ts, Canvas.KEY_NUM5);
		assertEquals(12, ts.gamestate);
	}

	@Test
	public void instructionsScrollWithinBoundsAndReturn() throws Exception {
		Lovescreen ts = Phone.startScreen();
		Phone.press(ts, Canvas.KEY_NUM1);
		Phone.press(ts, Canvas.KEY_NUM8);
		Phone.press(ts, Canvas.KEY_NUM5);
		// In the instructions each 8 scrolls instY by 30. Another 25 presses would reach 780, so
		// 570 shows the bottom limit; 25 presses up from 540 would go below zero, so 0 shows the
		// top limit.
		Phone.press(ts, Canvas.KEY_NUM8);
		assertEquals(30, ts.instY);
		for (int i = 0; i < 25; i++) Phone.press(ts, Canvas.KEY_NUM8);
		Phone.paint(ts, 1);
		assertEquals(570, ts.instY);
		Phone.press(ts, Canvas.KEY_NUM2);
		assertEquals(540, ts.instY);
		for (int i = 0; i < 25; i++) Phone.press(ts, Canvas.KEY_NUM2);
		assertEquals(0, ts.instY);
		Phone.press(ts, Canvas.KEY_NUM5);
		assertEquals(2, ts.gamestate);
	}

	@Test
	public void roundStartResetsAndJumpsIntoSea() throws Exception {
		Lovescreen ts = Phone.startScreen();
		Phone.press(ts, Canvas.KEY_NUM1);
		// Oxygen is lowered before PLAY, so the 140 read after the first frame shows that the
		// round start refills it; state -1 is the round screen of level 1.
		Phone.set(ts, "oxygen", 10);
		Phone.press(ts, Canvas.KEY_NUM5);
		Phone.paint(ts, 1);
		assertEquals(1, ts.level);
		assertEquals(-1, ts.gamestate);
		assertEquals(140, Phone.num(ts, "oxygen"));
		// Each paint moves one state on: -2 after the next frame, the jump after seven more, and
		// swimming, state 4, at 45,44 after one more.
		Phone.paint(ts, 1);
		assertEquals(-2, ts.gamestate);
		Phone.paint(ts, 7);
		assertEquals("frames 0..5 of the jump", 3, ts.gamestate);
		Phone.paint(ts, 1);
		assertEquals(4, ts.gamestate);
		assertEquals(45, Phone.num(ts, "nowX"));
		assertEquals(44, Phone.num(ts, "nowY"));
	}

	@Test
	public void swimmingMovesWhileKeyHeldWithinSea() throws Exception {
		Lovescreen ts = Phone.swimming();
		// lifeTime falls by one for each painted frame: two held frames plus one painted frame
		// make 3.
		int time = Phone.num(ts, "lifeTime");
		Phone.hold(ts, Canvas.KEY_NUM6, 2);
		Phone.paint(ts, 1);
		// The diver moves 16 over the two held frames, from 45 to 61, and the fish that
		// Phone.swimming put at 1000 moves on its own in the same frames.
		assertEquals(61, Phone.num(ts, "nowX"));
		assertEquals(time - 3, Phone.num(ts, "lifeTime"));
		assertEquals("the big fish patrols", 985, ts.bf[0].getFishX());
		// Three held frames from 245 would go far past 253 at that pace, so 253 is where the diver
		// stops at the right.
		Phone.set(ts, "nowX", 245);
		Phone.hold(ts, Canvas.KEY_NUM6, 3);
		assertEquals(253, Phone.num(ts, "nowX"));
		assertEquals(Sound.SOUND_STOPPED, ts.ns.sound.getState());
		// At oxygen 40 the next frame starts the warning tone, which was silent at the full oxygen
		// above.
		Phone.set(ts, "oxygen", 40);
		Phone.paint(ts, 1);
		assertEquals("the warning tone plays", Sound.SOUND_PLAYING, ts.ns.sound.getState());
	}

	@Test
	public void breathingRefillsOxygenUpTo140AndDivesBack() throws Exception {
		Lovescreen ts = Phone.swimming();
		// One step right, then swimUp holds up until the state leaves 4; state 5 is breathing at
		// the surface.
		Phone.hold(ts, Canvas.KEY_NUM6, 1);
		Phone.swimUp(ts);
		assertEquals(5, ts.gamestate);
		// A frame at the surface adds 15 oxygen (50 to 65) and stops at 140 (130 gives 140, not
		// 145), less what that frame spent.
		Phone.set(ts, "oxygen", 50);
		Phone.paint(ts, 1);
		assertEquals(65 - spent(ts), Phone.num(ts, "oxygen"));
		Phone.set(ts, "oxygen", 130);
		Phone.paint(ts, 1);
		assertEquals(140 - spent(ts), Phone.num(ts, "oxygen"));
		// 8 dives back into swimming at the starting depth of 44.
		Phone.press(ts, Canvas.KEY_NUM8);
		assertEquals(4, ts.gamestate);
		assertEquals(44, Phone.num(ts, "nowY"));
	}

	/** The oxygen the frame just painted used up: 5 every fifth frame. */
	private static int spent(Lovescreen ts) throws Exception {
		// moveindex is read after the frame, so it counts the frame just painted: moveindex 10
		// gives 5, 11 gives 0.
		return Phone.num(ts, "moveindex") % 5 == 0 ? 5 : 0;
	}

	@Test
	public void catchingPicksUpBoxAndPutsItBack() throws Exception {
		Lovescreen ts = Phone.swimming();
		int target = Phone.num(ts, "target");
		// catchBox puts only the target in reach, so check holds 1 and the box that was caught.
		Phone.catchBox(ts, target);
		assertEquals(4, ts.gamestate);
		assertArrayEquals(new int[] {1, target}, (int[]) Phone.get(ts, "check"));
		Phone.paint(ts, 1);
		// After a frame, 8 enters state 10 to put the box back, and 2 returns to swimming with
		// check cleared.
		Phone.press(ts, Canvas.KEY_NUM8);
		assertEquals(10, ts.gamestate);
		Phone.press(ts, Canvas.KEY_NUM2);
		assertEquals(4, ts.gamestate);
		assertArrayEquals(new int[] {-1, -1}, (int[]) Phone.get(ts, "check"));
	}

	@Test
	public void catchingPrefersTargetWhenSeveralBoxesAreInReach() throws Exception {
		Lovescreen ts = Phone.swimming();
		// Boxes 2, 5 and 7 are all in reach and the target is set to 5, so the box in check shows
		// which one the catch takes.
		Phone.set(ts, "target", 5);
		Phone.catchBox(ts, 2, 5, 7);
		assertEquals(5, ((int[]) Phone.get(ts, "check"))[1]);
	}

	@Test
	public void handingOverTargetWinsNextRound() throws Exception {
		Lovescreen ts = Phone.swimming();
		Phone.catchBox(ts, Phone.num(ts, "target"));
		Phone.swimUp(ts);
		// After swimming up with the target, each frame moves one handover screen on, from -3 to
		// -8 and then 12; the frame painted at 12 starts the next round.
		int[] states = {-3, -4, -5, -6, -7, -8, 12};
		for (int state : states) {
			assertEquals(state, ts.gamestate);
			Phone.paint(ts, 1);
		}
		assertEquals(2, ts.level);
		assertEquals(-1, ts.gamestate);
	}

	@Test
	public void handingOverWrongBoxEndsGame() throws Exception {
		Lovescreen ts = Phone.swimming();
		// Adding one modulo 9 picks a box other than the target among boxes 0 to 8; four frames
		// after surfacing the game is lost, state 11.
		Phone.catchBox(ts, (Phone.num(ts, "target") + 1) % 9);
		Phone.swimUp(ts);
		Phone.paint(ts, 4);
		assertEquals(11, ts.gamestate);
	}

	@Test
	public void wrongBoxEndsGameAfterTargetWasPutBack() throws Exception {
		Lovescreen ts = Phone.swimming();
		int target = Phone.num(ts, "target");
		Phone.catchBox(ts, target);
		// The target is caught and put back with 8 and 2, then 8 starts another catch with only a
		// wrong box in reach, so having held the target once doesn't save the round.
		Phone.press(ts, Canvas.KEY_NUM8);
		Phone.press(ts, Canvas.KEY_NUM2);
		Phone.press(ts, Canvas.KEY_NUM8);
		Phone.putInReach(ts, (target + 1) % 9);
		Phone.press(ts, Canvas.KEY_NUM2);
		Phone.swimUp(ts);
		Phone.paint(ts, 4);
		assertEquals(11, ts.gamestate);
	}

	@Test
	public void losingOnTimeOrOxygenOutThenAnyKeyRestarts() throws Exception {
		String[] counters = {"lifeTime", "oxygen"};
		// lifeTime at 1 and oxygen at -1 each run out within two frames. Each counter gets a new
		// canvas, and a key on the lost screen goes to the start screen with level 0.
		int[] last = {1, -1};
		for (int i = 0; i < counters.length; i++) {
			Lovescreen ts = Phone.swimming();
			ts.level = 3;
			Phone.set(ts, counters[i], last[i]);
			Phone.paint(ts, 2);
			assertEquals(counters[i], 11, ts.gamestate);
			Phone.paint(ts, 1);
			Phone.press(ts, Canvas.KEY_NUM0);
			assertEquals(1, ts.gamestate);
			assertEquals(0, ts.level);
		}
	}

	@Test
	public void biteOfEitherBigFishEndsDive() throws Exception {
		Lovescreen ts = Phone.startScreen();
		Phone.press(ts, Canvas.KEY_NUM1);
		// Setting level 4 before PLAY gives a round with two big fish. The first fish is put on
		// the diver's x of 45 and the second far off, so the bite of bf[0] alone ends the dive.
		ts.level = 4;
		Phone.press(ts, Canvas.KEY_NUM5);
		Phone.intoSea(ts);
		assertEquals(2, ts.bf.length);
		ts.bf[0].setFishX(45);
		ts.bf[1].setFishX(1000);
		Phone.paint(ts, 2);
		assertEquals(11, ts.gamestate);
	}

	@Test
	public void mainpageReturnsToStartScreenWithNewRound() throws Exception {
		Lovescreen ts = Phone.swimming();
		// Mid-dive at level 3 with little oxygen, the MAINPAGE command resets both and shows the
		// same canvas at the start screen.
		ts.level = 3;
		Phone.set(ts, "oxygen", 10);
		Love love = Phone.love();
		love.commandAction(love.mainpage, ts);
		assertEquals(1, ts.gamestate);
		assertEquals(0, ts.level);
		assertEquals(140, Phone.num(ts, "oxygen"));
		assertSame(ts, love.display.getCurrent());
	}
}
