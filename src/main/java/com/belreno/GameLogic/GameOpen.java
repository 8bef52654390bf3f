/*
 * Builds the title screen: a background, play, exit and shop buttons, three more buttons from the
 * anniu tables, a pair of stacked sound toggles, and a haohuaImg button that opens a payment
 * overlay. init must run first; it creates every actor and wires the listeners through initBase,
 * initOther and ctrlButton_other in that order, because the listener setup indexes the arrays that
 * initOther fills. Pressing play clears the stage and asks MyGameCanvas to switch to state 2,
 * which disposes this screen and starts GameEngine. While state 1 is active, MyGameCanvas calls
 * run each frame, and run drops the payment overlay once GameData.isNew is set.
 */
package com.belreno.GameLogic;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.belreno.GameEntry.GameMain;
import com.belreno.pak.GameConstant;
import com.belreno.util.GameLayer;
import com.belreno.util.GameScreen;
import com.belreno.util.GameStage;
import com.kbz.Actors.ActorImage;

public class GameOpen extends GameScreen implements GameConstant{

	/**
	 * Centre points for the buttons: rows 0 to 2 go to the three anniu buttons in initOther, and
	 * row 3 is shared by both sound toggles, which sit on top of each other.
	 */
	int[][] anniuPos={{33,711},{33,770},{449,711},{449,770}};
	/**
	 * One image id per anniu button; its length (3) sets the size of the anniu array.
	 */
	int[] anniuID={44,45,47};
	/**
	 * Index 0 is the toggle shown while music is on, and index 1 is the one shown while it is off.
	 */
	int[] buttonSoundID={48,46};
	
	ActorImage play;
	ActorImage buttonShop;
	ActorImage[] anniu;
	ActorImage[] buttonSound;

	ActorImage exit;
	ActorImage tui;
	ActorImage sure;
	ActorImage openBGImage;
	
	ActorImage maskActorImage;
	ActorImage haohua;
	
	ActorImage haohuaImg;
	@Override
	public void init() {
		InputListener.setOnePress(true);
		openBGImage = new ActorImage(66, 0, 0, 0,GameLayer.bottom);
		initBase();
		initOther();

	}

	// 这里是付费的地方
	public void haoHua(){
		// Builds a new overlay on every call and overwrites the four fields, so removeHao reaches
		// only the most recently built set.
		maskActorImage = new ActorImage(58, 0, 0, 1000,GameLayer.ui);
		
		haohua = new ActorImage(67, 100, 221, 1000,GameLayer.ui);
		
		// 付款
		sure = new ActorImage(61, 188, 433, 1000,GameLayer.ui);
		sure.setOrigin(sure.getWidth() / 2, sure.getWidth() / 2);
		sure.addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				sure.setScale(0.95f);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				sure.setScale(1f);
				// Confirming sends request 8 through GameMain.myMessage; the overlay stays up
				// until run sees GameData.isNew or the other button is pressed.
				GameMain.myMessage.sendSMS(8);
				super.touchUp(event, x, y, pointer, button);
			}

		});
		// 不付款
		tui = new ActorImage(31, 357, 230, 1000,GameLayer.ui);
		tui.setOrigin(tui.getWidth() / 2, tui.getWidth() / 2);
		tui.addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				tui.setScale(0.95f);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				tui.setScale(1f);
				// Declining only takes the four overlay actors off the stage; haohuaImg stays, so
				// the overlay can be opened again.
				removeHao();
				super.touchUp(event, x, y, pointer, button);
			}

		});
	}

	/**
	 * Removes the four overlay actors, reading the fields as haoHua last set them.
	 */
	public void removeHao(){
		GameStage.removeActor(maskActorImage);
		GameStage.removeActor(haohua);
		GameStage.removeActor(sure);
		GameStage.removeActor(tui);
	}
	
	/**
	 * MyGameCanvas.paint calls this every frame while gameStatus is 1, so once the flag is set the
	 * removal repeats on each frame.
	 */
	public void run() {
		
		// 判断如果已经付款了  就删除这张图片
		if(GameData.isNew){
			removeHao();
			haohuaImg.remove();
		}
		
	}

	@Override
	public void dispose() {

	}

	public void initBase() {
		// Every button here uses the same press feedback: the origin is at the centre, the scale
		// goes to 0.95 on touch down and back to 1 on touch up, so the button shrinks in place.
		exit = new ActorImage(31);
		exit.setCenterPosition(450, 20);
		exit.setOrigin(exit.getWidth() / 2, exit.getHeight() / 2);
		GameStage.addActorToUiLayer(exit);
		

		play = new ActorImage(43);
		play.setCenterPosition(240, 550);
		play.setOrigin(play.getWidth() / 2, play.getHeight() / 2);
		GameStage.addActorToMyStage(GameLayer.ui, play);
		
		play.addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GameData.sound.playSound(0);
				play.setScale(0.95f);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				play.setScale(1f);
				// The layers are cleared before setST(2) so that GameEngine.init starts on an
				// empty stage; setST records 1 as the last state, and stateDispose then runs the
				// close effect on this screen's curStateGroup if it is set.
				GameStage.clearAllLayers();
				MyGameCanvas.myGameCanvas.setST(2);
				super.touchUp(event, x, y, pointer, button);
			}

		});

		

		exit.addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				exit.setScale(0.95f);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				exit.setScale(1f);
				// Hands quitting to GameMain.myMessage; nothing on this screen is torn down first.
				GameMain.myMessage.exit();

				super.touchUp(event, x, y, pointer, button);
			}

		});

		buttonShop = new ActorImage(42);
		buttonShop.setOrigin(buttonShop.getWidth() / 2,
				buttonShop.getHeight() / 2);
		// Unlike the other buttons, this one is placed by its corner rather than by its centre.
		buttonShop.setPosition(5, 500);
		GameStage.addActorToUiLayer(buttonShop);

		buttonShop.addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GameData.sound.playSound(0);
				buttonShop.setScale(0.95f);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				buttonShop.setScale(1f);
				
				// Each press builds a new shop group on the top layer; the back button in GameShop
				// removes it.
				GameShop.initShop();

				super.touchUp(event, x, y, pointer, button);
			}

		});
	}

	public void initOther() {
		// Three buttons, matching anniuID; anniuPos has four rows, and its last row is left for
		// the sound toggles.
		anniu = new ActorImage[anniuID.length];
		for (int i = 0; i < anniu.length; i++) {
			anniu[i] = new ActorImage(anniuID[i]);
			anniu[i].setCenterPosition(anniuPos[i][0], anniuPos[i][1]);
			anniu[i].setOrigin(anniu[i].getWidth() / 2,
					anniu[i].getHeight() / 2);
			GameStage.addActorToUiLayer(anniu[i]);
		}

		// Both toggles share anniuPos[3]; only one is visible at a time, chosen below from
		// isMusicOpen and then swapped by their own listeners.
		buttonSound = new ActorImage[2];
		for (int i = 0; i < buttonSoundID.length; i++) {
			buttonSound[i] = new ActorImage(buttonSoundID[i]);
			buttonSound[i].setCenterPosition(anniuPos[3][0], anniuPos[3][1]);
			GameStage.addActorToUiLayer(buttonSound[i]);
			buttonSound[i].setOrigin(buttonSound[i].getWidth() / 2,
					buttonSound[i].getHeight() / 2);
		}

		
		if (GameData.sound.isMusicOpen) {
			buttonSound[0].setVisible(true);
			buttonSound[1].setVisible(false);
		} else {
			buttonSound[1].setVisible(true);
			buttonSound[0].setVisible(false);
		}
		// Must run after both arrays are filled, because it attaches listeners to anniu[0..2] and
		// buttonSound[0..1].
		ctrlButton_other();
		
		
		// Sits on the map layer at (25,300); pressing it opens the overlay from haoHua, and run
		// removes it once GameData.isNew is set.
		haohuaImg = new ActorImage(68,25,300,1000,GameLayer.map);
		haohuaImg.setOrigin(haohuaImg.getWidth()/2, haohuaImg.getWidth()/2);
		haohuaImg.addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				haohuaImg.setScale(0.95f);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				haohuaImg.setScale(1f);
				
				haoHua();

				super.touchUp(event, x, y, pointer, button);
			}

		});
	}

	public void ctrlButton_other() {
		anniu[0].addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GameData.sound.playSound(0);
				anniu[0].setScale(0.95f);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				anniu[0].setScale(1f);
				// Each press creates a fresh full-screen panel and back button on the top layer;
				// the back button's listener removes exactly those two.
				final ActorImage backAbout = new ActorImage(31);
				final ActorImage based = new ActorImage(64);
				based.setPosition(0, 0);
				backAbout.setCenterPosition(450, 30);
				GameStage.addActorToTopLayer(based);
				GameStage.addActorToTopLayer(backAbout);
				
				backAbout.addListener(new ClickListener() {

					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
						// Instead of scaling, the back button turns gray while held and returns to
						// plain white (1,1,1,1) on release.
						backAbout.setColor(Color.GRAY);
						GameData.sound.playSound(0);
						return super.touchDown(event, x, y, pointer, button);
					}

					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						backAbout.setColor(1, 1, 1, 1);
						GameStage.removeMoreActor(backAbout,based);
						super.touchUp(event, x, y, pointer, button);
					}

				});
				super.touchUp(event, x, y, pointer, button);
			}
		});

		// Hidden from the start; its listener still calls toMore on release.
		anniu[1].setVisible(false);
		anniu[1].addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GameData.sound.playSound(0);
				anniu[1].setScale(0.95f);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				anniu[1].setScale(1f);
				GameMain.myMessage.toMore();
				super.touchUp(event, x, y, pointer, button);
			}
		});

		anniu[2].addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GameData.sound.playSound(0);
				anniu[2].setScale(0.95f);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				anniu[2].setScale(1f);
				final ActorImage backAbout = new ActorImage(31);
				final ActorImage about = new ActorImage(30);
				final ActorImage based = new ActorImage(58);
				based.setPosition(0, 0);
				about.setCenterPosition(240, 400);
				// Centres the close button on the point at about's right edge and about's y, so it
				// overlaps that corner of the panel.
				backAbout.setCenterPosition(about.getX() + about.getWidth(),
						about.getY());
				GameStage.addActorToTopLayer(based);
				GameStage.addActorToTopLayer(about);
				GameStage.addActorToTopLayer(backAbout);

				backAbout.addListener(new ClickListener() {

					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
						backAbout.setColor(Color.GRAY);
						GameData.sound.playSound(0);
						return super.touchDown(event, x, y, pointer, button);
					}

					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						backAbout.setColor(1, 1, 1, 1);
						// Removes all three actors made for this press in one call.
						GameStage.removeMoreActor(about,backAbout,based);
						super.touchUp(event, x, y, pointer, button);
					}

				});
				super.touchUp(event, x, y, pointer, button);
			}
		});

		buttonSound[0].addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GameData.sound.playSound(0);
				buttonSound[0].setScale(0.95f);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				buttonSound[0].setScale(1f);
				// Swaps which toggle shows and turns music and sound effects off together; the
				// other toggle reverses all four steps.
				buttonSound[0].setVisible(false);
				buttonSound[1].setVisible(true);
				GameData.sound.setMusicOpen(false);
				GameData.sound.setSoundOpen(false);
				super.touchUp(event, x, y, pointer, button);
			}
		});

		buttonSound[1].addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GameData.sound.playSound(0);
				buttonSound[1].setScale(0.95f);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				buttonSound[1].setScale(1f);
				buttonSound[1].setVisible(false);
				buttonSound[0].setVisible(true);
				GameData.sound.setMusicOpen(true);
				GameData.sound.setSoundOpen(true);
				super.touchUp(event, x, y, pointer, button);
			}
		});
	}

}
