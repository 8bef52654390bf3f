package com.yg.xmxx.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.yg.xmxx.Game;

/**
 * One diamond of the burst the box gives when taken: it flies out of the box's centre in a random
 * direction and is gone after a second.
 */
public class PlayEffect {
	private float x = 60, y = 480;
	private final float speedX, speedY;
	private float life = 1;

	public PlayEffect() {
		float angle = MathUtils.random(360f);
		float speed = MathUtils.random(100f, 400f);
		speedX = MathUtils.cosDeg(angle) * speed;
		speedY = MathUtils.sinDeg(angle) * speed;
	}

	public void draw(Batch batch) {
		if (life <= 0) {
			return;
		}
		float delta = Gdx.graphics.getDeltaTime();
		life -= delta;
		x += speedX * delta;
		y += speedY * delta;
		batch.draw(Game.assets.prop_diamond, x - 12, y - 12, 24, 24);
	}
}
