package com.yg.xmxx.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.yg.xmxx.Game;

/**
 * The prop bar under the grid; reset reads the diamonds the player holds.
 */
public class PopStarProp extends Actor {
	private long diamondAmount;

	public PopStarProp() {
		setBounds(0, 20, 480, 60);
	}

	public void reset() {
		diamondAmount = Game.setting.getDiamondAmount();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.draw(Game.assets.prop_diamond, 20, 30, 48, 40);
		Game.assets.white_font.getData().setScale(1.5f);
		Game.assets.white_font.draw(batch, diamondAmount + Cons.menuShopText1, 80, 62);
	}
}
