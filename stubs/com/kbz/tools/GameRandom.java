package com.kbz.tools;

import com.badlogic.gdx.math.MathUtils;

/** Stand-in for the kbz framework's random helper. */
public class GameRandom {
	/** True with the given chance in percent. */
	public static boolean isSuccess(int percent) {
		return MathUtils.random(99) < percent;
	}
}
