/*
 * Builds the main menu once and keeps it in a static singleton, exposing its panels as static
 * fields so other panels can add or remove each other by name. showScreen creates the screen
 * lazily and hands it to the game's screen holder; exit only drops the reference, so the next
 * showScreen rebuilds every panel. The back key closes an open dialog before it leaves the game.
 */
package com.yg.xmxx.game;

import com.mydefinemmpay.payconfig.PayConfig;
import com.mydefinemmpay.tool.MymmPay;
import com.yg.xmxx.Game;
import com.yg.xmxx.GameScreen;

public class Menu extends GameScreen.MultiScreen {
	public static MenuBg bg;
	public static MenuButton button;
	public static MenuFirework firework;
	public static MenuHelp help;
	public static MenuCdkey cdkey;
	public static MenuShop shop;
	public static MenuPresentNew present;
	public static Loading load;

	public static Menu screen;

	public static void showScreen() {
		if (screen == null) {
			screen = new Menu();
		}
		Game.screen.setScreen(screen);
	}

	public static void exit() {
		screen = null;
	}

	/**
	 * Only bg, button and firework are attached here; help, cdkey, shop and present are built now
	 * but added to the group later by MenuButton's click handler.
	 */
	private Menu() {
		bg = new MenuBg();
		button = new MenuButton();
		firework = new MenuFirework();
		help = new MenuHelp();
		cdkey = new MenuCdkey();
		shop = new MenuShop();
		present = new MenuPresentNew();
		addActor(bg);
		addActor(button);
		addActor(firework);
		// 播放音乐
		Game.player.playMusic(Game.assets.music_bgm);
		// Runs on every construction, so after exit() clears the singleton this call repeats on
		// the next showScreen.
		PayConfig.getInstance().enterGameWinPay();

	}

	@Override
	public void onBackPressed() {
		// Only the first open dialog in this order is closed per press; any other open panel does
		// not stop the exit branch below.
		if (help.getParent() != null) {
			help.remove();
		} else if (cdkey.getParent() != null) {
			cdkey.remove();
		} else if (shop.getParent() != null) {
			shop.remove();
		} else {
			// The timed-box countdown is saved to settings before exit is handed to the pay
			// library.
			Game.setting.setCurrentLeftTime(Game.currentLeftTime);
			MymmPay.getInstance().exitGame();
		}
	}
}
