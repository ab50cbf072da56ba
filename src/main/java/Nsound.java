/*
 * Keeps one Nokia Sound loaded with a fixed tone-format sequence and plays it once per start call.
 */
import com.nokia.mid.sound.Sound;

public class Nsound {
	private static final byte[] WARNING_TONE = { 2, 74, 58, 89, 65,
			-67, -83, -107, -55, -92, 12, 2, 10, -119, 83, 84, 73, -118, 4, 0,
			82, 48, 1, 72, 0 };

	private static final byte[] MBOUNCE = { 2, 74, 58, 77, -112, -12, -48, 4,
			0, 24, -87, 98, -59, 54, -110, -123, 46, 18, -31, 53, 66, -12, 89,
			34, -88, 0 };

	Sound sound = new Sound(WARNING_TONE, Sound.FORMAT_TONE);
	
	public Nsound()
	{
		 sound.init(WARNING_TONE, Sound.FORMAT_TONE);
	}
	public void start(int mode)
	{
		switch (mode) {
		// Every mode lands here, and play is skipped while the tone is still sounding, so calls do
		// not restart it.
		default:
			if (sound.getState() == Sound.SOUND_STOPPED)
				sound.play(1);
			break;

		}
	}
}
