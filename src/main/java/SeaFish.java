public class SeaFish
{
	private int sFishX;
	private int sFishY;
	private int sFishmove;//0:right 1:left
	private int nSpeed;
	private int eSpeed;	
	private int sFishAfraid;	//0 means not afraid 1 means afraid
	
	public SeaFish(int sx,int sy,int sm,int sr,int ns,int es)
	{
		sFishX=sx;
		sFishY=sy;
		sFishmove=sm;
		nSpeed=ns;
		eSpeed=es;
		sFishAfraid=sr;
	}
	
	public int getSFishX()
	{
		return sFishX;
	}
	
	public void setSFishX(int sx)
	{
		sFishX=sx;
	}
	
	public int getSFishY()
	{
		return sFishY;
	}
	
	public int getSFishmove()
	{
		return sFishmove;
	}
	
	// returns the position before this step
	public int move(int x,int y)
	{
		int temp;
		temp = sFishX;
		
		// Flee zone is 17 horizontally and 16 vertically between centres; it swims away from the
		// player's side.
		if((Math.abs((x+17)-(sFishX+3))>=0 && Math.abs((x+17)-(sFishX+3))<=17)&&(Math.abs((y+16)-(sFishY+3))>=0&&Math.abs((y+16)-(sFishY+3))<=16))
		{
			if((x+17)-(sFishX+3)>0)
			{
				if(sFishmove==0)
				{
					sFishmove=1;//make the fish running away
				}
			}
			else
			{
				if(sFishmove==1)
				{
					sFishmove=0;//make the fish running away
				}
			}
			sFishAfraid=1;//the little fish is afraid of the player
		}
		else if((x+17)-(sFishX+3)>130)
		{
			sFishmove=0;//move right
			sFishAfraid=0;//the little fish isn't afraid of the player
		}
		else if((sFishX+3)-(x+17)>130)
		{
			sFishmove=1;//move left
			sFishAfraid=0;//the little fish isn't afraid of the player
		}
			
		// Afraid fish use eSpeed, calm ones nSpeed.
		if(sFishAfraid==0)
		{
			if(sFishmove==0)
			{
				sFishX+=nSpeed;
			}
			else if(sFishmove==1)
			{
				sFishX-=nSpeed;
			}
		}
		else
		{
			if(sFishmove==0)
			{
				sFishX+=eSpeed;
			}
			else if(sFishmove==1)
			{
				sFishX-=eSpeed;
			}
		}
		
		return temp;
	}
}
