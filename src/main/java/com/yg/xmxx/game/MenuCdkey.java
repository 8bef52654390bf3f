package com.yg.xmxx.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.yg.xmxx.Game;

/**
 * Redeem-code dialog: how to redeem (Cons.text_1, text_2), the service number and a close button.
 */
public class MenuCdkey extends Group {

	public MenuCdkey() {
		setBounds(0, 0, 480, 800);
		TextureRegionDrawable up = new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_close));
		Button close = new Button(up, up);
		close.setBounds(400, 540, 48, 48);
		close.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				remove();
			}
		});
		addActor(close);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.draw(Game.assets.dialog_shadow, 0, 0, 480, 800);
		batch.draw(Game.assets.dialog_bg2, 20, 250, 440, 320);
		BitmapFont font = Game.assets.black_font;
		font.getData().setScale(1f);
		font.draw(batch, Cons.text_1, 40, 520, 400, Align.left, true);
		font.draw(batch, Cons.text_2, 40, 420, 400, Align.left, true);
		font.draw(batch, Cons.SERVER_NUM, 40, 320, 400, Align.left, true);
		super.draw(batch, parentAlpha);
	}
}
