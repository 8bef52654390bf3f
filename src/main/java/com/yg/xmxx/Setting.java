/*
 * Wraps one libGDX Preferences store with typed getters and setters for the star game's saved
 * state. That state is the sound switch, the diamond and prop counts, the saved level, score and
 * grid, and the timed box's tier and remaining seconds. Each getter gives its own default for a
 * missing key, so a first run reads 0, true or an empty grid.
 */
package com.yg.xmxx;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/** The saved setting (libGDX preferences "xmxxSetting"); every set is flushed at once. */
public class Setting {
	private final Preferences prefs = Gdx.app.getPreferences("xmxxSetting");

	public boolean isPlayerEnabled() {
		return prefs.getBoolean("playerEnabled", true);
	}

	public void setPlayerEnabled(boolean enabled) {
		prefs.putBoolean("playerEnabled", enabled).flush();
	}

	public long getDiamondAmount() {
		return prefs.getLong("diamond", 0);
	}

	public void setDiamondAmount(long amount) {
		prefs.putLong("diamond", amount).flush();
	}

	public int getChanziAmount() {
		return prefs.getInteger("chanzi", 0);
	}

	public void setChanzi(int amount) {
		prefs.putInteger("chanzi", amount).flush();
	}

	public int getPaintAmount() {
		return prefs.getInteger("paint", 0);
	}

	public void setPaint(int amount) {
		prefs.putInteger("paint", amount).flush();
	}

	public int getXuanzhuanAmount() {
		return prefs.getInteger("xuanzhuan", 0);
	}

	public void setXuanzhuan(int amount) {
		prefs.putInteger("xuanzhuan", amount).flush();
	}

	public int getSaveLevel() {
		return prefs.getInteger("saveLevel", 0);
	}

	public void saveLevel(int level) {
		prefs.putInteger("saveLevel", level).flush();
	}

	public int getSaveScore() {
		return prefs.getInteger("saveScore", 0);
	}

	public void saveScore(int score) {
		prefs.putInteger("saveScore", score).flush();
	}

	/** The saved star grid, one digit a cell; empty when none is saved. */
	public String getStarGrid() {
		return prefs.getString("starGrid", "");
	}

	public void saveStarGrid(String grid) {
		prefs.putString("starGrid", grid).flush();
	}

	public boolean starGridAlive() {
		// Any non-empty string counts as a saved grid; its content is not checked here.
		return getStarGrid().length() > 0;
	}

	public boolean showPresent() {
		return prefs.getBoolean("showPresent", true);
	}

	public void fadePresent() {
		prefs.putBoolean("showPresent", false).flush();
	}

	public long getPresentIndex() {
		// A first run reads 0, the first box tier.
		return prefs.getLong("presentIndex", 0);
	}

	public void setPresentIndex(long index) {
		prefs.putLong("presentIndex", index).flush();
	}

	public float getCurrentLeftTime(float defaultTime) {
		// The caller passes the tier's full wait as the fallback; Game.create passes
		// presentCoint[index], so tier 0 starts at 60 seconds when no time is saved.
		return prefs.getFloat("currentLeftTime", defaultTime);
	}

	public void setCurrentLeftTime(float time) {
		prefs.putFloat("currentLeftTime", time).flush();
	}
}
