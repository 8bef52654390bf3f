/*
 * Shows a modal gift dialog with a full-screen shadow, panel, title, diamond icon and price text,
 * and puts the close and claim buttons on top. Claim calls PayUtil.pay with PAY_01; only when it
 * returns true are 10 diamonds added, the gift entry removed from the menu and from settings, a
 * toast shown and the dialog closed. On a false return the dialog stays open and nothing changes.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.mydefinemmpay.tool.WinPayResult;
import com.yg.xmxx.AndroidLauncher;
import com.yg.xmxx.Game;
import com.yg.xmxx.pay.PayUtil;

public class MenuPresent extends Group {

	private Button close, lingqu;
	private ClickListener listener;
	private BitmapFont black_font, blue_font;

	private Texture shadow;
	private Texture dialog_bg;
	private Texture title_bg;

	private Texture dialog_title_present;
	private Texture diamond;

	public MenuPresent() {
		setBounds(0, 0, 480, 800);
		black_font = Game.assets.black_font;
		blue_font = Game.assets.blue_font;

		shadow = Game.assets.dialog_shadow;
		dialog_bg = Game.assets.dialog_bg2;
		title_bg = Game.assets.dialog_title_bg;

		dialog_title_present = Game.assets.dialog_title_present;
		diamond = Game.assets.prop_diamond;
		initButton();
	}

	private void initButton() {
		listener = new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Actor actor = event.getListenerActor();
				if (actor == close) {
					remove();
				} else if (actor == lingqu) {
					// pay is used as a blocking call whose boolean result decides whether to grant
					// the reward.
					if (PayUtil.pay(PayUtil.PAY_01, AndroidLauncher.context)) {
						Game.setting.setDiamondAmount(Game.setting
								.getDiamondAmount() + 10);
						// Depends on the Menu singleton having been built, since Menu.button is
						// assigned only in Menu's constructor.
						Menu.button.fadePresent();
						// Clears the gift flag in settings too, not only the actor on the current
						// menu.
						Game.setting.fadePresent();
						AndroidLauncher.showToast(Cons.LINQU);
						remove();
					}
				}
			}
		};
		{
			TextureRegionDrawable down = new TextureRegionDrawable(
					new TextureRegion(Game.assets.dialog_close));
			close = new Button(down, down);
			close.setBounds(330, 570, 48, 48);
			close.addListener(listener);
			addActor(close);
		}
		{
			TextureRegionDrawable up = new TextureRegionDrawable(
					new TextureRegion(Game.assets.dialog_lingqu));
			lingqu = new Button(up, up);
			lingqu.setBounds(110, 210, 260, 90);
			lingqu.addListener(listener);
			addActor(lingqu);
		}

	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The background layers are drawn before super.draw, so the buttons end up above them; the
		// shadow covers the whole 480×800 screen.
		batch.draw(shadow, 0, 0, 480, 800);
		batch.draw(dialog_bg, 50, 200, 380, 400);
		batch.draw(title_bg, 17, 510, 446, 130);

		batch.draw(dialog_title_present, 153, 575, 174, 54);

		batch.draw(diamond, 270, 460, 48, 48);

		// Scale is set on each draw because the fonts are shared through Game.assets and other
		// code changes their scale.
		blue_font.setScale(1.2f);
		// "10" is fixed text that matches the 10 diamonds granted in the listener; change both
		// together.
		blue_font.draw(batch, "10", 210, 495);
		blue_font.draw(batch, "0.1", 220, 422);

		black_font.setScale(1f);
		black_font.draw(batch, Cons.MenuPresentText_2, 140, 420);// 只要
		black_font.draw(batch, Cons.MenuPresentText_3, 280, 420);// 元喔！

		black_font.setScale(.5f);
		black_font.drawWrapped(batch, WinPayResult.MenuPresentText_1, 110,
				325, 280);
		super.draw(batch, parentAlpha);
	}
}
