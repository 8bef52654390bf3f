package com.yg.xmxx;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/**
 * The 480x800 stage that shows one MultiScreen at a time. The back key (Escape on the desktop)
 * goes to the shown screen's onBackPressed, the app's pause to its pause.
 */
public class GameScreen {

	/** A whole screen: a group with the back and pause hooks. */
	public static class MultiScreen extends Group {
		public MultiScreen() {
			setBounds(0, 0, 480, 800);
		}

		public void onBackPressed() {
		}

		public void pause() {
		}
	}

	public final Stage stage;
	private MultiScreen current;

	public GameScreen() {
		stage = new Stage(new StretchViewport(480, 800));
		stage.addListener(new InputListener() {
			@Override
			public boolean keyDown(InputEvent event, int keycode) {
				if ((keycode == Keys.BACK || keycode == Keys.ESCAPE) && current != null) {
					current.onBackPressed();
					return true;
				}
				return false;
			}
		});
		Gdx.input.setCatchKey(Keys.BACK, true);
		Gdx.input.setInputProcessor(stage);
	}

	public void setScreen(MultiScreen screen) {
		if (current != null) {
			current.remove();
		}
		current = screen;
		stage.addActor(screen);
	}

	public void render(float delta) {
		stage.act(delta);
		stage.draw();
	}

	public void resize(int width, int height) {
		stage.getViewport().update(width, height, true);
	}

	public void pause() {
		if (current != null) {
			current.pause();
		}
	}

	public void dispose() {
		stage.dispose();
	}
}
