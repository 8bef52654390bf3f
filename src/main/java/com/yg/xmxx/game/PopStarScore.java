package com.yg.xmxx.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.yg.xmxx.Game;

/**
 * Level, score and target at the top of the star screen. start begins the next level; saveData
 * and loadSaveData keep level and score in the setting.
 */
public class PopStarScore extends Actor {
	int level, score;

	public PopStarScore() {
		setBounds(0, 640, 480, 160);
	}

	public void reset() {
		level = 0;
		score = 0;
	}

	public void start() {
		level++;
	}

	public void saveData() {
		Game.setting.saveLevel(level);
		Game.setting.saveScore(score);
	}

	public void loadSaveData() {
		level = Game.setting.getSaveLevel();
		score = Game.setting.getSaveScore();
	}

	/** The score that clears the level. */
	private int target() {
		return 1000 + (level - 1) * 2000;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		BitmapFont font = Game.assets.white_font;
		font.getData().setScale(1.5f);
		font.draw(batch, Cons.popStarScoreText2 + level, 20, 770);
		font.draw(batch, Cons.popStarScoreText3 + target(), 240, 770);
		font.draw(batch, score + Cons.popStarScoreText5, 20, 710);
	}
}
