package com.belreno.pak;

/**
 * The game's sound and music files. Sounds: 0 button and chop, 1 and 2 spare, 3 game over.
 */
public interface GameConstant {
	String[] SOUND_NAME = { "sound/click.wav", "sound/chop.wav", "sound/hit.wav", "sound/over.wav" };
	String[] MUSIC_NAME = { "music/bg.wav" };
}
