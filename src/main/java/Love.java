/*
 * Starts the MIDlet by showing one Lovescreen canvas with a MAINPAGE command, reuses that canvas
 * when the app resumes, and uses the command to send the canvas back to level zero.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class Love extends MIDlet implements CommandListener{
	
	Lovescreen screen;	
	Display display;
	Command mainpage;	
	
	public void startApp() 				// 这边构造了一个Display实例，它负责管理
	{									
		display = Display.getDisplay(this);
		if( screen != null )					// resumed after pauseApp: the running game goes on
		{
			display.setCurrent( screen );
			return;
		}
		screen = new Lovescreen();
		mainpage= new Command( "MAINPAGE", Command.SCREEN, 1 );		// 命令名称 命令类型 命令优先级
		screen.addCommand( mainpage );			// 将命令加入窗口
		screen.setCommandListener( this );		// 告诉系统，要处理这个命令
		display.setCurrent( screen );			// 让游戏play显示出来
	}
	
	protected void pauseApp() 
	{
	}
	
	public void commandAction( Command c, Displayable s )	// 当用户点击到命令的时候，系统回调这个函数
	{								
		if( c == mainpage )						// 判断用户是不是点击了主页命令
		{					
			display.setCurrent( screen );
			
			// Game state and level are set before reset(0) runs, even when this screen is already
			// current.
			screen.gamestate=1;
			screen.level=0;			
			screen.reset(0);
		}
	}
	
	protected void destroyApp(boolean unconditional) 
	{
		// The display is cleared before notifyDestroyed ends the MIDlet.
		display.setCurrent( null );
		notifyDestroyed();
	}
}
