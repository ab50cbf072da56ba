/*
 * Tests the sea's actors and the warning tone on their own, without the host's canvas. BigFish,
 * SeaFish and SeaObject are built with chosen positions and speeds and stepped by hand, and the
 * tone's state is sampled against the clock.
 */
import static org.junit.Assert.*;

import org.junit.Test;

import com.nokia.mid.sound.Sound;

/** The rules the game rests on: the sea's actors and the warning tone. */
public class RulesTest {

	@Test
	public void bigFishChasesWithinRangeAndBites() {
		BigFish fish = new BigFish(100, 38, 1, 0, 5, 8);
		// From x 100 the fish moves 13 toward the diver at 45, the sum of the last two constructor
		// arguments, and its anger goes to 1.
		assertEquals("chase step aSpeed plus nSpeed toward the diver", 87, fish.move(45, 44, 1));
		assertEquals(1, fish.getFishAnger());
		assertEquals(0, fish.getFishmove());
		assertFalse(fish.isAttack(45, 44));
		// At x 60 and the diver's depth it bites; with the diver at y 100, far below its 38, it
		// doesn't.
		fish.setFishX(60);
		assertTrue(fish.isAttack(45, 44));
		assertFalse(fish.isAttack(45, 100));
	}

	@Test
	public void bigFishTurnsBeyondWarningDistanceThatShrinksWithLevel() {
		// 82 beyond the diver, outside the chase range, heading away from him.
		BigFish early = new BigFish(130, 38, 1, 0, 5, 8);
		// Heading away from the diver, the fish moves on 5 at level 0. At level 10 the same
		// distance is past the warning, so it turns and moves 5 back.
		assertEquals("level 0 warns at 100: keeps going", 135, early.move(45, 44, 0));
		assertEquals(0, early.getFishAnger());
		BigFish late = new BigFish(130, 38, 1, 0, 5, 8);
		assertEquals("level 10 warns at 60: turns back", 125, late.move(45, 44, 10));
		// Facing left at -100, it turns right and moves 5.
		BigFish left = new BigFish(-100, 38, 0, 0, 5, 8);
		assertEquals("far on the left: turns right", -95, left.move(45, 44, 1));
	}

	@Test
	public void bigFishTracksDiverVerticallyOnlyAboveLevel5() {
		BigFish fish = new BigFish(300, 38, 0, 0, 5, 8);
		// At level 5 y stays 38; from level 6 each move shifts y one toward the diver, down for
		// 150 and up for 20.
		fish.move(45, 150, 5);
		assertEquals(38, fish.getFishY());
		fish.move(45, 150, 6);
		assertEquals(39, fish.getFishY());
		fish.move(45, 20, 6);
		assertEquals(38, fish.getFishY());
	}

	@Test
	public void smallFishFleesDiverThenTurnsBackWhenFar() {
		SeaFish fish = new SeaFish(50, 50, 0, 0, 4, 16);
		assertEquals("returns the position before the step", 50, fish.move(40, 44));
		assertEquals("flees left at eSpeed from a diver on its right", 34, fish.getSFishX());
		assertEquals(1, fish.getSFishmove());
		SeaFish left = new SeaFish(60, 50, 1, 0, 4, 16);
		left.move(35, 44);
		assertEquals("flees right from a diver on its left", 76, left.getSFishX());
		SeaFish far = new SeaFish(-200, 50, 1, 1, 4, 16);
		far.move(45, 44);
		assertEquals("calm again, swims back right at nSpeed", -196, far.getSFishX());
		assertEquals(0, far.getSFishmove());
	}

	@Test
	public void seaObjectStaysStrictlyInsideFloor() {
		// The boxes start one inside each end of the open range -150 to 250 and must stay inside
		// it over 2000 moves.
		int[] starts = {-149, 249};
		for (int start : starts) {
			SeaObject box = new SeaObject(12, 9, start, 12);
			for (int i = 0; i < 2000; i++) {
				int pos = box.move();
				assertTrue("at " + pos, pos > -150 && pos < 250);
			}
		}
	}

	@Test
	public void warningToneDropsCallsWhileItPlays() throws Exception {
		Nsound tone = new Nsound();
		long started = System.currentTimeMillis();
		tone.start(1);
		assertEquals(Sound.SOUND_PLAYING, tone.sound.getState());
		Thread.sleep(300);
		tone.start(1);
		// Waits until 650 ms after the first start; max stops a late thread from sleeping a
		// negative time. Had the call at 300 ms restarted the tone, it would still be playing
		// here.
		Thread.sleep(Math.max(0, started + 650 - System.currentTimeMillis()));
		assertEquals("the second call was dropped: the tone ended on time", Sound.SOUND_STOPPED, tone.sound.getState());
		// Once the tone has ended, a new call plays it again.
		tone.start(1);
		assertEquals(Sound.SOUND_PLAYING, tone.sound.getState());
	}
}
