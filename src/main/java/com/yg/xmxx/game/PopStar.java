/*
 * The level play screen, kept as one lazily created instance reached through static methods. The
 * private constructor builds every component into public static fields so other classes can reach
 * them, but adds only the background, firework, star world, prop and score actors. The pause actor
 * is added and removed by the back press, and over and youhun are only created here. showScreen
 * installs the screen and then calls start, which resets the components and then begins either a
 * fresh level or a restored save. pause writes score and grid data.
 */
package com.yg.xmxx.game;

import com.yg.xmxx.Game;
import com.yg.xmxx.GameScreen;

public class PopStar extends GameScreen.MultiScreen{
	
	/**
	 * Start modes passed to showScreen and start.
	 */
	public static int Mode_NewGame=0;
	public static int Mode_CtnuGame=1;
	
	public static PopStarBg bg;
	public static PopStarFirework firework;
	public static PopStarWorld starWorld;
	public static PopStarProp prop;
	public static PopStarScore score;
	public static PopStarYouhun youhun;
	public static PopStarOver over;
	public static PopStarPause pause;
	
	private static PopStar screen;
	
	public static void showScreen(int startMode){
		if(screen==null)screen=new PopStar();
		Game.screen.setScreen(screen);
		// The screen is set before start, so the components are reset and loaded while this screen
		// is active.
		screen.start(startMode);
	}
	public static void exit(){
		// Drops the instance, so the next showScreen builds new components and replaces every
		// static field.
		screen=null;
	}
	private PopStar(){
		bg=new PopStarBg();
		firework=new PopStarFirework();
		starWorld=new PopStarWorld();
		prop=new PopStarProp();
		score=new PopStarScore();
		pause=new PopStarPause();
		over=new PopStarOver();
		youhun=new PopStarYouhun();

		addActor(bg);
		addActor(firework);
		addActor(starWorld);
		addActor(prop);
		addActor(score);

	}
	/**
	 * make sure the game start from a new level or a save level
	 */
	public void start(int startMode){
		// Reset first, so loaded or fresh state never mixes with the previous run.
		score.reset();
		starWorld.reset();
		prop.reset();	
		
		if(startMode==Mode_NewGame){
			// A new game clears the saved level to 0 before scoring starts.
			Game.setting.saveLevel(0);
			score.start();
		}else if(startMode==Mode_CtnuGame){
			// A saved level of 0 is treated as having no save, so the game starts fresh.
			if(Game.setting.getSaveLevel()==0){
				score.start();		
			}else{
				// If the saved grid is still alive, both the grid and the score are restored;
				// otherwise only the score data is loaded and a new level is started from it.
				if(Game.setting.starGridAlive()){
					starWorld.loadSaveData();
					score.loadSaveData();					
				}else{
					score.loadSaveData();
					score.start();
				}
			}		
		}
	}
	public void pause(){
		score.saveData();
		starWorld.saveData();
	}
	public void onBackPressed(){
		// Toggles the pause overlay, but it opens only while MenuButton.canChange is true.
		if(pause.getParent()==null){
			if(MenuButton.canChange)addActor(pause);		
		}else{
			pause.remove();
		}
	}
}
