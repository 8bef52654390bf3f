/*
 * Runs the tree game on the desktop through libGDX's LWJGL3 backend, in a window whose size cannot
 * be changed.
 */
package com.belreno.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.belreno.GameEntry.GameMain;

/** Starts the tree game in a 480x800 window. */
public class DesktopLauncher {
	public static void main(String[] args) {
		// Set before the application starts, so that the game's purchase and exit requests go to
		// DesktopMessage.
		GameMain.myMessage = new DesktopMessage();
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Tree");
		config.setWindowedMode(480, 800);
		config.setResizable(false);
		new Lwjgl3Application(new GameMain(), config);
	}
}
