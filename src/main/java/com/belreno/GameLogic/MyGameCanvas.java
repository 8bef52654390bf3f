/*
 * Runs the game as a small state machine: init creates the opening and engine screens and sets
 * state -2, and every run call goes to paint, which steps the current state. State -2 loads
 * GameData and then moves to state 1, the opening screen; state 1 moves to state 2, the engine,
 * when the play button in GameOpen calls setST(2). Each switch goes through setST, which records
 * the previous state and then runs stateDispose for the old state and stateInit for the new one.
 * The static myGameCanvas field lets other screens reach this instance to request switches.
 */
package com.belreno.GameLogic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.SnapshotArray;
import com.belreno.pak.GameConstant;
import com.belreno.util.GameLayer;
import com.belreno.util.GameScreen;
import com.belreno.util.GameStage;
import com.kbz.Actors.ActorNum;
import com.kbz.Actors.GameAction;
import com.kbz.tools.Tools;

public class MyGameCanvas extends GameScreen implements GameConstant {

	public static MyGameCanvas myGameCanvas;	
	
	/**
	 * 999 marks that no state has been set yet, so on the very first call setST leaves
	 * gameLastStatus alone.
	 */
	public static int gameStatus = 999; //当前游戏状态
	public static int gameLastStatus = -1;//上次游戏的状态
	public static int gameTime = 0;//游戏时间
	public static Preferences saveData;
	// 引擎
	private GameOpen openST;
	private GameEngine playST;
	
	protected Group curStateGroup;
	
	int index;
	
	public MyGameCanvas(){
		myGameCanvas=this;
	}
	public void setST(int id) {
		// Trace: init calls setST(-2) while the status is 999, so last stays -1; paint then calls
		// setST(1), which makes last -2; pressing play calls setST(2), which makes last 1.
		if (gameStatus != 999) // 非初次进入，有上次状态，设置前一个状态。
		{
			gameLastStatus = gameStatus; // 设置前一个状态
		}
		gameStatus = id;
		stateChange();
	}
	
	/**
	 * 游戏状态转换
	 */
	public void stateChange() {
		// Dispose runs before init, so the old screen's effect is queued before the new screen
		// builds its actors.
		stateDispose();
		stateInit();
	}
	
	/**
	 * 游戏状态初始化
	 * */
	public void stateInit() {
		switch (gameStatus) {
		case 1: //如果是游戏开头动画则运行开局界面
			openST.init();
			break;
		case 2: //如果是游戏引擎部分则运行游戏引擎
			playST.init();
			// The engine's group fades in, grows and spins only after its init has built it.
			openScreenEff(playST.curStateGroup);
			break;
		default:
			break;
		}
	}
	
	//state环境销毁
	public void stateDispose() {
		//根据上一次游戏状态切换效果
		switch (gameLastStatus) {
		// Only states 1 and 2 have cleanup; -2 and the initial -1 fall through with nothing to do.
		case 1:
			if (openST == null)
				System.out.println("openST ==null");
			else if (openST.curStateGroup == null)
				System.out.println("curStaGroup == null");
			else
			closeScreenEff(openST.curStateGroup);
			break;
		case 2:
            playST.dispose();
			break;
		}
		
	}
	
	
	//显示帧率
	ActorNum fpsActorNum;
	
	/**
	 * 作用：显示FPS到屏幕上
	 */
	public void addFpsNumber(){
		// Shows the FPS once, at call time; this class does not refresh the number after that.
		fpsActorNum=new ActorNum(0,0,0,0,100,GameLayer.top);
		//将缓存的FPS的数字值赋给图片
		fpsActorNum.setNum(GameStage.getFPS());
		//将数字添加到GameStage界面舞台上
		GameStage.addActorByLayIndex(fpsActorNum, 100, GameLayer.top);
	}
	
	
	/** 主体界面运行*/
	
	public void paint() {
		
		// Counts paint calls, one per run.
		gameTime++;//游戏运行时间
		switch (gameStatus) {
		case -2://游戏初始化
			// Runs only once, because setST(1) leaves state -2 and the next paint goes to
			// openST.run.
			GameData.initGameData();
			setST(1);//初始化状态
			break;
		case 1://游戏开场阶段
			openST.run();
			break;
		case 2://游戏引擎阶段
			playST.run();
			break;
		}
	}
	
	/**
	 * 游戏关闭效果
	 * */
	public void closeScreenEff(final Group group) {
		Action isEndAction;
		// Fixed pivot (240,400) for the spin and the shrink.
		group.setOrigin(240, 400);
		GameAction.clean();
		GameAction.alpha(0, 0.5f);
		GameAction.rotateBy(360, 0.5f);
		GameAction.scaleTo(0, 0, 0.5f);
		// The final step clears the group's children after the fade, spin and shrink.
		isEndAction = Actions.run(new Runnable() {

			@Override
			public void run() {
				group.clear();
			}
		});
		GameAction.addAction(isEndAction);
		GameAction.setAction(new int[] { 0, 1, 2 }, false);
		GameAction.setAction(new int[] { 3 }, false);
		GameAction.startAction(group, true, 1);
	}
	
	
	public void openScreenEff(final Group group) {
		Action isEndAction;
		group.setOrigin(240, 400);//设置旋转时的中心点
		GameAction.clean();
		// Makes the group invisible and zero-scaled at once, then fades it in, grows it to full
		// size and spins it a full turn, each over 0.5 seconds.
		GameAction.alpha(0);
		GameAction.scaleTo(0, 0, 0);
		GameAction.alpha(1, 0.5f);
		GameAction.scaleTo(1, 1, 0.5f);
		GameAction.rotateBy(360, 0.5f);
		isEndAction = Actions.run(new Runnable() {

			@Override
			public void run() {
				System.out.println("111111111");
				// When the effect finishes, the group is removed from the bottom layer.
				GameStage.removeActor(GameLayer.bottom,group);
			}
		});
		GameAction.addAction(isEndAction);
		GameAction.setAction(new int[] { 0, 1 }, false);
		GameAction.setAction(new int[] { 2, 3, 4 }, false);
		GameAction.setAction(new int[] { 5 }, true);
		GameAction.startAction(group, true, 1);
	}
	 
	
	/**
	 * 作用：将所有GameStage中的图片全部添加到指定组group上
	 * */
	public void addAllActor(Group curStateGroup) {
		
		//底层的图片全部添加
		SnapshotArray<Actor> bottomArray = new SnapshotArray<Actor>(GameStage.getLayer(GameLayer.bottom).getChildren());
			// Layers go in the order bottom, map, sprite, ui, top, so the group keeps the stage's
			// draw order. Each loop walks a copy: adding an actor to the group takes it out of its layer.
			for(int i=0;i<bottomArray.size;i++){
				curStateGroup.addActor(bottomArray.get(i));
			}
		//地图图层添加
		SnapshotArray<Actor> mapArray = 
				new SnapshotArray<Actor>(GameStage.getLayer(GameLayer.map).getChildren());
		for(int i=0;i<mapArray.size;i++){
			curStateGroup.addActor(mapArray.get(i));
		}
		//精灵层图片添加
		SnapshotArray<Actor> spriteArray = new SnapshotArray<Actor>(GameStage.getLayer(GameLayer.sprite).getChildren());
		for(int i=0;i<spriteArray.size;i++){
			curStateGroup.addActor(spriteArray.get(i));
		}
		//UI层的图片全部添加
		SnapshotArray<Actor> uiArray = new SnapshotArray<Actor>(GameStage.getLayer(GameLayer.ui).getChildren());
		for(int i=0;i<uiArray.size;i++){
			curStateGroup.addActor(uiArray.get(i));
		}
		//top层的图片全部添加
		SnapshotArray<Actor> topArray = 
				new SnapshotArray<Actor>(GameStage.getLayer(GameLayer.top).getChildren());
		for(int i=0;i<topArray.size;i++){
			curStateGroup.addActor(topArray.get(i));
		}
		
	}
	
	
	@Override
	public void init() {
		//初始化画布Tools
		Tools.initTools(true);
		//游戏中的配置参数保存到
		saveData= Gdx.app.getPreferences("hpFuckTreeData");
		// Both screens are made once here and reused every time the game switches into their
		// state.
		openST = new GameOpen();
		playST = new GameEngine();
		//游戏初始化
		setST(-2);
	}

	@Override
	public void run() {
		paint();
	}

	@Override
	public void dispose() {

	}

}
