/*
 * Holds whether background music may play, and remembers the last track started so that it can be
 * stopped.
 */
package com.yg.xmxx;

import com.badlogic.gdx.audio.Music;

/** Plays the background music while sound is on. */
public class Player {
	private boolean enabled = true;
	private Music music;

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void playMusic(Music music) {
		// While disabled, nothing starts, and the track remembered earlier is kept.
		if (!enabled) {
			return;
		}
		this.music = music;
		music.setLooping(true);
		music.play();
	}

	public void stopMusic() {
		if (music != null) {
			music.stop();
		}
	}
}
