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
 * Help dialog: the rules and props (Cons.MenuHelptext_1 to _8) and a close button.
 */
public class MenuHelp extends Group {
	private static final String[] TEXT = { Cons.MenuHelptext_1, Cons.MenuHelptext_2, Cons.MenuHelptext_3,
			Cons.MenuHelptext_4, Cons.MenuHelptext_5, Cons.MenuHelptext_6, Cons.MenuHelptext_7, Cons.MenuHelptext_8 };

	public MenuHelp() {
		setBounds(0, 0, 480, 800);
		TextureRegionDrawable up = new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_close));
		Button close = new Button(up, up);
		close.setBounds(400, 640, 48, 48);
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
		batch.draw(Game.assets.dialog_bg, 20, 150, 440, 520);
		BitmapFont font = Game.assets.black_font;
		font.getData().setScale(1f);
		for (int i = 0; i < TEXT.length; i++) {
			font.draw(batch, TEXT[i], 40, 620 - 55 * i, 400, Align.left, true);
		}
		super.draw(batch, parentAlpha);
	}
}
