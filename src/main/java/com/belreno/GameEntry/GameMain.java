/*
 * Runs the libGDX game: create reads the window size, sets up GameStage at 480 by 800 and shows
 * MyGameCanvas. Other code asks for screen changes through the static toScreen methods, which only
 * queue the target. render draws the current screen and the stage, then applies the queued switch
 * and sleeps to keep each frame at 33 ms or longer.
 */
package com.belreno.GameEntry;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.belreno.GameLogic.MyGameCanvas;
import com.belreno.MyMessage.MyMessage;
import com.belreno.pak.GameConstant;
import com.belreno.util.GameStage;
import com.kbz.tools.PolygonHit;

/**
 * 游戏的主要框架，以及数据的控制
 *
 */
public class GameMain extends Game implements GameConstant{

	public static GameMain me;

	/**
	 * Pending switch, applied and cleared at the end of render, so a switch asked for during a
	 * frame takes effect after that frame has drawn.
	 */
	private static Screen nextScreen; // 屏幕
	public static Screen lastScreen; // 最后的可以回退的屏幕
	
	public static float sceenWidth;
	public static float sceenHeight;
	
	public static MyMessage myMessage; // 提示！！！

	MyGameCanvas myGameCanvas = new MyGameCanvas();
	
	@Override
	public void create() {
    	sceenWidth = Gdx.graphics.getWidth();
    	sceenHeight = Gdx.graphics.getHeight();
		
    	// 初始化GameStage并设置屏幕的宽和高
		GameStage.init(480, 800);
		// 设置屏幕
		setScreen(myGameCanvas);
		
	    PolygonHit.setShowRect(false);
	}

	/**
	 * 记录可以回退的屏幕
	 * 
	 * @param newScreen
	 * @param backScreen
	 */
	public static void toScreen(Screen newScreen, Screen backScreen) {
		if(newScreen == null){
			System.out.println("screen==null");
		} else {
			// A non-null target records the back screen and is switched to after this frame.
			lastScreen = backScreen;
			nextScreen = newScreen;
		}
	}

	/**
	 * Queues a switch without touching lastScreen; passing null cancels a pending switch.
	 */
	public static void toScreen(Screen newScreen) {
			nextScreen = newScreen;

	}

	long beginTime;
	long timeDiff;
	int sleepTime = 33;

	@Override
	public void render() {
		beginTime = System.currentTimeMillis();
		super.render();
		GameStage.render();
		
        if (nextScreen != null) {
        	// 不是空值就设置一个这样的屏幕
            setScreen(nextScreen);
            nextScreen = null;
        }

		try {
			// timeDiff为当前时间减去开始时间，即这一帧所用的时间
			timeDiff = System.currentTimeMillis() - beginTime;
			// A frame that took 10 ms sleeps 23 ms, which holds the game to about 30 frames per
			// second.
			if (timeDiff < sleepTime) {
				// 时间差休息时间
				Thread.sleep(sleepTime - timeDiff);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
