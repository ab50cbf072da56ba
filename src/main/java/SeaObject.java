/*
 * Tracks one position of a floating object that takes random bounded steps on about half of its
 * move calls, keeping inside the open range -150 to 250.
 */
import java.util.Random;

public class SeaObject 
{
	private Random rnd = new Random();
	private int width;
	private int height;
	private int pos;
	private int moveRange;

	public SeaObject(int width, int height, int initPos, int moveRange) 
	{
		this.width = width;
		this.height = height;
		this.pos = initPos;
		// Odd ranges are bumped to even; a range of 6 yields steps from -3 to 2.
		if (moveRange % 2 == 0)
			this.moveRange = moveRange;
		else
			this.moveRange = moveRange + 1;
	}

	public int getPos() 
	{
		return pos;
	}
	
	public void setPos(int i)
	{
		pos=i;
	}

	public int getWidth() 
	{
		return width;
	}

	public int getHeight() 
	{
		return height;
	}

	// 制定海平面上下漂浮物的移动
	public int move() 
	{
		int step;
		if (rnd.nextInt() % 2 == 0)	
		{
			step = Math.abs(rnd.nextInt() % moveRange) - moveRange / 2;
			while (pos + step <= -150 || pos + step >= 250)
			{
				step = Math.abs(rnd.nextInt() % moveRange) - moveRange / 2;
			}
			pos += step;
		}
		return pos;
	}

}
