package com.yg.xmxx.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.yg.xmxx.Game;

/**
 * The 10x10 star grid, one of five colours a cell. saveData keeps it in the setting, one digit a
 * cell, so that Setting.starGridAlive tells whether one is saved.
 */
public class PopStarWorld extends Actor {
	public static final int SIZE = 10;
	private static final Color[] COLORS = { Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.PURPLE };
	private final int[] grid = new int[SIZE * SIZE];

	public PopStarWorld() {
		setBounds(0, 100, 480, 480);
	}

	/** Makes a new grid. */
	public void reset() {
		for (int i = 0; i < grid.length; i++) {
			grid[i] = MathUtils.random(COLORS.length - 1);
		}
	}

	public void saveData() {
		StringBuilder data = new StringBuilder();
		for (int cell : grid) {
			data.append(cell);
		}
		Game.setting.saveStarGrid(data.toString());
	}

	public void loadSaveData() {
		String data = Game.setting.getStarGrid();
		for (int i = 0; i < grid.length && i < data.length(); i++) {
			grid[i] = data.charAt(i) - '0';
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		for (int i = 0; i < grid.length; i++) {
			batch.setColor(COLORS[grid[i]]);
			batch.draw(Game.assets.star, getX() + i % SIZE * 48 + 2, getY() + i / SIZE * 48 + 2, 44, 44);
		}
		batch.setColor(Color.WHITE);
	}
}
