/*
 * Builds and lays out the main menu's buttons, sharing one click listener that tells them apart by
 * the listener actor. Start and continue open the game in new or continue mode, while shop, help,
 * redeem and gift add the matching static Menu panel to this group's parent. The sound toggle
 * syncs the player and settings. A spinning timed box lets the player claim the next coin tier
 * from Game.coin, advancing Game.index and resetting Game.currentLeftTime from Game.presentCoint.
 * The countdown is drawn from currentLeftTime, which this class only sets when a tier is claimed.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.mydefinemmpay.tool.MymmPay;
import com.mydefinemmpay.tool.WinPayResult;
import com.yg.xmxx.Game;

import java.util.ArrayList;
import java.util.List;

public class MenuButton extends Group {

	private Button start, ctnu, shop, sound, cdkey,box_limit;
	private Button help;
	private Actor presentActor,box_bg;
	public static boolean canChange = true;
	private ClickListener listener;
	/**
	 * Effects drawn every frame by box_bg; a claim replaces the list with 100 new ones.
	 */
	List<PlayEffect> pel;
	/**
	 * Frames the claim message still has to show; box_bg counts it down once per draw.
	 */
	int tipFrames=0;

	/**
	 * The textures must be assigned before initButton, since presentActor's and this group's draw
	 * methods read them.
	 */
	public MenuButton() {
		setBounds(0, 0, 480, 800);
		present = Game.assets.button_present;
		bg_menu_new = Game.assets.bg_menu_new;
		initButton();
	}

	private Texture present, bg_menu_new;

	private void initButton() {
		listener = new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Actor actor = event.getListenerActor();

				if (actor == start) {
					PopStar.showScreen(PopStar.Mode_NewGame);
				} else if (actor == ctnu) {
					PopStar.showScreen(PopStar.Mode_CtnuGame);
				} else if (actor == shop) {
					getParent().addActor(Menu.shop);
				} else if (actor == help) {
					getParent().addActor(Menu.help);
				} else if (actor == sound) {
					// Button toggles its checked state in its own listener, registered in its
					// constructor, so isChecked here already gives the new state.
					if (sound.isChecked()) {
						// 选中状态
						Game.player.setEnabled(true);
						Game.player.playMusic(Game.assets.music_bgm);
						Game.setting.setPlayerEnabled(true);
					} else {
						// 非选中状态
						Game.player.setEnabled(false);
						Game.player.stopMusic();
						Game.setting.setPlayerEnabled(false);
					}
				} else if (actor == cdkey) {
					getParent().addActor(Menu.cdkey);
				} else if (actor == presentActor) {
					getParent().addActor(Menu.present);
				}else if(actor==box_limit){
					// 领取限时宝箱奖励，并切换到下一档
					if(Game.index<Game.presentCoint.length&&Game.canTake){
						Game.canTake=false;
						pel=new ArrayList<PlayEffect>();
						for(int i=0;i<100;i++){
							PlayEffect pe=new PlayEffect();
							pel.add(pe);
						}
						tipFrames=0;
						// The index is advanced before the reward is read, so coin[index-1] is the
						// tier just claimed and coin[index] the next; for example, index 0 becomes
						// 1, pays coin[0] and announces coin[1].
						Game.index++;
						Game.setting.setDiamondAmount(Game.setting.getDiamondAmount()+Game.coin[(int)Game.index-1]);
						MymmPay.getInstance().toastShow("恭喜获得"+Game.coin[(int)Game.index-1]+WinPayResult.coinName+"，下次将获得"+Game.coin[(int)Game.index]+WinPayResult.coinName);
						// The countdown is reset to the next tier's time and saved only while
						// tiers remain.
						if(Game.index<Game.presentCoint.length){
							Game.currentLeftTime=Game.presentCoint[(int)Game.index];
							Game.setting.setCurrentLeftTime(Game.currentLeftTime);
						}
						// The new tier index is stored in settings.
						Game.setting.setPresentIndex(Game.index);
					}
				}
			}
		};

		{
			TextureRegionDrawable up = new TextureRegionDrawable(
					new TextureRegion(Game.assets.button_start));

			start = new Button(up, up);
		}

		{
			TextureRegionDrawable up = new TextureRegionDrawable(
					new TextureRegion(Game.assets.button_ctnu));

			ctnu = new Button(up, up);
		}

		{
			TextureRegionDrawable up = new TextureRegionDrawable(
					new TextureRegion(Game.assets.button_shop));

			shop = new Button(up, up);
		}

		{
			TextureRegionDrawable up = new TextureRegionDrawable(
					new TextureRegion(Game.assets.button_help));

			help = new Button(up, up);
		}

		{
			TextureRegionDrawable up = new TextureRegionDrawable(
					new TextureRegion(Game.assets.button_cdkey));
			
			cdkey = new Button(up, up);
		}
		

		{
			TextureRegionDrawable up = new TextureRegionDrawable(
					new TextureRegion(Game.assets.button_sound_off));
			TextureRegionDrawable down = new TextureRegionDrawable(
					new TextureRegion(Game.assets.button_sound_on));

			// The third drawable is the checked image, so the sound-on texture shows while checked
			// and sound-off while unchecked.
			sound = new Button(up, up, down);

			if (Game.setting.isPlayerEnabled()) {
				sound.setChecked(true);
			}
		}

		presentActor = new Actor() {
			@Override
			public void draw(Batch batch, float parentAlpha) {				
				batch.draw(present, getX(), getY(), getWidth(), getHeight());
			}
		};
		TextureRegion boxRegion=new TextureRegion(Game.assets.box_gh);
		pel=new ArrayList<PlayEffect>();
		box_bg=new Actor(){
			@Override
			public void draw(Batch batch, float parentAlpha) {
				// Once every tier is claimed, nothing in this actor is drawn: no box, no effects
				// and no timer.
				if(Game.index<Game.presentCoint.length){	
					// Only the box image uses the actor's rotation, about its centre (90, 80); the
					// effects and text are drawn at fixed coordinates, so they do not spin.
					if(Game.canTake)
						batch.draw(boxRegion,getX(), getY(), getOriginX()+getWidth()/2,getOriginY()+getHeight()/2, getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
					for(int i=0;i<pel.size();i++){
						pel.get(i).draw(batch);
					}
					if(tipFrames>0){
						tipFrames--;
						if(Game.index<Game.presentCoint.length)
							Game.assets.black_font.draw(batch, "恭喜获得"+Game.coin[(int)Game.index-1]+"金币，下次将获得"+Game.coin[(int)Game.index]+"金币", 100, 200);
					}
					// 剩余时间，格式 分:秒
					Game.assets.black_font.getData().setScale(0.5f);
					// Worked example: 125 seconds gives fen 2 and miao 5, shown after padding as
					// "02:05".
					int fen=(int)(Game.currentLeftTime/60);
					int miao=(int)(Game.currentLeftTime%60);
					String f,m;
					if(fen<10)
						f="0"+fen;
					else
						f=fen+"";
					if(miao<10)
						m="0"+miao;
					else
						m=miao+"";
					Game.assets.black_font.draw(batch, f+":"+m, 40, 440);
				}
			}
		};
		// box_limit has the same bounds and is added after box_bg, so the button lies on top and
		// takes the touches, while box_bg only draws.
		box_bg.setBounds(-30, 400, 180, 160);
		RotateByAction rotate=Actions.rotateBy(90, 1);
		// Turns 90 degrees per second, for ever.
		RepeatAction repeat=Actions.repeat(RepeatAction.FOREVER, rotate);
		box_bg.addAction(repeat);
		addActor(box_bg);
		{
			TextureRegionDrawable up=new TextureRegionDrawable(new TextureRegion(Game.assets.box_bx));
			box_limit=new Button(up,up);
			box_limit.setBounds(-30, 400, 180, 160);
		}
		box_limit.addListener(listener);
		addActor(box_limit);
		{
			// The pulse keeps the centre fixed: large is 370+104/2 = 422 by 440+94/2 = 487, and
			// small is 380.5+83/2 = 422 by 449.5+75/2 = 487.
			Action xiao=Actions.parallel(Actions.sizeTo(83, 75, 1),Actions.moveTo(380.5f, 449.5f, 1));
			Action da=Actions.parallel(Actions.sizeTo(104, 94, 1),Actions.moveTo(370, 440, 1));
			presentActor.addAction(Actions.forever(Actions.sequence(xiao,da)));
		}

		start.setBounds(86, 400, 308, 71);
		ctnu.setBounds(86, 300, 308, 71);
		shop.setBounds(86, 200, 308, 71);
		help.setBounds(30, 30, 64, 64);
		sound.setBounds(30, 100, 64, 64);
		cdkey.setBounds(380, 30, 77, 67);
		presentActor.setBounds(370, 440, 104, 94);

		start.addListener(listener);
		ctnu.addListener(listener);
		shop.addListener(listener);
		help.addListener(listener);
		sound.addListener(listener);
		cdkey.addListener(listener);
		presentActor.addListener(listener);
		
		addActor(start);
		addActor(ctnu);
		addActor(shop);
		addActor(help);
		addActor(cdkey);
		
		
		addActor(sound);
		// The gift entry is attached only when settings allow it; fadePresent removes it later in
		// the session.
		if (Game.setting.showPresent()) {
			addActor(presentActor);
		}
		
		
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The badge texture is drawn after the children, so it sits on top of the buttons.
		super.draw(batch, parentAlpha);
		batch.draw(bg_menu_new, 320, 250, 54, 25);
	}
	
	/**
	 * Called by the gift dialog after a successful purchase to take the entry off the live menu.
	 */
	public void fadePresent() {
		presentActor.remove();
	}
}
