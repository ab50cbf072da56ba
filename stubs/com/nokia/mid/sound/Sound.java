/*
 * Stand-in for the phone's sound device (the Nokia UI sound API), which no registry serves.
 * It plays nothing audible: it only keeps the state a real device reports, playing for
 * TONE_MILLIS per loop after play() and stopped again once that time is over.
 */
package com.nokia.mid.sound;

public class Sound {
	public static final int FORMAT_TONE = 1;
	public static final int SOUND_PLAYING = 0;
	public static final int SOUND_STOPPED = 1;

	/** How long one pass of a tone lasts on this stand-in. */
	static final long TONE_MILLIS = 500;

	private long playingUntil;

	public Sound(byte[] data, int type) {
		init(data, type);
	}

	/** Takes a new tone; any tone still playing stops. */
	public void init(byte[] data, int type) {
		playingUntil = 0;
	}

	public int getState() {
		return System.currentTimeMillis() < playingUntil ? SOUND_PLAYING : SOUND_STOPPED;
	}

	/** Plays the tone loop times over. */
	public void play(int loop) {
		playingUntil = System.currentTimeMillis() + TONE_MILLIS * loop;
	}
}
