/*
 * Draws the menu background over the whole 480x800 stage at fixed coordinates, ignoring the
 * actor's position.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.yg.xmxx.Game;

/**
 * The menu's background.
 */
public class MenuBg extends Actor {

	public MenuBg() {
		setBounds(0, 0, 480, 800);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.draw(Game.assets.bg_menu, 0, 0, 480, 800);
	}
}
