/*
 * Runs the star game in a 480x800 window. That is the size of GameScreen's StretchViewport, so the
 * first frame is not stretched.
 */
package com.yg.xmxx.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.yg.xmxx.Game;

/** Opens the star game in a 480x800 window. */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("xmxx");
		config.setWindowedMode(480, 800);
		new Lwjgl3Application(new Game(), config);
	}
}
