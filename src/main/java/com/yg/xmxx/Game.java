package com.yg.xmxx;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.yg.xmxx.game.Menu;
import com.yg.xmxx.payconfig.PayConfig;

/**
 * The star game's main class. The screens read its statics: the shown screen, the assets, the
 * music player, the saved setting, and the timed box (tier index, seconds left per tier, coins per
 * tier, seconds left now, whether it can be taken).
 */
public class Game implements ApplicationListener {
	public static GameScreen screen;
	public static Assets assets;
	public static Player player;
	public static Setting setting;

	/** Box tier now; the box is gone once it reaches presentCoint.length. */
	public static long index;
	/** Seconds to wait for each tier. */
	public static int[] presentCoint = { 60, 180, 300, 600, 1200 };
	/** Coins each tier gives; the last entry is the one named as "next" after the last tier. */
	public static int[] coin = { 5, 10, 20, 30, 50, 50 };
	public static boolean canTake;
	public static float currentLeftTime;

	@Override
	public void create() {
		assets = new Assets();
		setting = new Setting();
		player = new Player();
		player.setEnabled(setting.isPlayerEnabled());
		new PayConfig();
		index = setting.getPresentIndex();
		if (index < presentCoint.length) {
			currentLeftTime = setting.getCurrentLeftTime(presentCoint[(int) index]);
		}
		canTake = false;
		screen = new GameScreen();
		Menu.showScreen();
	}

	@Override
	public void render() {
		float delta = Gdx.graphics.getDeltaTime();
		if (index < presentCoint.length && !canTake) {
			currentLeftTime -= delta;
			if (currentLeftTime <= 0) {
				currentLeftTime = 0;
				canTake = true;
			}
		}
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		screen.render(delta);
	}

	@Override
	public void resize(int width, int height) {
		screen.resize(width, height);
	}

	@Override
	public void pause() {
		screen.pause();
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		screen.dispose();
		assets.dispose();
	}
}
