/*
 * Draws a dimming shadow over the whole screen, then a box with a centred title, then any children
 * on top.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Align;
import com.yg.xmxx.Game;

/**
 * The pause overlay the back key toggles on the star screen.
 */
public class PopStarPause extends Group {

	public PopStarPause() {
		setBounds(0, 0, 480, 800);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.draw(Game.assets.dialog_shadow, 0, 0, 480, 800);
		batch.draw(Game.assets.dialog_bg, 90, 330, 300, 140);
		// The black font is shared with other drawers, so its scale is set here just before use.
		Game.assets.black_font.getData().setScale(2f);
		Game.assets.black_font.draw(batch, "Pause", 90, 415, 300, Align.center, false);
		super.draw(batch, parentAlpha);
	}
}
