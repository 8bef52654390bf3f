/*
 * Runs one round of a tap-left-or-right game. A column of stacked wood pieces drops one slot on
 * each cut, and the character on the tapped side is tested against the side branch of the new
 * bottom piece. init builds every actor once, in order. run is then called each frame: it mirrors
 * item counts, polls touches through ctrl, drains the timer bar and watches for the game-over tap.
 * Three flags coordinate the flow: isTouch keeps button presses from counting as cuts, isStop
 * freezes cutting and the timer while a panel is open, and isStopAll halts the per-frame update. A
 * branch hit without the protector, or an empty timer bar, opens the relive panel, which leads
 * either back into play or to the game-over board; item counts, relives and the high score are
 * saved as they change.
 */
package com.belreno.GameLogic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.belreno.GameEntry.GameMain;
import com.belreno.GameSprites.Woods;
import com.belreno.map.GameMap;
import com.belreno.pak.GameConstant;
import com.belreno.util.GameLayer;
import com.belreno.util.GameScreen;
import com.belreno.util.GameStage;
import com.kbz.Actors.ActorClipImage;
import com.kbz.Actors.ActorImage;
import com.kbz.Actors.ActorNum;
import com.kbz.Actors.GameAction;

import java.util.Vector;

public class GameEngine extends GameScreen implements GameConstant {
	/**
	 * Holds the most recently constructed instance; the constructor assigns it.
	 */
	public static GameEngine engine;
	public static boolean isMidMenu=false;
	public static boolean isStopAll;//主要用来处理在游戏结束时，暂停所有的时间。
	public Group groupMidMenu;
	/**
	 * While true, run skips cutting and the timer and disables the item, menu and bottom buttons;
	 * the pause menu, the relive panel and game over set it.
	 */
	public boolean isStop;
	public ActorImage leftRole1,leftRole2,rightRole1,rightRole2;
	/**
	 * Number of pieces kept in the column; each sits 70 above the previous one from y 650, so a
	 * new top piece enters at 650 - 10*70 = -50.
	 */
	int num_木头个数=10;
	public GameMap map=new GameMap();
	/**
	 * Ordered bottom first: index 0 is the piece the next cut removes, and new pieces are appended
	 * at the end.
	 */
	public Vector<Woods> woodVec=new Vector<Woods>();
	public boolean isRight;
	/**
	 * Set when a side touch was handled, so the resting pose is restored exactly once when the
	 * finger lifts.
	 */
	boolean isPress;
	/**
	 * True while the item or menu button is held, so ctrl does not also treat that press as a cut.
	 */
	boolean isTouch;
	boolean isTouched;
	/**
	 * Touch position scaled to the 480x800 design space.
	 */
	float posX,posY;
	ActorImage[] theButton;
	int score;
	ActorNum theScore;
	/**
	 * How much of the timer bar is used up, in width units.
	 */
	public int timeCount;
	/**
	 * The timer only drains after the first cut sets this.
	 */
	boolean couldRunTime;
	ActorImage base2;
	ActorImage timeBoard1;
	ActorClipImage timeBoard2;
	public boolean isRelive;
	ActorImage reliveBoard;
	ActorImage buttonRelive;
	public Group groupRelive;
	ActorNum numRelive;
	ActorImage numRemain;
	ActorImage closeButton;
	int remainCount;
	public boolean isDun;
	static ActorNum numDun;
	static ActorNum numTime;
	public ActorImage hudun;
	int reliveCount;
	ActorImage midMenu;
	ActorImage midBoard;
	ActorImage continueImg;
	ActorImage back;
	ActorImage base;
	/**
	 * Slots for chip images flung off by cuts; each slot is freed by its own chip's end action, so
	 * at most ten chips fly at once.
	 */
	ActorImage[] tempWood=new ActorImage[10];
	int[] remainID={52,53,54,55,56};
	public GameEngine() {
		engine=this;
	}

	ActorImage dunImg;
	ActorImage timeImg;

	@Override
	public void init() {
		// Resetting these here means each init starts with play enabled, no panel open and the
		// character on the left.
		isStopAll=false;
		isOver=false;
		isStop=false;
		isTouched=false;
		isRight=false;
		isRelive=false;
		isTouch=false;
		// Order matters: initItems places the protector image on leftRole1, so initRole must run
		// before it.
		initBase();
		initPlayImg();
		initRole();
		initTimeBoard();
		initScore();
		initItems();
		initFuckButton();
	}

	@Override
	public void run() {
		// Refreshed every frame, even while paused, so changes to GameData made outside this
		// screen show at once.
		numDun.setNum(GameData.numDun);
		numTime.setNum(GameData.numCD);
		if(!isStopAll){
			if(isRelive){
				runRelive();
			}
			// Called even when isStop is true, because game over itself sets isStop.
			runGameOver();
			if(isStop){
				// Disabled while a panel is open so these buttons can't be pressed until play
				// resumes.
				dunImg.setTouchable(Touchable.disabled);
				timeImg.setTouchable(Touchable.disabled);
				midMenu.setTouchable(Touchable.disabled);
				theButton[0].setTouchable(Touchable.disabled);
				theButton[1].setTouchable(Touchable.disabled);
			}else{
				ctrl();
				midMenu.setTouchable(Touchable.enabled);
				theButton[0].setTouchable(Touchable.enabled);
				theButton[1].setTouchable(Touchable.enabled);
				dunImg.setTouchable(Touchable.enabled);
				timeImg.setTouchable(Touchable.enabled);
				theScore.setNum(score);
				if(couldRunTime){
					runTimeBoard();
				}
			}
		}
	}

	@Override
	public void dispose() {
		
	}
	/**
	 * Example: on a 720-wide screen a touch at x 540 maps to 540*480/720 = 360, past 290, so the
	 * right side is cut; touches between 191 and 290 are ignored without setting isPress.
	 */
	public void ctrl() {
		if(!isTouch){
			if(Gdx.input.justTouched()){
				posX=Gdx.input.getX()*480/GameMain.sceenWidth;
				posY=Gdx.input.getY()*800/GameMain.sceenHeight;
				if(posX<191){
					isRight=false;
				}
				if(posX>290){
					isRight=true;
				}
				if(posX<=290&&posX>=191){
					return;
				}
				touchMoveDown(isRight);
				isPress=true;
			}
			// Release is found by polling, so the resting pose returns on the first frame with no
			// finger down.
			if(isPress){
				if(!(Gdx.input.isTouched())&&isPress){
					touchMoveUp();
					isPress=false;
				}
			}
		}
	}
	public void touchMoveUp() {
		if(!isRight){
			leftRole1.setVisible(true);
			leftRole2.setVisible(false);
		}else{
			rightRole1.setVisible(true);
			rightRole2.setVisible(false);
		}
	}
	/**
	 * Removes the bottom piece, flings a chip, appends a new top piece, slides the column one
	 * slot, and then scores the cut or detects a hit on the side of right.
	 */
	public void touchMoveDown(boolean right) {
		// The first cut starts the timer.
		couldRunTime=true;
		GameData.sound.playSound(0);
		if(isDun){
			hudun.setVisible(true);
		}else{
			hudun.setVisible(false);
		}
		// The removed piece may have no branch; both actors leave the stage before the element is
		// dropped, so index 0 is then the next piece.
		if(woodVec.elementAt(0).smallWood!=null){
			GameStage.removeActor(woodVec.elementAt(0).smallWood);
		}
		GameStage.removeActor(woodVec.elementAt(0).wood);
		woodVec.removeElementAt(0);
		// Takes only the first free slot (break); if all ten are in flight, this cut shows no
		// chip.
		for (int i = 0; i < tempWood.length; i++) {
			if(tempWood[i]!=null){
				continue;
			}
			tempWood[i]=new ActorImage(70);
			GameStage.addActorByLayIndex(tempWood[i], 10001, GameLayer.ui);
			tempWood[i].setCenterPosition(480/2, 650);
			// A copy is needed because the anonymous Runnable can only capture an effectively
			// final variable, and i changes.
			final int j=i;
			GameAction.clean();
			GameAction.moveBy(right?100:-100, -80, 0.15f);
			Action removeChip = Actions.run(new Runnable() {
				@Override
				public void run() {
					// Runs when the chip's move finishes; clearing the slot lets a later cut reuse
					// it.
					GameStage.removeActor(tempWood[j]);
					tempWood[j]=null;
				}
				
			});
			GameAction.addAction(removeChip);
			GameAction.startAction(tempWood[i], true, 1);
			break;
		}
		// Built with true like every piece except the bottom one from initPlayImg.
		Woods woods=new Woods(0, 480/2, 650-num_木头个数*70, 100, GameLayer.sprite, true);
		woodVec.addElement(woods);
		// Shifts every piece, the new one included, by +70 in y, so the old second piece moves
		// from 580 to 650.
		for (int i = 0; i < woodVec.size(); i++) {
			GameAction.clean();
			GameAction.moveBy(0, +70, 0.2f);
			GameAction.startAction(woodVec.elementAt(i).wood, true, 1);
			if(woodVec.elementAt(i).smallWood!=null){
				GameAction.clean();
				GameAction.moveBy(0, +70, 0.2f);
				GameAction.startAction(woodVec.elementAt(i).smallWood, true, 1);
			}
		}
		if(!right){
			hudun.setCenterPosition(leftRole1.getCenterX(), leftRole1.getCenterY());
			leftRole1.setVisible(false);
			leftRole2.setVisible(true);
			rightRole1.setVisible(false);
			rightRole2.setVisible(false);
			isRight=false;
			// Only a piece with a branch can hit; isHitRect compares the cutting pose's bounds
			// with that branch.
			if(woodVec.elementAt(0).smallWood!=null){
				if(isHitRect(leftRole2.getX(),
						leftRole2.getY(), leftRole2.getWidth(), leftRole2.getHeight())){
					// Without the protector a hit pauses the round and opens the relive panel, and
					// the cut does not score.
					if(!isDun){
						isStop=true;
						System.err.println("-------左边碰到");
						initRelive();
					}else{
						// The protector absorbs a single hit, then the cut scores as usual.
						isDun=false;
						hudun.setVisible(false);
						score++;
						reduceTime();
					}
				}else{
					score++;
					reduceTime();
				}
			}else{
				score++;
				reduceTime();
			}
		}else{
			rightRole1.setVisible(false);
			rightRole2.setVisible(true);
			leftRole1.setVisible(false);
			leftRole2.setVisible(false);
			hudun.setCenterPosition(rightRole1.getCenterX(), rightRole1.getCenterY());
			isRight=true;
			if(woodVec.elementAt(0).smallWood!=null){
				if(isHitRect(rightRole2.getX(),
						rightRole2.getY(),
						rightRole2.getWidth(),
						rightRole2.getHeight())){
					if(!isDun){
						isStop=true;
						System.err.println("-------右边碰到");
						initRelive();
					}else{
						isDun=false;
						hudun.setVisible(false);
						score++;
						reduceTime();
					}
				}else{
					score++;
					reduceTime();
				}
			}else{
				score++;
				reduceTime();
			}
		}
	}

	/**
	 * Strict overlap test between the given box and the bottom piece's branch, so boxes that only
	 * touch at an edge don't hit; smallWood must be non-null. The branch y is shifted by 70
	 * because the test runs as the slide starts, while the piece is still one slot away: a branch
	 * at y 580 is tested as if at 650.
	 */
	public boolean isHitRect(float tx, float ty, float tw, float th) {
		if (tx + tw > woodVec.elementAt(0).smallWood.getX()
				&& tx < woodVec.elementAt(0).smallWood.getX()
						+ woodVec.elementAt(0).smallWood.getWidth()
				&& ty + th > woodVec.elementAt(0).smallWood.getY() + 70
				&& ty < woodVec.elementAt(0).smallWood.getY()
						+ woodVec.elementAt(0).smallWood.getHeight() + 70) {
			return true;
		} else {
			return false;
		}
	}
	
	public void initItems() {
		isDun=false;
		dunImg=new ActorImage(50);
		dunImg.setCenterPosition(450,400);
		GameStage.addActorToUiLayer(dunImg);
		// Count labels are placed at their button's centre and ignore touches, so a tap on the
		// digits still reaches the button.
		numDun=new ActorNum(0, GameData.numDun, (byte) 1, (int)(dunImg.getX()+dunImg.getWidth()/2),(int)(dunImg.getY()+dunImg.getHeight()/2), 1000, GameLayer.ui);
		numDun.setTouchable(Touchable.disabled);
		timeImg=new ActorImage(51);
		timeImg.setCenterPosition(450,480);
		GameStage.addActorToUiLayer(timeImg);
		numTime=new ActorNum(0, GameData.numCD, (byte) 1, (int)(timeImg.getX()+timeImg.getWidth()/2),(int)(timeImg.getY()+timeImg.getHeight()/2), 1000, GameLayer.ui);
		numTime.setTouchable(Touchable.disabled);
		hudun=new ActorImage(65);
		hudun.setCenterPosition(leftRole1.getCenterX(), leftRole1.getCenterY());
		GameStage.addActorToUiLayer(hudun);
		hudun.setVisible(false);
		dunImg.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GameData.sound.playSound(0);
				// Set on press and cleared on release so ctrl never treats this press as a cut.
				isTouch=true;
				// When the protector is already on, the tap is taken without using another one.
				if(!isDun){
					if(GameData.numDun>0){
						System.err.println("---开启护盾");
						// The count is saved as soon as it is spent, so the item stays used even
						// if the round ends.
						GameData.numDun-=1;
						MyGameCanvas.saveData.putInteger("numDun", GameData.numDun);
						MyGameCanvas.saveData.flush();
						isDun=true;
						hudun.setVisible(true);
						if(isRight){
							hudun.setCenterPosition(rightRole1.getCenterX(), rightRole1.getCenterY());
						}else{
							hudun.setCenterPosition(leftRole1.getCenterX(), leftRole1.getCenterY());
						}
					}
					return super.touchDown(event, x, y, pointer, button);
				}else{
					return true;
				}
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				isTouch=false;
				super.touchUp(event, x, y, pointer, button);
			}
		});
		timeImg.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				isTouch=true;
				GameData.sound.playSound(0);
				// With none left nothing changes; otherwise timeCount 0 refills the bar, and the
				// next runTimeBoard call redraws it.
				if(GameData.numCD>0){
					GameData.numCD-=1;
					MyGameCanvas.saveData.putInteger("numCD", GameData.numCD);
					MyGameCanvas.saveData.flush();
					timeCount=0;
				}
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				isTouch=false;
				super.touchUp(event, x, y, pointer, button);
			}
		});
	}
	//初始化分数
	public void initScore() {
		score=0;
		theScore=new ActorNum(1, score, 350, 5, 1000, GameLayer.top);
	}
	
	
	//初始化计时条
	public void initTimeBoard() {
		timeBoard1=new ActorImage(72);
		timeBoard2=new ActorClipImage(73);
		GameStage.addActorToTopLayer(timeBoard1);
		GameStage.addActorToTopLayer(timeBoard2);
		// Both bars share a centre; timeBoard2 was added later and is drawn over timeBoard1.
		timeBoard2.setCenterPosition(480/2, 400);
		timeBoard1.setCenterPosition(480/2, 400);
		timeCount=0;
		//默认不开启
		couldRunTime=false;
	}

	/**
	 * Clips timeBoard2 to its width minus timeCount: a bar 300 wide shows 200 after 20 drained
	 * frames. Once timeCount passes the width, isStop stops further calls, so the relive panel
	 * opens only once.
	 */
	public void runTimeBoard() {
		timeCount+=5;
		if(timeCount<=timeBoard2.getWidth()){
			timeBoard2.setClip(0, 0, timeBoard2.getWidth()-timeCount, timeBoard2.getHeight());
		}else{
			isStop=true;
			initRelive();
		}
	}
	/**
	 * Idle and cutting poses for each side share one spot, and only one of the four is shown; the
	 * right poses end at x 381.
	 */
	public void initRole() {
		leftRole1=new ActorImage(76);
		leftRole2=new ActorImage(77);
		rightRole1=new ActorImage(79);
		rightRole2=new ActorImage(78);
		GameStage.addActorByLayIndex(leftRole1, 1000, GameLayer.ui);
		GameStage.addActorByLayIndex(leftRole2, 1000, GameLayer.ui);
		GameStage.addActorByLayIndex(rightRole1, 1000, GameLayer.ui);
		GameStage.addActorByLayIndex(rightRole2, 1000, GameLayer.ui);
		leftRole1.setPosition(99, 629);
		leftRole2.setPosition(99, 629);
		rightRole1.setPosition(381-rightRole1.getWidth(), 629);
		rightRole2.setPosition(381-rightRole2.getWidth(), 629);
		leftRole1.setVisible(true);
		leftRole2.setVisible(false);
		rightRole1.setVisible(false);
		rightRole2.setVisible(false);
	}

	/**
	 * Places two images at 240 - 150 = 90 and 240 + 150 = 390, scaled 1.5 about their centre; cuts
	 * are read by ctrl's polling, not by these listeners.
	 */
	public void initFuckButton() {
		theButton = new ActorImage[2];
		for (int i = 0; i < 2; i++) {
			theButton[i] = new ActorImage(32);
			theButton[i].setCenterPosition(i % 2 == 0 ? 240 - 150 : 240 + 150,
					720);
			theButton[i].setOrigin(theButton[i].getWidth() / 2,
					theButton[i].getHeight() / 2);
			theButton[i].setScale(1.5f);
			GameStage.addActorByLayIndex(theButton[i], 1000, GameLayer.top);
			touchMove(i);
		}
	}

	//初始化背景和菜单按钮
	public void initBase() {
		base=new ActorImage(74);
		base.setPosition(0, 0);
		GameStage.addActorToMyStage(GameLayer.bottom, base);
		midMenu=new ActorImage(49);
		// A centre origin makes the 0.95 press scale shrink in place.
		midMenu.setOrigin(midMenu.getWidth()/2, midMenu.getHeight()/2);
		GameStage.addActorToMyStage(GameLayer.top, midMenu);
		midMenu.setCenterPosition(480-20, 20);
		midMenu.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				isTouch=true;
				GameData.sound.playSound(0);
				midMenu.setScale(0.95f);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				midMenu.setScale(1.0f);
				isTouch=false;
				// The pause menu opens on release, not on press.
				isStop=true;
				initMidMenu();
				super.touchUp(event, x, y, pointer, button);
			}

			
		});
	}
	/**
	 * Builds the pause panel. Back clears every layer and switches to state 1; continue removes
	 * only the panel and resumes play.
	 */
	public void initMidMenu() {
		groupMidMenu=new Group();
		groupMidMenu.setOrigin(480/2, 800/2);
		GameStage.addActorToTopLayer(groupMidMenu);
		midBoard=new ActorImage(75);
		midBoard.setCenterPosition(480/2, 800/2);
		groupMidMenu.addActor(midBoard);
		back=new ActorImage(40);
		back.setOrigin(back.getWidth()/2, back.getHeight()/2);
		back.setCenterPosition(480/2, 800/2-20);
		groupMidMenu.addActor(back);
		continueImg=new ActorImage(39);
		continueImg.setCenterPosition(480/2,470);
		continueImg.setOrigin(continueImg.getWidth()/2, continueImg.getHeight()/2);
		groupMidMenu.addActor(continueImg);
		GameBase.setGroupAction(groupMidMenu);
		
		back.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				back.setScale(0.97f);
				GameData.sound.playSound(0);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				back.setScale(1.0f);
				GameStage.clearAllLayers();
				// Emptied because its actors were just cleared, so a later initPlayImg starts from
				// an empty column.
				woodVec.removeAllElements();
				MyGameCanvas.myGameCanvas.setST(1);
				super.touchUp(event, x, y, pointer, button);
			}
			
		});
		continueImg.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GameData.sound.playSound(0);
				continueImg.setScale(0.97f);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				continueImg.setScale(1.0f);
				GameStage.removeActor(groupMidMenu);
				isStop=false;
				super.touchUp(event, x, y, pointer, button);
			}
			
		});
	}
	/**
	 * Stacks pieces from y 650 in steps of 70 (650, 580, ..., 20); only the bottom piece is built
	 * with false.
	 */
	public void initPlayImg() {
		for (int i = 0; i < num_木头个数; i++) {
			Woods woods;
			if (i == 0) {
				woods = new Woods(0, 480 / 2, 650 - i * 70, 100,
						GameLayer.sprite, false);
			} else {
				woods = new Woods(0, 480 / 2, 650 - i * 70, 100,
						GameLayer.sprite, true);
			}
			woodVec.addElement(woods);
		}
	}
	public void touchMove(int n) {
		theButton[n].addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
			}
			
		});
		
	}
	/**
	 * Each scored cut gives back 35 units, clamped at 0 so the bar never overfills: 100 becomes 65
	 * and 20 becomes 0.
	 */
	public void reduceTime() {
		timeCount-=35;//当前时间
		if(timeCount<0){
			timeCount=0;
		}
	}
	public void initRelive() {
		reliveCount=0;
		isRelive=true;
		remainCount=4;
		groupRelive=new Group();
		GameStage.addActorToTopLayer(groupRelive);
		groupRelive.setOrigin(240, 400);
		reliveBoard=new ActorImage(59);
		groupRelive.addActor(reliveBoard);
		reliveBoard.setPosition(93, 215);
		buttonRelive=new ActorImage(41);
		groupRelive.addActor(buttonRelive);
		buttonRelive.setPosition(194, 424);
		buttonRelive.setOrigin(buttonRelive.getWidth()/2, buttonRelive.getHeight()/2);
		// Uses remainID[4], the last entry, and starts hidden.
		numRemain=new ActorImage(remainID[remainCount]);
		numRemain.setCenterPosition(240, 350);
		numRemain.setVisible(false);
		groupRelive.addActor(numRemain);
		closeButton=new ActorImage(31,353,215,groupRelive);
		groupRelive.addActor(closeButton);
		
		numRelive=new ActorNum(0, GameData.numRelive, 225, 479, 1001, GameLayer.top, false);
		numRelive.setVisible(false);
		numRelive.setTouchable(Touchable.disabled);
		groupRelive.addActor(numRelive);
		
		GameBase.setGroupAction(groupRelive);
		
		

		buttonRelive.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				GameData.sound.playSound(0);
				buttonRelive.setScale(0.95f);
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x,float y, int pointer, int button) {
				buttonRelive.setScale(1.0f);
				// With no relives left, isStopAll halts run, the panel hides, and a pause menu is
				// built but kept hidden; reliveAnswered later clears isStopAll and shows the
				// panel.
				if(GameData.numRelive<=0){//游戏结束
					isStop=true;
					isStopAll=true;
					groupRelive.setVisible(false);
					initMidMenu();
					groupMidMenu.setVisible(false);
					//发送提示短信
					GameMain.myMessage.sendSMS(7);
					couldRunTime=false;
				} else {
					// Otherwise one relive is spent and saved, the bar restarts full, and play
					// resumes once the panel is removed.
					timeCount = 0;
					isStop = false;
					isRelive = false;
					GameData.numRelive-=1;
					MyGameCanvas.saveData.putInteger("numRelive", GameData.numRelive);
					MyGameCanvas.saveData.flush();
					if (timeCount > (int) timeBoard2.getWidth()) {
						if (isRight) {
							leftRole1.setVisible(true);
							leftRole2.setVisible(false);
							rightRole1.setVisible(false);
							rightRole2.setVisible(false);
							isRight = false;
						} else {
							leftRole1.setVisible(false);
							leftRole2.setVisible(false);
							rightRole1.setVisible(true);
							rightRole2.setVisible(false);
							isRight = true;
						}
					}
					GameStage.removeActor(groupRelive);
					
				}
				super.touchUp(event, x, y, pointer, button);
			}
			
		});
		closeButton.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GameData.sound.playSound(0);
				closeButton.setScale(0.95f);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				closeButton.setScale(1.0f);
				// Closing the panel ends the round at once.
				GameStage.removeActor(groupRelive);
				initGameOver();
			}
		});
	}
	/** The host's answer to relive request 7, paid or not: the relive panel takes input again. */
	public void reliveAnswered() {
		isStopAll=false;
		groupRelive.setVisible(true);
	}
	//回调界面
	public void runRelive() {
	}
	ActorImage overBoard;
	ActorNum numHighScore;
	ActorNum nowScore;
	boolean isOver=false;
	/**
	 * Shows the final board and saves the high score only when it is beaten strictly. isOver makes
	 * runGameOver leave the round on the next new touch.
	 */
	public void initGameOver() {
		GameData.sound.playSound(3);
		isOver=true;
		isRelive=false;
		isStop=true;
		groupMidMenu=new Group();
		groupMidMenu.setOrigin(480/2, 800/2);
		GameStage.addActorToTopLayer(groupMidMenu);
		overBoard=new ActorImage(57);
		overBoard.setCenterPosition(480/2, 800/2);
		groupMidMenu.addActor(overBoard);
		if(GameData.highScore<score){
			GameData.highScore=score;
			MyGameCanvas.saveData.putInteger("highScore", GameData.highScore);
			MyGameCanvas.saveData.flush();
		}
		numHighScore=new ActorNum(0, GameData.highScore, 182, 356, 1000, GameLayer.top, false);
		groupMidMenu.addActor(numHighScore);
		System.err.println("----------nowScore："+score);
		nowScore=new ActorNum(2, score, 171, 400, 1000, GameLayer.top, false);
		groupMidMenu.addActor(nowScore);
		GameBase.setGroupAction(groupMidMenu);
	}
	/**
	 * Any new touch after game over does the same clean-up as the pause menu's back button.
	 */
	public void runGameOver() {
		if(isOver){
			if(Gdx.input.justTouched()){
				GameStage.clearAllLayers();
				woodVec.removeAllElements();
				MyGameCanvas.myGameCanvas.setST(1);
			}
		}
		
	}
}
