package com.kbz.Sound;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

/**
 * Stand-in for the kbz framework's sound helper: loads the named sound and music files and plays
 * them by index while sound, or music, is on. The music loops.
 */
public class GameSound {
	public boolean isMusicOpen = true;
	boolean isSoundOpen = true;
	Sound[] sounds;
	Music[] musics;
	int curMusic = -1;

	public void init(String[] soundNames, String[] musicNames) {
		sounds = new Sound[soundNames.length];
		for (int i = 0; i < sounds.length; i++)
			sounds[i] = Gdx.audio.newSound(Gdx.files.internal(soundNames[i]));
		musics = new Music[musicNames.length];
		for (int i = 0; i < musics.length; i++) {
			musics[i] = Gdx.audio.newMusic(Gdx.files.internal(musicNames[i]));
			musics[i].setLooping(true);
		}
	}

	public void playSound(int i) {
		if (isSoundOpen)
			sounds[i].play();
	}

	/** Makes music i the current one; it plays while music is on. */
	public void playMusic(int i) {
		if (curMusic >= 0 && curMusic != i)
			musics[curMusic].stop();
		curMusic = i;
		if (isMusicOpen)
			musics[i].play();
	}

	public void setMusicOpen(boolean open) {
		isMusicOpen = open;
		if (curMusic < 0)
			return;
		if (open)
			musics[curMusic].play();
		else
			musics[curMusic].pause();
	}

	public void setSoundOpen(boolean open) {
		isSoundOpen = open;
	}
}
