/*
 * Builds the shop as a single Group on the top layer: a backdrop, a board, a back button and seven
 * identical buy buttons placed from buyPos. Everything is static and is rebuilt by each initShop
 * call, which overwrites the fields. Each buy button's listener captures its own index and passes
 * it to GameMain.myMessage.sendSMS, so buttons 0 to 6 send requests 0 to 6. The back button
 * removes the whole group at once.
 */
package com.belreno.GameLogic;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.belreno.GameEntry.GameMain;
import com.belreno.pak.GameConstant;
import com.belreno.util.GameStage;
import com.kbz.Actors.ActorImage;

public class GameShop implements GameConstant{
	static int[] buttonBuyID={33,35,36,37,38,34};
	
	/**
	 * Lower-left corners of the buy buttons; its length, 7, fixes how many buttons initShop
	 * creates.
	 */
	static int[][] buyPos={{38,371},{202,371},{373,371},{39,487},{140,487},{269,487},{373,487}};
	
	
	static Group groupShop;
	static ActorImage baseShop;
	static ActorImage shopBoard;
	static ActorImage[] buttonBuy;
	static ActorImage back;
	
	public static void initShop(){
		//进来的时候 就全部加载进来 
		groupShop=new Group();
		GameStage.addActorToTopLayer(groupShop);
		groupShop.setOrigin(240, 400);
		
		baseShop=new ActorImage(58);
		baseShop.setPosition(0, 0);
		groupShop.addActor(baseShop);
		
		shopBoard=new ActorImage(69);
		shopBoard.setCenterPosition(240, 385);
		groupShop.addActor(shopBoard);
		
		//这是返回按钮
		back=new ActorImage(31);
		back.setOrigin(back.getWidth()/2, back.getHeight()/2);
		// Centres the back button 23 units in from the board's right edge and 23 up from its y,
		// which puts it on that corner of the board.
		back.setCenterPosition(shopBoard.getX()+shopBoard.getWidth()-23,shopBoard.getY()+23 );
		groupShop.addActor(back);
		
		buttonBuy=new ActorImage[buyPos.length];
		for (int i = 0; i < buyPos.length; i++) {
			buttonBuy[i]=new ActorImage(60);
			buttonBuy[i].setPosition(buyPos[i][0], buyPos[i][1]);
			groupShop.addActor(buttonBuy[i]);
			buttonBuy[i].setOrigin(buttonBuy[i].getWidth()/2, buttonBuy[i].getHeight()/2);
			// Listeners are wired only after buttonBuy[i] is assigned, because ctrlButton_buy
			// reads the button from the array.
			ctrlButton_buy(i);
		}
		
		back.addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				back.setScale(0.95f);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				back.setScale(1f);
				// Removing the group takes the backdrop, the board and every button off the stage
				// in one step.
				GameStage.removeActor(groupShop);
				super.touchUp(event, x, y, pointer, button);
			}
		});
	}
	
	/**
	 * buttonIndex is final so that the anonymous listener can capture it; for example, the fourth
	 * button, at (39,487), always sends 3.
	 */
	public static void ctrlButton_buy(final int buttonIndex){
		
		buttonBuy[buttonIndex].addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				buttonBuy[buttonIndex].setScale(0.95f);

				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

				buttonBuy[buttonIndex].setScale(1f);
				GameMain.myMessage.sendSMS(buttonIndex);
				System.err.println("--------m:"+buttonIndex);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		
	}
	
	
	
	
}
