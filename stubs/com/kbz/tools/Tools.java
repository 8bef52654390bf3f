package com.kbz.tools;

/**
 * Stand-in for the kbz framework's small drawing tools: the camera offset that a scrolling map
 * keeps, and how images are drawn on the stage.
 */
public class Tools {
	/** How far the camera has scrolled from the stage's origin. */
	public static float setOffX, setOffY;
	/** True when the stage's y axis grows downward: images are then drawn flipped to stand upright. */
	public static boolean isYDown;

	public static void initTools(boolean yDown) {
		isYDown = yDown;
		setOffX = 0;
		setOffY = 0;
	}
}
