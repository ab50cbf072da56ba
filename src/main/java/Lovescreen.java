/*
 * Runs a screen-based diving game as a state machine on gamestate: paint draws one frame of the
 * current state and often moves it to the next, while keyPressed and keyReleased change state or
 * set movement flags. The constructor starts a thread on a Run built from this canvas, and the
 * drawing code sets that object's sleepTime to pace each state, for example 1000 for the girl's
 * frames and 2000 before game over. A round goes from the round screen (12, which calls reset),
 * through the girl naming a target (-1, -2) and the jump (3), to swimming (4) with breathing (5)
 * and catching (10), and ends in the hand-over frames (-3 to -8), which lead to the next round or
 * to game over (11). Every state shares the diver's world position nowX, nowY. Each paint turns it
 * into camera offsets: dx1, dy1 for the surface scene and dx2, dy2 for the sea. Fish, boxes and
 * the hit test all use those offsets. The check array and winOK carry the caught box from catching
 * to the hand-over.
 */
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;


public class Lovescreen extends Canvas {
	
	
	/**
	 * Sound player; paintFish and paintLife call start(1) on it when a big fish is angry or oxygen
	 * is at 40 or below.
	 */
	Nsound ns = new Nsound();
	
	/**
	 * Runnable driven by repaintThread; paint, paintResult and keyPressed-driven states write its
	 * sleepTime field to change the pace of frames.
	 */
	private Run repaintLoop;
	private Thread repaintThread;
	/**
	 * Single source of randomness for box positions, fish start positions and the target box
	 * chosen in reset.
	 */
	private Random rnd;
	/**
	 * 0	:	load images
	 * 1	:	start screen
	 * 2	:	menu screen
	 * 3	:	jump into the sea
	 * 4	:	swim in sea
   	 * 5	:	up sea for breathing
   	 * 10	:	catching
   	 * -1	:	girl tells the target 1
   	 * -2	:	girl tells the target 2
   	 * -3	:	get gift1
   	 * -4	:	get gift2
   	 * -5	:	hand to girl
   	 * -6	:	girl reaction
   	 * -7	:	win screen1
   	 * -8	:	win screen2
   	 * 11	:	Game over
   	 * 12	:	round over
   	 * 13	:	display instruction
   	 * 100	:	loading screen
	 * 
	 */
	int gamestate =100;
	/**
	 * current level
	 */
	int level;
	
	
	private Image mBounce;
	
	/**
	 * stage1W sets the width of the sky and sea fills in the surface scene, and stage2H (200) is
	 * the sea floor line that paintObj and checkCatch subtract box heights from.
	 */
	private final int stage2W,stage2H,stage1W,stage1H;
	/**
	 * coordinate of main character display on screen
	 */
	private final int screen2X,screen2Y,screen1X,screen1Y;
	/**
	 * coordinate change of the background
	 */
	private int dx1,dy1,dx2,dy2;
	/**
	 * coordinate of main character
	 */
	int facing;
	/**
	 * World position of the diver, written by jumpAction, by the movement steps in state 4 and by
	 * the breathing and hand-over transitions; paint derives both camera offsets from it at the
	 * start of every frame.
	 */
	private int nowX, nowY;
	/**
	 * lifeTime starts at 200 and is shown by paintNum. State 4 or 10 switches to the losing pose
	 * once it reaches 0.
	 */
	private int lifeTime,                         // remaining time, counted down each frame
		        oxygen;                           // oxygen level (0-140)
	/**
	 * Fixed at 9 in the constructor; paintObj, checkCatch and reset loop with the literal index 8,
	 * so all of them assume exactly nine boxes.
	 */
	private final int objNum;                		  // number of objects(giftBoxes)
	/**
	 * One SeaObject per box index; the index also selects the box image in oImg and its size in
	 * objWidth and objHeight.
	 */
	SeaObject objects[];                		          // gift boxes on the sea floor
	private Image oImg[];                         // gift box images
	/**
	 * Indexed [facing][frame]: facing 0 left, 1 right, 2 up, 3 down, and the frame alternates with
	 * moveindex%2.
	 */
	private Image swim[][];                       // image of main character
	/**
	 * Held direction: -1 left, 1 right, 3 up, -2 down, 0 none; keyPressed sets it and keyReleased
	 * clears it.
	 */
	private int direction;
	/**
	 * breathflag is true only while in state 5 and gates the refill in breath; moveflag is true
	 * while a direction key is held in state 4.
	 */
	private boolean breathflag, moveflag ;
	/**
	 * Animation counter increased once per paint; its remainders mod 2, 3 and 5 pick animation
	 * frames and time the oxygen drain, and reset sets it back to 0.
	 */
	private int moveindex;                        
	private Image climbup[];
	private Image win[];
	private Image listen[];
	private Image breathing[];
	private Image jump[];
	/**
	 * Step of the jump animation; state 3 increments it before use, so -1 makes the first drawn
	 * step 0.
	 */
	private int frame;
	private Image gift;
	private Image lose;
	private Image taking;
	private Image think[];
	private Image reaction[],wait;
	/**
	 * Index of the box the girl asks for, chosen in reset and compared with the caught box in
	 * keyPressed and checkCatch.
	 */
	private int target;
	/**
	 * winOK is true when the box carried equals target; attack is true when any big fish reported
	 * an attack on the diver during the last paintFish call.
	 */
	private boolean winOK,attack;
	/**
	 * check[0] is 1 while a box is carried and -1 otherwise; check[1] is the carried box index or
	 * -1.
	 */
	private int check[];
	private Image cloud[],floatwater[],island[],boat[];//background
	private Image watersplit[],wave[],wave1[],afloat,aircounter,secondsSign;
	private Image nums[];
	private Image timer[],speakcloud[];
	private Image sandfloor,rock,title,help,play,round,gameover,smallgirl,stand;
	private Image seaplant[],moveplant[][];
	/**
	 * Menu cursor y on the menu screen; keyPressed only accepts 29 (play) and 55 (help), so other
	 * values select nothing.
	 */
	private int pointer;
	private Image bubble[];
	/**
	 * Horizontal offset added to every scene coordinate in paintBG, paintGirl, paintResult and
	 * jumpAction.
	 */
	final int floatX=0;
	final int floatY=-5;
	
	private int fishNum;              // number of small fish
	/**
	 * sf holds the free-swimming small fish and sh the four fish near the floor; both are moved
	 * each frame by paintSmallFish.
	 */
	SeaFish sf[];
	SeaFish sh[];
	private Image sfImg[][];
	private Image shImg[][][];
	private int bfishNum;                // number of large fish
	/**
	 * One big fish up to level 4 and two from level 5; reset rebuilds this array and bfishNum
	 * together.
	 */
	BigFish bf[];
	/**
	 * Indexed [fish][pose][frame]; paintFish builds the pose from getFishmove and getFishAnger, so
	 * that sum must stay below 4.
	 */
	private Image fish[][][];
	int rndNum;                  // random start position of a large fish
	/**
	 * Pixel width and height for each of the nine boxes, by box index; the constructor passes them
	 * to SeaObject, and checkCatch reads them back through getWidth and getHeight.
	 */
	int objWidth[],objHeight[];
	/**
	 * instY is the scroll offset of the instruction page, moved by 30 per key press and kept
	 * between 0 and 570; paint copies it into inst_dy before drawing.
	 */
	int inst_dy;
	int instY ;
	/**
	 * Images for the loading screen; they are loaded in the constructor because state 100 draws
	 * them before loadImg runs.
	 */
	private Image load[];
	

	
	/**
	 * Sets every field to its round-start value, starts the repaint thread, then loads the loading
	 * images and places the boxes, small fish and first big fish.
	 */
	public Lovescreen(){
		stage2W=500; 
		stage2H =200;
		stage1W =350;
		stage1H =250;
		screen2X =65;
		screen2Y =44;
		screen1X =45;
		screen1Y =44;
		dx1 = 0;
		dy1 = 0;
		dx2 = 0;
		dy2 = 0;
		nowX = 45;
		nowY = 44;
		lifeTime = 200;
		oxygen = 140; 
		objNum = 9;
		objects = new SeaObject[objNum];
		oImg = new Image[objNum];
		swim = new Image[4][2];
		direction = 0;
		 breathflag = false;
		 moveflag =  false;
		moveindex = 0; 
		climbup = new Image[2];
		win = new Image[2];
		listen = new Image[2];
		breathing = new Image[2];
		jump = new Image[5];
		// The value -1 in check means no box is carried.
		frame =-1;   //for initial the jump animation
		think = new Image[2];
		reaction = new Image[2];
		winOK=false;
		attack=false;
		check=new int[]{-1,-1};
		cloud = new Image[2];
		floatwater= new Image[2];
		island = new Image[2];
		boat = new Image[2];
		watersplit=new Image[2];
		wave = new Image[3];
		wave1 = new Image[3];
		nums = new Image[10];
		timer=new Image[2];
		speakcloud=new Image[2];
		seaplant = new Image[3];
		moveplant=new Image[3][3];
		// 29 puts the menu cursor on the play entry.
		pointer=29;
		 bubble=new Image[2];
	
		 facing=3;
		 fishNum = 14;
		 sf=new SeaFish[fishNum];
		 sh=new SeaFish[4];
		 sfImg = new Image[fishNum][2];
		 shImg=new Image[4][2][2];
		 bfishNum = 1;
		 bf=new BigFish[bfishNum];
		 fish = new Image[2][4][2];
		 objWidth=new int[]{12,8,10,13,9,12,11,10,11};
		 objHeight=new int[]{9,12,9,5,8,8,9,9,9};
		 inst_dy=0;
		 instY = 0;
		load = new Image[2];
		// All random positions below take nextInt() modulo a bound before Math.abs, so each result
		// lies in a fixed small range.
		rnd=new Random();
	//generate a thread
	repaintLoop=new Run(this);
	repaintThread=new Thread(repaintLoop);
	// The thread starts here, before the loading images, boxes and fish below are created.
	repaintThread.start();
	
	try
	{
	// Any exception is caught and dropped, so a missing file leaves that entry null.
	load[0] = Image.createImage ("/load01.png");
	load[1] = Image.createImage ("/load02.png");
	}
	catch (Exception  e) {}
	
	//initial the sea object(gift boxes)
	for(int i=0;i<objNum;i++){
		// The start x is abs(nextInt()%400)-150, which gives -150..249, passed
		// with the box's fixed width and height.
		objects[i]=new SeaObject(objWidth[i],objHeight[i],Math.abs(rnd.nextInt()%400)-150,12);
	}
	
	//initial the fish
	for(int i=0;i<fishNum;i++){
		// x is abs(n%140)-40, giving -40..99; y is abs(n%88)+56, giving 56..143; the third value
		// is 0 or 1. For example, n%140 = -20 and n%88 = 30 give x -20 and y 86.
		sf[i]=new SeaFish(Math.abs(rnd.nextInt()%140)-40,Math.abs(rnd.nextInt()%88)+56,Math.abs(rnd.nextInt()%2),0,4,16);
	}
	for(int i=0;i<4;i++){
		// The four floor fish start with x in -130..113 and y in 150..159, just above the sand
		// drawn at 187.
		sh[i]=new SeaFish(Math.abs(rnd.nextInt()%244)-130,Math.abs(rnd.nextInt()%10)+150,Math.abs(rnd.nextInt()%2),0,2,4);
	}
	
	
	 if(Math.abs(rnd.nextInt()%2)==1){      // start the big fish on a random side
		 // A left start gives x in -199..-100 with fourth argument 1, and a right start gives x in
		 // 100..299 with fourth argument 0; y is 38 for the first fish.
		 rndNum=0-(Math.abs(rnd.nextInt()%100)+100);
		 bf[0]=new BigFish(rndNum,38,0,1,5,8);
	 }else{
		rndNum=Math.abs(rnd.nextInt()%200)+100;
		bf[0]=new BigFish(rndNum,38,0,0,5,8);
	}
}

/**reset the game param when the next round start
 * main character coordinate and position of the gift box
 */
void reset(int level){
	// Returns every per-round field to its start value, picks a new target, rebuilds the big fish
	// for this level and moves each box to a new random x. The keyPressed state 11 branch calls it
	// with level 0, and paint state 12 calls it with the new level.
	pointer=29;
	// nextInt()%9 lies in -8..8 before abs, so target is 0..8, a valid index into objects and oImg.
	// Taking the remainder first keeps Math.abs away from Integer.MIN_VALUE.
	target=Math.abs(rnd.nextInt()%objNum);//reset target
	winOK=false;
	attack=false;
	dx1 = 0;
	dy1 = 0;
	dx2 = 0;
	dy2 = 0;
	nowX = 45;
	nowY = 44;
	lifeTime = 200;
	oxygen = 140; 
	direction = 0;
    breathflag = false;
    moveflag =  false;
	moveindex = 0; 
	// Back to -1 so the next jump in state 3 starts at step 0.
	frame =-1;  
	check[0]=-1;
	check[1]=-1;
	// Facing 3 is down, matching the constructor.
	facing = 3;
	// Levels 0..4 get one big fish at y 38; from level 5 a second one is added at y 80, each on
	// its own random side.
	if(level<=4){
		 bfishNum = 1;
		 bf=new BigFish[bfishNum];
		 if(Math.abs(rnd.nextInt()%2)==1){
			 rndNum=0-(Math.abs(rnd.nextInt()%100)+100);
			 bf[0]=new BigFish(rndNum,38,0,1,5,8);
		 }else{
			rndNum=Math.abs(rnd.nextInt()%200)+100;
			bf[0]=new BigFish(rndNum,38,0,0,5,8);
		}
		}else{
			  bfishNum = 2;
			 bf=new BigFish[bfishNum];
			 if(Math.abs(rnd.nextInt()%2)==1){
				 rndNum=0-(Math.abs(rnd.nextInt()%100)+100);
				 bf[0]=new BigFish(rndNum,38,0,1,5,8);
			 }else{
				rndNum=Math.abs(rnd.nextInt()%200)+100;
				bf[0]=new BigFish(rndNum,38,0,0,5,8);
			}
			 if(Math.abs(rnd.nextInt()%2)==1){
				 rndNum=0-(Math.abs(rnd.nextInt()%100)+100);
				 bf[1]=new BigFish(rndNum,80,0,1,5,8);
			 }else{
				rndNum=Math.abs(rnd.nextInt()%200)+100;
				bf[1]=new BigFish(rndNum,80,0,0,5,8);
			}
		}
	
	// Only the x position changes; each box keeps its size, and its y is always derived from
	// stage2H.
	for(int i=8;i>=0;i--){              
		objects[i].setPos(Math.abs(rnd.nextInt()%400)-150);
	}

}


/**load picture
 */
private void loadImg(){
	// All images load inside one try, so the first failing file stops every later load in this
	// method and leaves those images null. paint calls this once, from state 0.
	try{
		for(int i = 0;i<objNum;i++){
			oImg[i] = Image.createImage("/object/o"+(i + 1)+".png");
		}
		for(int i = 0;i<5;i++){
			jump[i] = Image.createImage("/jump0"+(i + 1)+".png");
		}
		for(int i = 0;i<2;i++){
			listen[i] = Image.createImage("/listen0"+ (i + 1) +".png"); 
			think[i] = Image.createImage("/think0"+ (i + 1) +".png");
			win[i] = Image.createImage("/win0"+ (i + 1) +".png");
			climbup[i] = Image.createImage("/climbup0"+ (i + 1) +".png");
			reaction[i] = Image.createImage("/reaction"+ (i + 1) +".png");
			breathing[i] = Image.createImage("/swim/breath"+ (i + 1) +".png" );
			floatwater[i] = Image.createImage("/bg/floatwater0" + (i + 1) +".png");
			island[i] = Image.createImage ("/bg/island0"+ (i + 1) +".png");
			boat[i] = Image.createImage("/bg/smallboat0" + (i + 1) +".png");
			watersplit[i] = Image.createImage("/bg/watersplit0" + (i + 1) +".png");
			timer[i] = Image.createImage("/timer/timer"+ (i + 1) +".png");
			cloud[i] = Image.createImage("/bg/cloud0" + (i + 1) +".png");
			speakcloud[i] = Image.createImage("/speakcloud"+ (i + 1) +".png");
			bubble[i] = Image.createImage("/bubble0"+ (i + 1) +".png");
		}
		for(int i = 0;i<4;i++){
			for(int j = 0;j<2;j++){
				swim[i][j] = Image.createImage("/swim/swim" + (i + 1) +""+ (j + 1) +".png");//position,stage
			}
		}
		
		//small fish
		for(int i = 0;i<fishNum;i++){
			for(int j = 0;j<2;j++){
				// Small fish alternate between two image sets by i%2, so even and odd fish look
				// different.
				sfImg[i][j] = Image.createImage("/seaplant/sf" + (i%2 + 1) +""+ (j + 1) +".png");
			}	
		}
		
		//animated sea plants
		for(int i = 0;i<3;i++){
			for(int j = 0;j<3;j++){
				moveplant[i][j] = Image.createImage("/seaplant/animatePlant/moveplant"+ (i+1)+""+(j+1)+".png");
			}
		}
		//big fish
		for(int i = 0;i<2;i++){
			for(int j = 0;j<4;j++){
				for(int j2=0;j2<2;j2++){
					// Both big fish load the same four poses; the first index only gives each fish
					// its own copy of the references.
					fish[i][j][j2] = Image.createImage("/fish/fish" + (j + 1) +""+ (j2 + 1) +".png");
				}
			}
		}
		for(int i = 0;i<3;i++){
			wave[i] = Image.createImage("/bg/wave0" + (i + 1) +".png");
			seaplant[i] = Image.createImage("/seaplant/seaplant0" + (i + 1) +".png");
		}
		// wave1 holds the wave frames in the order 2, 1, 3, so at any moveindex it shows a
		// different frame from wave.
		wave1[0] = Image.createImage("/bg/wave02.png");
		wave1[1] = Image.createImage("/bg/wave01.png");
		wave1[2] = Image.createImage("/bg/wave03.png");

		gift = Image.createImage("/gift.png");
		wait = Image.createImage("/wait.png");
		lose=Image.createImage("/swim/lose.png");
		taking=Image.createImage("/swim/taking.png");
		afloat=Image.createImage("/bg/float.png");
		aircounter=Image.createImage("/bg/aircounter.png");
		secondsSign=Image.createImage("/timer/s.png");
		sandfloor=Image.createImage("/sandfloor.png");
		rock=Image.createImage("/seaplant/rock.png");
		title=Image.createImage("/title.png");
		gameover=Image.createImage("/words/gameover.png");
		play=Image.createImage("/words/play.png");
		help=Image.createImage("/words/help.png");
		round=Image.createImage("/words/round.png");
		smallgirl=Image.createImage("/smallgirl.png");
		stand=Image.createImage("/stand.png");
		for(int i = 0;i<10;i++){
			nums[i] = Image.createImage("/timer/" + i + ".png");
		}
		for(int i = 0;i<4;i++){
			for(int j = 0;j<2;j++){
				for(int j2=0;j2<2;j2++){
				// Every floor fish uses the same two-by-two set; the first index is only per fish.
				shImg[i][j][j2] = Image.createImage("/seaplant/sh" + (j + 1) +""+ (j2 + 1) +".png");
			}
			}
		}
		
		}
		catch (Exception e){
			}
	}

/**
 * draw small fish
 * @param g
 */
private void paintSmallFish(Graphics g){
	// Each fish's move call advances that fish and returns its new world x, so drawing also drives
	// the fish motion once per paint; the result is shifted by the sea offsets dx2, dy2.
	int smx;
	int smy;
	for(int i=0;i<fishNum;i++){
		smx=sf[i].move(nowX,nowY);
		smy=sf[i].getSFishY();
		g.drawImage(sfImg[i][sf[i].getSFishmove()],smx-dx2,smy-dy2,Graphics.TOP|Graphics.LEFT);
	}
	for(int i=0;i<4;i++){
		smx=sh[i].move(nowX,nowY);
		smy=sh[i].getSFishY();
		g.drawImage(shImg[i][sh[i].getSFishmove()][moveindex%2],smx-dx2,smy-dy2,Graphics.TOP|Graphics.LEFT);
	}
}

/**
 * draw the girl
 * @param status
 * @param g
 */
private void paintGirl(int status,Graphics g){
	// Draws the girl's two request frames: case -1 shows her listening with a bobbing offset from
	// moveindex%2, and case -2 also shows the target box in the speech cloud. Other values draw
	// nothing.
	switch(status){
			
	case -1:{
		g.drawImage(speakcloud[0], screen1X-dx1+floatX-36, screen1Y-dy1-3, Graphics.TOP|Graphics.LEFT);
	
		g.drawImage(think[0],screen1X-dx1+floatX-21, screen1Y-dy1+8+ moveindex % 2, Graphics.TOP|Graphics.LEFT);
		g.drawImage(listen[0], screen1X, screen1Y+ moveindex % 2, Graphics.TOP|Graphics.LEFT);
		break;
	}
	case -2:{			
		g.drawImage(speakcloud[1], screen1X-dx1+floatX-36, screen1Y-dy1-3, Graphics.TOP|Graphics.LEFT);
		g.drawImage(think[1],screen1X-dx1+floatX-21, screen1Y-dy1+8, Graphics.TOP|Graphics.LEFT);
		g.drawImage(listen[1], screen1X, screen1Y, Graphics.TOP|Graphics.LEFT);
		g.drawImage(oImg[target],screen1X-dx1+floatX-32,screen1Y-dy1,Graphics.TOP|Graphics.LEFT);
		break;
	}
		
		
	default:	break;
	
	}
}

/**
 * show the result description
 * @param status
 * @param g
 */
private void paintResult(int status,Graphics g){
	// Each case draws one frame of the hand-over and sets the next state, so each paint advances
	// one step: -3, -4, -5, -6, then -7 and -8 to the round screen, or 11 on a wrong box.
	switch(status){
			
	case -3:{
		g.drawImage(wait,screen1X-dx1+floatX-21, screen1Y-dy1+8+ moveindex % 2, Graphics.TOP|Graphics.LEFT);
		g.drawImage( climbup[0], 83, 76, Graphics.TOP|Graphics.LEFT);
		gamestate = -4;
		break;
	}
	case -4:{			
		g.drawImage(wait,screen1X-dx1+floatX-21, screen1Y-dy1+8+ moveindex % 2, Graphics.TOP|Graphics.LEFT);
		g.drawImage( climbup[1], 69, 59, Graphics.TOP|Graphics.LEFT);
		gamestate = -5;
		break;
	}
	case -5:{
		g.drawImage(wait,screen1X-dx1+floatX-21, screen1Y-dy1+8+ moveindex % 2, Graphics.TOP|Graphics.LEFT);
		g.drawImage(gift , screen1X, screen1Y+ moveindex % 2, Graphics.TOP|Graphics.LEFT);
		// check[1] is a valid index here because state 4 only enters -3 when check[0] is 1.
		g.drawImage(oImg[check[1]],45-5,44+25,Graphics.TOP|Graphics.LEFT);
		// Holds the hand-over frame and the girl's reaction for about a second each.
		repaintLoop.sleepTime=1000;
		gamestate = -6;
		break;
	}
	case -6:{
		// winOK decides the ending: the target box goes on to the win frames, and any other box
		// goes to game over.
		if(winOK){
		g.drawImage(reaction[1],screen1X+floatX-21, screen1Y+8+ moveindex % 2, Graphics.TOP|Graphics.LEFT);
		g.drawImage(gift , screen1X, screen1Y+ moveindex % 2, Graphics.TOP|Graphics.LEFT);
		g.drawImage(oImg[check[1]],45-5,44+25,Graphics.TOP|Graphics.LEFT);
		gamestate = -7;
		}else if(!winOK){
		g.drawImage(reaction[0],screen1X+floatX-21, screen1Y+8+ moveindex % 2, Graphics.TOP|Graphics.LEFT);
		g.drawImage(gift , screen1X, screen1Y+ moveindex % 2, Graphics.TOP|Graphics.LEFT);
		g.drawImage(oImg[check[1]],45-5,44+25,Graphics.TOP|Graphics.LEFT);
		gamestate = 11;
		}
		break;
	}
	case -7:{
		g.drawImage(win[0], screen1X, screen1Y+ moveindex % 2, Graphics.TOP|Graphics.LEFT);
		g.drawImage(reaction[1],screen1X+floatX-21, screen1Y+8+ moveindex % 2, Graphics.TOP|Graphics.LEFT);
		gamestate = -8;
		break;
	}
	case -8:{
		g.drawImage(win[1], screen1X, screen1Y+ moveindex % 2, Graphics.TOP|Graphics.LEFT);
		g.drawImage(reaction[1],screen1X+floatX-12, screen1Y+8+ moveindex % 2, Graphics.TOP|Graphics.LEFT);
		gamestate = 12;
		break;
	}
	
	default:	break;
	
	}
}

/**
 * draw gift box
 * @param g
 */
private void paintObj(Graphics g){
	for(int i=0;i<=8;i++){
		// The carried box is drawn beside the diver at a fixed screen spot for each facing
		// (0 left, 1 right, 2 up, 3 down). Its move() is not called while it is carried.
		if(check[1]==i&&check[0]==1){
			 switch(facing){
			 case 0: 
				 g.drawImage(oImg[i],65-8, 61, Graphics.TOP|Graphics.LEFT);
				 break; 
			 case 1:
				 g.drawImage(oImg[i],65+30, 61, Graphics.TOP|Graphics.LEFT);
				 break; 
			case 2:
				g.drawImage(oImg[i],65+10, 36, Graphics.TOP|Graphics.LEFT);
				break; 
			case 3:
				 g.drawImage(oImg[i],65+30, 75, Graphics.TOP|Graphics.LEFT);
				break; 
		}
		}
		else{
		 // This uses the same floor formula as checkCatch.
		 g.drawImage(oImg[i],objects[i].move()-dx2,stage2H-objects[i].getHeight()-dy2-13, Graphics.TOP|Graphics.LEFT);
	}
	}
}

/**
 * draw big fish
 * @param g
 */
private void paintFish(Graphics g){
	// Moves each big fish with the diver position and level, then draws its pose for this frame
	// and plays the sound while it is angry.
	for(int i=0;i<bfishNum;i++){
		int moX = bf[i].move(nowX,nowY,level);
		// For the first fish the flag becomes just its own isAttack result; later fish OR into it,
		// so one attacking fish is enough.
		attack=(i>0&&attack)||bf[i].isAttack(nowX,nowY);
	// A calm fish uses its move pose directly; an angry one skips one slot further, so angry poses
	// sit past the calm ones in fish.
	if(bf[i].getFishAnger()==0){
		g.drawImage(fish[i][bf[i].getFishmove()+bf[i].getFishAnger()][moveindex%2],moX-dx2,bf[i].getFishY()-dy2,Graphics.TOP|Graphics.LEFT);
	}else{
		g.drawImage(fish[i][bf[i].getFishmove()+bf[i].getFishAnger()+1][moveindex%2],moX-dx2,bf[i].getFishY()-dy2,Graphics.TOP|Graphics.LEFT);
		ns.start(1);
	}
	}
}

/**
 * check the character hits the gift box or not
 * @param ox		start position x
 * @param w			picture width
 * @param oy		start position y
 * @param h			picture height
 * @return [status,i]
 */
private int[] checkCatch(int ox,int w,int oy,int h){
	// Tests the given screen rectangle against each box's floor rectangle, also in screen
	// coordinates, scanning from box 8 down to 0. It returns {1, i} for an overlapping box, or
	// {-1, -1} when none overlaps. The scan stops at the target, so a touching target wins;
	// otherwise the lowest-indexed touching box is returned. For example, with nowY 156 (dy2 112),
	// a box of height 9 spans screen y 66..75 and meets the catching rectangle 56..77.
	int i;
	int catchF[]=new int[2];
	catchF[0]=-1;
	catchF[1]=-1;
	for(i=8;i>=0;i--){
		int ow=objects[i].getWidth();
		int oh=objects[i].getHeight();
		// This is the same floor position paintObj draws the boxes at, so hit tests and drawing
		// agree.
		int objY=stage2H-objects[i].getHeight()-13;
		int objX=objects[i].getPos();
		// Strict comparisons, so rectangles that only share an edge do not count as touching.
		if(((ox+w)>(objX-dx2))&&((objX-dx2+ow)>ox)){
			if(((oy+h)>(objY-dy2))&&((objY-dy2+oh)>oy)){
				catchF[0]=1;
				catchF[1]=i;
				if(catchF[1]==target){
					break;
				}else{
					continue;
				}
			}else{
				continue;
			}
		}
		else{
			continue;
		}
		
	}
	return catchF;
}

/**
 * draw background
 * @param x
 * @param y
 * @param stage
 * @param g
 */
private void paintBG(int x, int y,int stage,Graphics g){
	// Stage 1 draws the surface scene shifted by x and y, with boats and clouds drifting by
	// moveindex. Stage 2 draws the sea world; its fills use x and y while its images read dx2 and
	// dy2 directly, and paint passes dx2 and dy2 as x and y, so both agree.
	switch(stage){
	case 1:{
		g.setColor(182,128, 255);
		g.fillRect( floatX-x, -36-y, stage1W,115);  //sky
		
		g.setColor(51, 0, 114);
		g.fillRect( floatX-x, 79-y, stage1W, 135);//sea
	    g.drawImage(island[0], 5+floatX-x, 71-y, Graphics.TOP|Graphics.LEFT);
	    g.drawImage(island[1], 101+floatX-x, 73-y, Graphics.TOP|Graphics.LEFT);
	    g.drawImage(boat[0], 5+moveindex+floatX-x, 80-y, Graphics.TOP|Graphics.LEFT);
	    g.drawImage(boat[1], 101+moveindex+floatX-x, 82-y, Graphics.TOP|Graphics.LEFT);
	    g.drawImage(boat[0], 130-moveindex+floatX-x, 80-y, Graphics.TOP|Graphics.LEFT);
	    g.drawImage(cloud[0], 5+moveindex+floatX-x, 0-y, Graphics.TOP|Graphics.LEFT);
	    g.drawImage(cloud[1], 60+moveindex+floatX-x, 10-y, Graphics.TOP|Graphics.LEFT);
	    g.drawImage(cloud[0], 101+moveindex+floatX-x, 0-y, Graphics.TOP|Graphics.LEFT);
	    g.drawImage(cloud[1], 130+moveindex+floatX-x, -18-y, Graphics.TOP|Graphics.LEFT);
	    g.drawImage(cloud[0], 180+moveindex+floatX-x, -10-y, Graphics.TOP|Graphics.LEFT);
	    g.drawImage(cloud[1], 200+moveindex+floatX-x, 8-y, Graphics.TOP|Graphics.LEFT);
	    g.drawImage(wave[moveindex%3], 150+floatX-x, 100-y, Graphics.TOP|Graphics.LEFT);
	    g.drawImage(wave[moveindex%3], 0+floatX-x, 90-y, Graphics.TOP|Graphics.LEFT);
	    g.drawImage(wave1[moveindex%3], 60+floatX-x, 83-y, Graphics.TOP|Graphics.LEFT);
	    g.drawImage(wave1[moveindex%3], 100+floatX-x, 85-y, Graphics.TOP|Graphics.LEFT);
	    g.drawImage(wave1[moveindex%3], 210+floatX-x, 130-y, Graphics.TOP|Graphics.LEFT);
	    
	    // The float bobs between two positions on alternate frames.
	    if(moveindex%2==0){
	    g.drawImage(afloat, 19+floatX-x, 71-y, Graphics.TOP|Graphics.LEFT);
	    g.drawImage(floatwater[0], 10+floatX-x, 91-y, Graphics.TOP|Graphics.LEFT);
	    }
	    else{
	    if(moveindex%2==1){
	    	g.drawImage(afloat, 20+floatX-x, 70-y, Graphics.TOP|Graphics.LEFT);
	    	g.drawImage(floatwater[1], 14+floatX-x, 87-y, Graphics.TOP|Graphics.LEFT);
	    }
	    }
	    break;
	}	
	case 2:{
		g.setColor(182,128, 255);
		g.fillRect( floatX-250-x, -25-y, 620,55);//sky
		
		g.setColor(51, 0, 114);
		g.fillRect( floatX-250-x, 30-y, 620,170);//sea
		
		// 59 sand tiles, 13 px apart from x -250, cover 767 px of floor at y 187.
		for(int i=0;i<59;i++){
			g.drawImage(sandfloor, i*13-250+floatX-dx2,187-dy2 , Graphics.TOP|Graphics.LEFT);
		}
		// Odd and even 15 px slots hold the two wave rows, which move 5 px in opposite directions
		// on alternate frames.
		for(int i=1;i<42;i+=2){
			g.drawImage(wave[moveindex%2], i*15-250+floatX-dx2,24-dy2+((moveindex%2)*5) , Graphics.TOP|Graphics.LEFT);
		}
		for(int i=0;i<42;i+=2){
			g.drawImage(wave1[moveindex%2], i*15-250+floatX-dx2,28-dy2-((moveindex%2)*5) , Graphics.TOP|Graphics.LEFT);
		}
	    g.drawImage(rock, -200+floatX-dx2, 172-dy2, Graphics.TOP|Graphics.LEFT);
	    g.drawImage(rock, 253+floatX-dx2, 172-dy2, Graphics.TOP|Graphics.LEFT);
	    g.drawImage(smallgirl, 0+floatX-dx2, -5-dy2, Graphics.TOP|Graphics.LEFT);
	    g.drawImage(moveplant[0][moveindex%3], 288+floatX-dx2, 161-dy2, Graphics.TOP|Graphics.LEFT);
	    g.drawImage(moveplant[1][moveindex%3], 310+floatX-dx2, 160-dy2, Graphics.TOP|Graphics.LEFT);
	    g.drawImage(moveplant[0][moveindex%3], -165+floatX-dx2, 162-dy2, Graphics.TOP|Graphics.LEFT);
	    g.drawImage(moveplant[1][moveindex%3], -230+floatX-dx2, 163-dy2, Graphics.TOP|Graphics.LEFT);
	    g.drawImage(moveplant[2][moveindex%3], -210+floatX-dx2, 173-dy2, Graphics.TOP|Graphics.LEFT);
	    
	    g.drawImage(seaplant[1], 35+floatX-dx2, 160-dy2, Graphics.TOP|Graphics.LEFT);
	    g.drawImage(seaplant[1], 25+floatX-dx2, 161-dy2, Graphics.TOP|Graphics.LEFT);
	    g.drawImage(seaplant[1], 10+floatX-dx2, 161-dy2, Graphics.TOP|Graphics.LEFT);
	    g.drawImage(rock, 45+floatX-dx2, 172-dy2, Graphics.TOP|Graphics.LEFT);
	    g.drawImage(moveplant[1][moveindex%3], 99+floatX-dx2, 158-dy2, Graphics.TOP|Graphics.LEFT);
	    g.drawImage(moveplant[1][moveindex%3], 89+floatX-dx2, 163-dy2, Graphics.TOP|Graphics.LEFT);
	    g.drawImage(moveplant[1][moveindex%3], 109+floatX-dx2, 163-dy2, Graphics.TOP|Graphics.LEFT);
	    g.drawImage(seaplant[2], 5+floatX-dx2, 182-dy2, Graphics.TOP|Graphics.LEFT);
	    g.drawImage(seaplant[2], 23+floatX-dx2, 182-dy2, Graphics.TOP|Graphics.LEFT);
	    g.drawImage(moveplant[0][moveindex%3], -80+floatX-dx2, 161-dy2, Graphics.TOP|Graphics.LEFT);
	    g.drawImage(seaplant[0], -110+floatX-dx2, 171-dy2, Graphics.TOP|Graphics.LEFT);
	    g.drawImage(seaplant[0], -105+floatX-dx2, 171-dy2, Graphics.TOP|Graphics.LEFT);
	    g.drawImage(seaplant[0], -90+floatX-dx2, 171-dy2, Graphics.TOP|Graphics.LEFT);
	    
	    g.drawImage(moveplant[1][moveindex%3], 180+floatX-dx2, 163-dy2, Graphics.TOP|Graphics.LEFT);
	    g.drawImage(moveplant[2][moveindex%3], 200+floatX-dx2, 173-dy2, Graphics.TOP|Graphics.LEFT);
	    g.drawImage(moveplant[2][moveindex%3], 180+floatX-dx2, 173-dy2, Graphics.TOP|Graphics.LEFT);
			
			break;
	}
	
		
		
		
	default:	break;
	
	}
}

/**
 * animation of jumping
 * @param f
 * @param g
 */
private void jumpAction(int f,Graphics g){
	// Steps 0..5 move nowX, nowY along the jump arc from (45,44) to (177,96) while the diver image
	// stays at the fixed screen spot. paint computes dx1 from nowX before calling this, so each
	// step shifts the scene one frame later. For example, step 2 sets nowX 108, and the next paint
	// gets dx1 63. Step 6 only shows the second splash.
	switch (f){
	case 0:{
		
		nowX=45;
		nowY=44;
		g.drawImage(jump[0], screen1X, screen1Y, Graphics.TOP|Graphics.LEFT);
		g.drawImage(wait, screen1X-dx1+floatX-21, screen1Y-dy1+8, Graphics.TOP|Graphics.LEFT);
		break;
	}
	case 1:{
		nowX=76;
		nowY=28;
		g.drawImage(jump[1], screen1X, screen1Y, Graphics.TOP|Graphics.LEFT);
		g.drawImage(wait, screen1X-dx1+floatX-21, screen1Y-dy1+8, Graphics.TOP|Graphics.LEFT);
		break;
	}
	case 2:{
		nowX=108;
		nowY=23;
		g.drawImage(jump[2], screen1X, screen1Y, Graphics.TOP|Graphics.LEFT);
		g.drawImage(wait, screen1X-dx1+floatX-21, screen1Y-dy1+8, Graphics.TOP|Graphics.LEFT);
		break;
	}
	case 3:{
		nowX=140;
		nowY=37;
		g.drawImage(jump[3], screen1X, screen1Y, Graphics.TOP|Graphics.LEFT);
		g.drawImage(wait, screen1X-dx1+floatX-21, screen1Y-dy1+8, Graphics.TOP|Graphics.LEFT);
		break;
	}
	case 4:{
		nowX=162;
		nowY=69;
		g.drawImage(jump[4], screen1X, screen1Y, Graphics.TOP|Graphics.LEFT);
		g.drawImage(wait, screen1X-dx1+floatX-21, screen1Y-dy1+8, Graphics.TOP|Graphics.LEFT);
		break;
	}
	case 5:{
		nowX=177;
		nowY=96;
		g.drawImage(jump[4], screen1X, screen1Y, Graphics.TOP|Graphics.LEFT);
		g.drawImage(wait, screen1X-dx1+floatX-21, screen1Y-dy1+8, Graphics.TOP|Graphics.LEFT);
		g.drawImage(watersplit[0], 45, 55, Graphics.TOP|Graphics.LEFT);
		break;
	}
	case 6:{
		g.drawImage(wait, screen1X-dx1+floatX-21, screen1Y-dy1+8, Graphics.TOP|Graphics.LEFT);
		g.drawImage(watersplit[1], 45, 46, Graphics.TOP|Graphics.LEFT);
		break;
	}
	default: break;
	}
	
}

/**
 * Draws a number with one digit image per character, 8 px apart starting at px; 125 draws 1 at px,
 * 2 at px+8 and 5 at px+16. A negative value draws the zero image at px+strLen*8, once for each
 * character, instead of its digits.
 */
private void paintNum(int px,int py ,int digits,Graphics g){
	String str = "";
	int j;
	str=str+digits;
	int strLen = str.length();
	for(int i = strLen - 1 ;i>=0;i--){
		if(digits < 0){
			g.drawImage(nums[0], px + strLen * 8,py, Graphics.TOP|Graphics.LEFT); 
			}
		else{
			j= Integer.parseInt(str.charAt(i) + "");
			g.drawImage(nums[j],px + i * 8, py, Graphics.TOP|Graphics.LEFT);
		}
}
	
}

/**
 * Called once per frame in states 4, 5 and 10: it counts down time, drains 5 oxygen on every fifth
 * frame, and draws the timer, the two oxygen indicators and the oxygen bar.
 */
private void paintLife(Graphics g){
	lifeTime --;
	if(moveindex%5==0){
		oxygen-=5;
	}
	paintNum(14,4,lifeTime,g);
	g.drawImage(secondsSign, 38, 6, Graphics.TOP|Graphics.LEFT);
	
	 // At 40 or below, the indicators blink red and green on alternate frames and the sound plays
	 // every frame.
	 if(oxygen <= 40){
		 ns.start(1);
	if(moveindex % 2 == 0){
		 g.setColor(255,0,0);  
	}else{
		g.setColor(0,255,18);
	}}
	else{
		 g.setColor(0,255,18);
		}
	g.fillRect(11, 18,3,3);
	
	g.fillRect(32, 18,3,3);
	
	g.setColor(0, 0, 0 );
	g.fillRect(9,23,27,3);

	g.setColor(0, 119, 255 );
	// The bar is oxygen/5 px wide: 28 px at 140 and 8 px at 40.
	g.fillRect(9, 23,oxygen/5,3);
	
	
	g.drawImage(aircounter, 2, 15, Graphics.TOP|Graphics.LEFT);
	g.drawImage(timer[moveindex%2], 2,2, Graphics.TOP|Graphics.LEFT);
}

/**
 * Adds 15 per call while oxygen is at most 125 and caps it at 140 above that, so 120 goes to 135
 * and then to 140. Nothing happens unless breathflag is set.
 */
private void breath(){
	 if(oxygen <= 125 && breathflag){
			oxygen+=15;
	 	}
		else if(oxygen > 125 && breathflag){
			oxygen = 140;
		}
}

/**
 * Camera offsets come from the position left by the previous frame, so every drawing step in this
 * frame uses the same view.
 */
public void paint(Graphics g){
		dx1 =  nowX - screen1X;
		dy1 =  nowY - screen1Y;
		dx2 =  nowX - screen2X;
		dy2 =  nowY - screen2Y;
	moveindex+=1;
	switch (gamestate){
	case -1:{
		paintBG(dx1,dy1,1,g);
		paintGirl(gamestate,g);
		gamestate = -2;
		// Keeps each request frame on screen for about a second; state 3 later sets the pace back
		// to 200.
		repaintLoop.sleepTime = 1000;
		break;
	}
	case -2:{
		paintBG(dx1,dy1,1,g);
		paintGirl(gamestate,g);
		gamestate = 3;
		break;
	}
	case -3:case -4: case -5: case -6:case -7 :case -8:{
		paintBG(dx1,dy1,1,g);
		paintResult(gamestate,g);
		break;
	}
	case 0:{
		// Images load during a paint, after state 100 has already drawn the loading screen.
		loadImg();
		gamestate = 1;
		break;
	}
	case 1:{
		paintBG(dx1,dy1,1,g);
		paintGirl(-1,g);
		g.drawImage(title, 38, 5, Graphics.TOP|Graphics.LEFT);
		g.setColor(255,255,255);
		g.drawString("press any key to start", 30, 120,Graphics.TOP|Graphics.LEFT);
		break;
	}
	case 2:{
		// The level resets on every menu frame, so choosing play goes to state 12, which raises it
		// to 1.
		level=0;
		g.setColor(0, 12, 114);
		g.fillRect( 0, 0, 176, 144);
		g.drawImage(play, 47, 40, Graphics.TOP|Graphics.LEFT);
		g.drawImage(help, 47, 66, Graphics.TOP|Graphics.LEFT);
		g.drawImage(swim[0][moveindex%2], 102, pointer, Graphics.TOP|Graphics.LEFT);
		g.drawImage(moveplant[0][moveindex%3], 15, 118, Graphics.TOP|Graphics.LEFT);
		g.drawImage(moveplant[1][moveindex%3], 115,114, Graphics.TOP|Graphics.LEFT);
		g.drawImage(rock, 130, 126, Graphics.TOP|Graphics.LEFT);
		break;
	}
	case 3:{
		repaintLoop.sleepTime = 200;
		frame += 1;
		paintBG(dx1,dy1,1,g);
		// Steps 0..5 run the arc; step 6 shows the last splash, puts the diver at (45,44) and
		// starts swimming at a 300 pace.
		if(frame < 6){
			jumpAction(frame,g);
		}else{
			jumpAction(frame,g);
			nowX=45;
			nowY=44;
			frame = 0;
			gamestate = 4;
			repaintLoop.sleepTime = 300;
		}
		break;
	}
	case 4:{
		paintBG( dx2, dy2 ,2,g);
		paintObj(g);
		// The swim continues only while time is left, oxygen is not negative and no attack was
		// reported. attack comes from the paintFish call of the previous frame, because paintFish
		// runs later in this case.
		if(lifeTime > 0 && oxygen >= 0 && !attack){
		if(moveflag){
			// Each step moves 8 px, limited to x above -178 and below 250, y at least 30 going up,
			// and y below 150 going down.
			if ((direction == -1)&&(nowX>-178)){
				facing=0;
				nowX-=8;
				g.drawImage(swim[0][moveindex%2], screen2X, screen2Y, Graphics.TOP|Graphics.LEFT); 
				g.drawImage(bubble[moveindex%2], 65, 34, Graphics.TOP|Graphics.LEFT);
			}else if((direction == 1)&&(nowX<250)){
				facing=1;
				nowX+=8;
				g.drawImage(swim[1][moveindex%2], screen2X, screen2Y, Graphics.TOP|Graphics.LEFT); 
				g.drawImage(bubble[moveindex%2], 95, 34, Graphics.TOP|Graphics.LEFT);
			}
			else if((direction == 3)&&(nowY >=30)){
				facing=2;
				nowY-=8;
				g.drawImage(swim[2][moveindex%2], screen2X, screen2Y, Graphics.TOP|Graphics.LEFT); 
				g.drawImage(bubble[moveindex%2], 65, 34, Graphics.TOP|Graphics.LEFT);
			}
			else if((direction == -2)&&(nowY <150)&&(nowX<250)){
				facing=3;
				nowY+=8;
				g.drawImage(swim[3][moveindex%2], screen2X, screen2Y, Graphics.TOP|Graphics.LEFT);
				g.drawImage(bubble[moveindex%2], 95, 34, Graphics.TOP|Graphics.LEFT);
			 }else{
				// Below y 155 the diver is on the floor and drawn standing; the down key there
				// enters catching.
				if(nowY>155){
				 g.drawImage(stand, screen2X, screen2Y, Graphics.TOP|Graphics.LEFT);
			     }else{
				g.drawImage(swim[facing][moveindex%2], screen2X, screen2Y, Graphics.TOP|Graphics.LEFT);
			     }
				g.drawImage(bubble[moveindex%2], 95, 34, Graphics.TOP|Graphics.LEFT);
			}
		}else{
			if(nowY>155){
				 g.drawImage(stand, screen2X, screen2Y, Graphics.TOP|Graphics.LEFT);
			     }else{
			    	 g.drawImage(swim[facing][0], screen2X, screen2Y, Graphics.TOP|Graphics.LEFT);
			     }
			 g.drawImage(bubble[moveindex%2], 95, 29, Graphics.TOP|Graphics.LEFT);  
		}
		
		if(check[0]==1){
			// A diver carrying a box who surfaces by the platform (x between -30 and 0 or between
			// 30 and 60) starts the hand-over. For example, from nowY 36 one step up gives 28,
			// which is below 30. The platform test comes first, so carrying at x -10 hands over
			// rather than breathing.
			if((nowY < 30)&&((nowX>-30&&nowX<0)||(nowX>30&&nowX<60))){
				gamestate = -3;
				nowX=45;
				nowY=44;
			}
			else if((nowY < 30)&&(nowX<0 || nowX>40)){
			  breathflag = true;
			  gamestate = 5;
			}
		}else{
			if((nowY < 30)&&(nowX<0 || nowX>40)){
				  breathflag = true;
				  gamestate = 5;
				}
		}
		}else{
			g.drawImage(lose, screen2X, screen2Y, Graphics.TOP|Graphics.LEFT);
			g.drawImage(bubble[moveindex%2], 95, 34, Graphics.TOP|Graphics.LEFT);
			// Shows the losing pose for about two seconds before the game-over screen.
			repaintLoop.sleepTime = 2000;
			gamestate = 11;
		}
		
		paintFish(g);
		paintSmallFish(g);
		paintLife(g);
		break;
	}
	case 5:{
			breath();
			paintBG( dx2, dy2 ,2,g);
			paintFish(g);
			paintObj(g);
			// The diver is pinned at the surface line while breathing; pressing down in keyPressed
			// returns to y 44.
			nowY =15;
			g.drawImage(breathing[moveindex%2], screen2X, screen2Y, Graphics.TOP|Graphics.LEFT);
			g.drawImage(wave1[moveindex%2], screen2X, screen2Y+15, Graphics.TOP|Graphics.LEFT);
			paintLife(g);
			break;
		}
	
	case 10:{//catching
		paintBG( dx2, dy2 ,2,g);
		paintObj(g);
		 // The same loss test as swimming applies while in the catching pose.
		 if(lifeTime > 0 && oxygen >= 0 && !attack){
			g.drawImage(taking, 65, 54, Graphics.TOP|Graphics.LEFT);
			 g.drawImage(bubble[moveindex%2], 95, 34, Graphics.TOP|Graphics.LEFT);
			}else{
				g.drawImage(lose, screen2X, screen2Y, Graphics.TOP|Graphics.LEFT);
				g.drawImage(bubble[moveindex%2], 95, 34, Graphics.TOP|Graphics.LEFT);
				gamestate = 11;
				repaintLoop.sleepTime = 2000;
			}
		paintSmallFish(g);
		paintFish(g);
		paintLife(g);
		break;
	}
	
	case 11:{
		g.setColor(0, 12, 114);
		g.fillRect( 0, 0, 176, 144);
		g.drawImage(gameover, 59, 60, Graphics.TOP|Graphics.LEFT);
		g.drawImage(lose, 27, 48, Graphics.TOP|Graphics.LEFT);
		repaintLoop.sleepTime = 300;
		break;
	}
	case 12:{
		g.setColor(0, 12, 114);
		g.fillRect( 0, 0, 176, 144);
		// Raising the level before reset lets reset choose one or two big fish for the new level.
		level+=1;
		g.drawImage(win[0], 24, 35, Graphics.TOP|Graphics.LEFT);
		g.drawImage(round, 68, 65, Graphics.TOP|Graphics.LEFT);
		paintNum(111, 65,level, g);
		reset(level);
		gamestate=-1;
		repaintLoop.sleepTime = 1000;
		break;
	}
	case 13:{
		// Every line is drawn at its fixed page y minus the scroll offset.
		inst_dy = instY;
		g.setColor(0, 12, 114);
		g.fillRect( 0, 0, 176, 600);
		
		g.setColor(255,255,255);
		g.drawString("LOVE DIVER INSTRUCTION", 0, 0-inst_dy, Graphics.TOP|Graphics.LEFT);
		g.drawString("You, as Love Diver, must", 0, 20-inst_dy, Graphics.TOP|Graphics.LEFT);
		g.drawString("dive into the sea and pick", 0, 32-inst_dy, Graphics.TOP|Graphics.LEFT);
		g.drawString("up a treasure  (Your girlfriend", 0, 44-inst_dy, Graphics.TOP|Graphics.LEFT);
		g.drawString("will tell you which treasure", 0, 56-inst_dy, Graphics.TOP|Graphics.LEFT);
		g.drawString("she wants from the beginning", 0, 68-inst_dy, Graphics.TOP|Graphics.LEFT);
		g.drawString("of the game) Once you have", 0, 80-inst_dy, Graphics.TOP|Graphics.LEFT);
		g.drawString("jumped into the sea, use the", 0, 92-inst_dy, Graphics.TOP|Graphics.LEFT);
		g.drawString("joystick to dive around the sea.", 0, 104-inst_dy, Graphics.TOP|Graphics.LEFT);
		g.drawString("All kinds of treasures is located", 0, 116-inst_dy, Graphics.TOP|Graphics.LEFT);
		g.drawString("at the bottom of the sea.", 0, 128-inst_dy, Graphics.TOP|Graphics.LEFT);
		g.drawString("When you get close to the", 0, 140-inst_dy, Graphics.TOP|Graphics.LEFT);
		g.drawString("corret treasure, pick it up by", 0, 152-inst_dy, Graphics.TOP|Graphics.LEFT);
		g.drawString("pushing the joystick downward. ", 0, 164-inst_dy, Graphics.TOP|Graphics.LEFT);
		g.drawString("if you pick up the wrong  ", 0, 176-inst_dy, Graphics.TOP|Graphics.LEFT);
		g.drawString("treasure, get to the bottom of  ", 0, 188-inst_dy, Graphics.TOP|Graphics.LEFT);
		g.drawString("the sea, and push the joystick ", 0, 200-inst_dy, Graphics.TOP|Graphics.LEFT);
		g.drawString("downward and the treasure will   ", 0, 212-inst_dy, Graphics.TOP|Graphics.LEFT);
		g.drawString("be released. When you ", 0, 224-inst_dy, Graphics.TOP|Graphics.LEFT);
		g.drawString("successfully pick the treasure, ", 0, 236-inst_dy, Graphics.TOP|Graphics.LEFT);
		g.drawString("dive up to the floating platform  ", 0, 248-inst_dy, Graphics.TOP|Graphics.LEFT);
		g.drawString("and show it off to your girlfriend! ", 0, 260-inst_dy, Graphics.TOP|Graphics.LEFT);
		g.drawString("If you pick the wrong treasure,", 0, 272-inst_dy, Graphics.TOP|Graphics.LEFT);
		g.drawString("the game will be over. ", 0, 284-inst_dy, Graphics.TOP|Graphics.LEFT);
		g.drawImage(taking, 70, 300-inst_dy, Graphics.TOP|Graphics.LEFT);
		g.drawImage(oImg[3], 80, 315-inst_dy, Graphics.TOP|Graphics.LEFT);
		g.drawString("3 Things you must remember!!!", 0, 330-inst_dy, Graphics.TOP|Graphics.LEFT);
		g.drawString("a) Make sure you won't be", 0, 364-inst_dy, Graphics.TOP|Graphics.LEFT);
		g.drawString("eaten by the killing fishes! ", 0, 376-inst_dy, Graphics.TOP|Graphics.LEFT);
		g.drawString("b)", 0, 398-inst_dy, Graphics.TOP|Graphics.LEFT);
		g.drawImage(timer[moveindex%2], 18, 398-inst_dy, Graphics.TOP|Graphics.LEFT);
		g.drawString("Time is clicking! ", 0, 416-inst_dy, Graphics.TOP|Graphics.LEFT);
		g.drawString("Located at the upper left hand ", 0, 428-inst_dy, Graphics.TOP|Graphics.LEFT);
		g.drawString("corner of the screen.  You", 0, 440-inst_dy, Graphics.TOP|Graphics.LEFT);
		g.drawString("must find the treasure and ", 0, 452-inst_dy, Graphics.TOP|Graphics.LEFT);
		g.drawString("show it to your girlfriend ", 0, 464-inst_dy, Graphics.TOP|Graphics.LEFT);
		g.drawString("within the limited time frame.", 0, 476-inst_dy, Graphics.TOP|Graphics.LEFT);
		
		g.drawString("c) ", 0, 498-inst_dy, Graphics.TOP|Graphics.LEFT);
		g.setColor(0, 119, 255 );
		// The demo oxygen bar shrinks from 26 px to 1 px and starts over every 26 frames.
		g.fillRect(25, 506-inst_dy, 26-moveindex%26,3);

		g.drawImage(aircounter,18,  498-inst_dy,  Graphics.TOP|Graphics.LEFT);
		g.setColor(255,255,255);
		g.drawString("Oxygen Tank! ", 0, 518-inst_dy, Graphics.TOP|Graphics.LEFT);
		g.drawString("Located at the upper left hand ", 0, 530-inst_dy, Graphics.TOP|Graphics.LEFT);
		g.drawString("corner of the screen.  While  ", 0, 542-inst_dy, Graphics.TOP|Graphics.LEFT);
		g.drawString("you are diving around, your ", 0, 554-inst_dy, Graphics.TOP|Graphics.LEFT);
		g.drawString("oxygen level will be dropping.", 0, 566-inst_dy, Graphics.TOP|Graphics.LEFT);
		g.drawString("Dive up to the air level to refill ", 0, 578-inst_dy, Graphics.TOP|Graphics.LEFT);
		g.drawString("your oxygen.", 0, 590-inst_dy, Graphics.TOP|Graphics.LEFT);
		g.drawString("END", 70, 620-inst_dy, Graphics.TOP|Graphics.LEFT);
		break;
	}
	
	case 100:{
		g.setColor(0, 0, 0 );
		g.fillRect( 0, 0, 176, 144);
		g.drawImage(load[0], 49, 67, Graphics.TOP|Graphics.LEFT);
		g.drawImage(load[1], 103, 73, Graphics.TOP|Graphics.LEFT);
		g.drawImage(load[1], 110, 73, Graphics.TOP|Graphics.LEFT);
		g.drawImage(load[1], 117, 73, Graphics.TOP|Graphics.LEFT);
		// Moving to 0 makes the next paint load all images behind this loading screen.
		gamestate=0;
		break;
		}
	default:	break;
	}
}

/**
 * Handles key presses for the current state. Any key leaves the title screen and the game-over
 * screen. The menu and instructions take up, down and fire. Swimming sets a direction, breathing
 * waits for down, and catching waits for up.
 */
public void keyPressed(int keyCode){
	int gameAction = getGameAction(keyCode);
	switch(gamestate){
			case 1:{
				gamestate = 2;
				break;
			}
			case 2:{
			if((keyCode == Canvas.KEY_NUM2)||(gameAction == Canvas.UP)){
				pointer=29;break;
			}else if((keyCode == Canvas.KEY_NUM8)||(gameAction == Canvas.DOWN)){
				pointer=55;break;
			}else if((keyCode == Canvas.KEY_NUM5)||(gameAction == Canvas.FIRE)){
				if(pointer==29){
					// Play goes through the round screen, which sets level 1 and resets the round.
					gamestate=12;
				}else if(pointer==55){
					gamestate=13;
				}
				break;
			}
			break;
			}
			
			case 4:{

			if(((keyCode == Canvas.KEY_NUM4)||(gameAction == Canvas.LEFT))){
					moveflag=true;
					direction = -1;break;
				}
				else if((keyCode == Canvas.KEY_NUM6)||(gameAction == Canvas.RIGHT)){
					moveflag=true;
					direction = 1;break;
				}
				else if((keyCode == Canvas.KEY_NUM2)||(gameAction == Canvas.UP)){
					moveflag=true;
					direction = 3;break;
				}
				else if((keyCode == Canvas.KEY_NUM8)||(gameAction == Canvas.DOWN)){
					// On the floor, down starts catching instead of moving further down.
					if(nowY>155){
						gamestate=10;break;
					}else{
					moveflag=true;
					direction = -2;break;
				}}
			break;
			}
			case 5:{
				if((keyCode == Canvas.KEY_NUM8)||(gameAction == Canvas.DOWN))
			    {
					// Leaving the surface puts the diver back at y 44 with no held direction and
					// facing left.
					gamestate = 4;
					breathflag = false;
					nowY=44;
					moveflag=false;
					direction = 0;
					facing=0;
					break;
				}
				break;
			}
			case 10:{
				if((keyCode == Canvas.KEY_NUM2)||(gameAction == Canvas.UP))
				{
					// winOK is only set here on a target catch and is cleared when the box is
					// dropped, so it always matches the box carried.
					if(check[1]==-1){
					// The rectangle 65..87 by 56..77 is the diver's on-screen area in the catching
					// pose. It is only tested when nothing is carried (check[1] is -1). Pressing
					// up while carrying clears check and winOK instead, which puts the box back
					// on the floor.
					check=checkCatch(65,22,56,21);//make sure the character hit the gift box
					if(check[0]==1&&check[1]==target){
					winOK=true;
					}
					}else{
						check[0] = -1;
						check[1]=-1;
						winOK=false;
						}
					facing=2;
					// Either way the diver returns to swimming, facing up.
					gamestate = 4;//dive up again
					break;
				}
				break;
			}
			
			case 11:{
				// Any key after game over restarts from level 0 and shows the title screen.
				level=0;
				reset(level);
				gamestate=1;
				break;
				
			}
			case 13:{
				// Scrolls 30 px per press, limited so instY stays between 0 and 570.
				if(((keyCode == Canvas.KEY_NUM2)||(gameAction == Canvas.UP))&&instY>=30){
					instY-=30;
					break;
				}else if(((keyCode == Canvas.KEY_NUM8)||(gameAction == Canvas.DOWN))&&instY<=550){
					instY+=30;
					break;
				}else if((keyCode == Canvas.KEY_NUM5)||(gameAction == Canvas.FIRE)){
					gamestate = 2;
					break;
				}
			}
			
	}}
	
	/**
	 * Releasing any direction key while swimming stops movement, even if another direction key is
	 * still held.
	 */
	public void keyReleased(int keyCode){
		int gameAction = getGameAction(keyCode);
		switch(gamestate){
			case 4:{
			   if((keyCode == Canvas.KEY_NUM4)||(keyCode == Canvas.KEY_NUM6)||(keyCode == Canvas.KEY_NUM2)||(keyCode == Canvas.KEY_NUM8)||(gameAction == Canvas.LEFT)||(gameAction == Canvas.RIGHT)||(gameAction == Canvas.UP)||(gameAction == Canvas.DOWN)){
			
			    {
					moveflag = false;
					direction = 0;
					break;
					   }
			  			}
			}
			
			  
			
			}
		
		}
	}
