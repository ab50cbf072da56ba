/*
 * Redraw loop: every 300 ms it repaints the 176 by 144 area of the canvas, and ends if the sleep
 * is interrupted.
 */
import javax.microedition.lcdui.Canvas;

public class Run implements Runnable {
	Canvas mainscreen;
	
	int stop = 0;
	
	int sleepTime = 300;	
	
	public Run(Canvas canvas) {
		mainscreen = canvas;
	}

	public void run() {
		while (true) {
			if (stop != 0)		
			{
				;
			} 
			else 
			{
				try {
					Thread.sleep(sleepTime);
				} catch (Exception e) {
					return;
				}
				mainscreen.repaint(0, 0, 176, 144);	
			}
		}
	}

	
}
