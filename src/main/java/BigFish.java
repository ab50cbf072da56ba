/**
 * Holds one chasing fish's position, facing and mood; each move call sets direction and anger from
 * the player's point before shifting x and sometimes y, and isAttack tests those coordinates for
 * contact.
 */
public class BigFish
{
	private int fishX;
	private int fishY;
	private int fishmove;//0:left 1:right
	private int nSpeed;
	private int aSpeed;	
	private int fishanger;//0：normal state 1：angry
	
	public BigFish(int fx,int fy,int fm,int fr,int ns,int as)
	{
		fishX=fx;
		fishY=fy;
		fishmove=fm;
		nSpeed=ns;
		aSpeed=as;
		fishanger=fr;
	}
	
	public int getFishX()
	{
		return fishX;
	}
	public int getFishY()
	{
		return fishY;
	}
	
	public void setFishX(int fx)
	{
		fishX=fx;
	}
	
	public int getFishmove()
	{
		return fishmove;
	}
	
	public int getFishAnger()
	{
		return fishanger;
	}
	
	
	public boolean isAttack(int bx,int by)	//is the bigfish can attack the player
		{
			boolean isAttack=false;
			// Overlap test of two boxes, each trimmed by 5 on the near side: the player spans
			// bx+5..bx+24, the fish fishX+5..fishX+30, and both span 5..28 vertically.
			if((bx+24>fishX+5 && fishX+30>bx+5)&&(by+28>fishY+5 && fishY+28>by+5))
			{
				isAttack=true;
			}
			return isAttack;
		}
	
	public int move(int x,int y,int level_no)	//bigfish's moving method
	{
		int WARNING_MAX = 100, warning;
		// Alert distance shrinks with level: level 5 gives 100-20=80, level 9 gives 64, and level
		// 10 or more holds 60.
		if (level_no < 10)
			warning = WARNING_MAX - level_no*4;	
	    else
	    	warning = 60;	
		
		// When centres are within 70 across and 15 down, the fish steps aSpeed here and nSpeed
		// again in the switch below, so it closes by aSpeed+nSpeed.
		if((Math.abs((x+17)-(fishX+20))>=0 && Math.abs((x+17)-(fishX+20))<=70)&&(Math.abs((y+16)-(fishY+16))>=0 && Math.abs((y+16)-(fishY+16))<=15))
		{
			fishanger=1;
			if(x<fishX)
			{
				fishmove=0;
				fishX-=aSpeed;//chase the player to dead
			}		
			else
			{
				fishmove=1;
				fishX+=aSpeed;//chase the player to dead
			}
		}
		else
		{
			fishanger=0;
			if((x+17)-(fishX+20)>warning)
			{
				fishmove=1;
			}
		
			else if((fishX+17)-(x+20)>warning)
			{
				fishmove=0;
			}
		}
		
		switch(fishmove)
		{
			case 0://left
			{
				fishX-=nSpeed;
				break;
			}
			case 1://right
			{
			    fishX+=nSpeed;
			    break;
			}
		}
		
		if((level_no>5)&&(fishY>=35&&fishY<=160))
		{
			if(y>fishY)
			{
				fishY++;
			}
			else
			{
				fishY--;
			}
		}
		
		return fishX;
	}
	
}
