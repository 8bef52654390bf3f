/*
 * Fills the 480x800 stage with the game background at fixed coordinates, without using parentAlpha
 * or the actor's position.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.yg.xmxx.Game;

/**
 * The star screen's background.
 */
public class PopStarBg extends Actor {

	public PopStarBg() {
		setBounds(0, 0, 480, 800);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.draw(Game.assets.bg_game, 0, 0, 480, 800);
	}
}
