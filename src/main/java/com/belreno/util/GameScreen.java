package com.belreno.util;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * A game state: init when it is shown, run once a frame. Its actors live on GameStage.
 */
public abstract class GameScreen implements Screen {
	/** The group the screen effects act on. */
	public Group curStateGroup = new Group();

	public abstract void init();

	public abstract void run();

	@Override
	public void show() {
		init();
	}

	@Override
	public void render(float delta) {
		run();
	}

	@Override
	public void resize(int width, int height) {
		GameStage.getStage().getViewport().update(width, height, true);
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
	}
}
