/*
 * Holds the saved progress values as static fields and starts background music. initGameData plays
 * music track 0 and then calls initData. On first run, initData writes defaults to
 * MyGameCanvas.saveData before reading every value back.
 */
package com.belreno.GameLogic;

import com.belreno.pak.GameConstant;
import com.kbz.Sound.GameSound;

public class GameData implements GameConstant {

	public static int highScore = 0;
	public static int numRelive = 0;

	public static int numDun = 1;
	public static int numCD = 1;

	static boolean isOpen;
	public static boolean isNew;
	
	// 背景音乐声音文件
	public static GameSound sound;
	
	/**
	 * 初始化数据
	 */
	public static void initGameData() {
		// 初始化背景音乐
		sound = new GameSound();
		// 给一维数组音乐文件赋值
		sound.init(SOUND_NAME, MUSIC_NAME);
		sound.playMusic(0);
		
		initData();
	}
	
	public static void initData() {
		// 从存储器检测是否第一次打开
		isOpen = MyGameCanvas.saveData.getBoolean("isOpen");
		
		if (isOpen) { // 如果是打开，则读取数据
			initLoad();
		} else {
			initFirstSave();
			// Reading after the first save means the fields come from storage in both branches.
			initLoad(); // 初始化数据
		}
	}

	/**
	 * 读档
	 */
	public static void initLoad() {

		// 上次分数
		highScore = MyGameCanvas.saveData.getInteger("highScore");
		numRelive = MyGameCanvas.saveData.getInteger("numRelive");
		numDun = MyGameCanvas.saveData.getInteger("numDun");
		numCD = MyGameCanvas.saveData.getInteger("numCD");
		isNew = MyGameCanvas.saveData.getBoolean("isNew");
	}

	public static void initFirstSave() { // 如果第一次进该游戏
		MyGameCanvas.saveData.putBoolean("isOpen", true);
		// Writes the current static values, so first-run defaults are isNew false, numRelive 0,
		// numDun 1 and numCD 1; flush commits them together.
		MyGameCanvas.saveData.putBoolean("isNew", isNew);
		MyGameCanvas.saveData.putInteger("highScore", 0);
		MyGameCanvas.saveData.putInteger("numRelive", numRelive);
		MyGameCanvas.saveData.putInteger("numDun", numDun);
		MyGameCanvas.saveData.putInteger("numCD", numCD);
		MyGameCanvas.saveData.flush();
	}
}
