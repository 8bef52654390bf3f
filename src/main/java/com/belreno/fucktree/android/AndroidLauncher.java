package com.belreno.fucktree.android;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.belreno.GameEntry.GameMain;
import com.belreno.GameLogic.GameData;
import com.belreno.GameLogic.GameEngine;
import com.belreno.GameLogic.MyGameCanvas;
import com.mydefinemmpay.mypay.PaySuccessInterface;
import com.mydefinemmpay.tool.MymmPay;

/**
 * The tree game on the phone: runs GameMain in libGDX's Android backend. Its handler takes the
 * requests MyAndiroMessage sends (Message.what): 20 exits, any other is a purchase asked of the
 * pay SDK, and a paid one grants its item through GameData and saves it. The answer to 7, paid
 * or not, hands the relive panel back to the game.
 */
public class AndroidLauncher extends AndroidApplication {
	public static AndroidLauncher me;

	/** What purchase request i grants: {shields, time items, relives}. 8, the deluxe pack, sets isNew. */
	static final int[][] ITEMS = { { 3, 0, 0 }, { 0, 3, 0 }, { 0, 0, 3 }, { 10, 0, 0 }, { 0, 10, 0 },
			{ 0, 0, 10 }, { 10, 10, 10 }, { 0, 0, 1 }, { 0, 0, 0 } };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		me = this;
		GameMain.myMessage = new MyAndiroMessage();
		GameMain.myMessage.smsInit();
		MymmPay.getInstance().init(this);
		initialize(new GameMain(), new AndroidApplicationConfiguration());
		// Set after initialize, which makes the backend's own handler; this one still runs posts.
		handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 20)
					exit();
				else
					MymmPay.getInstance().payAll(new PaySuccessInterface() {
						@Override
						public void doPaySuccess(int tag) {
							grant(tag);
							answered(tag);
						}

						@Override
						public void doPayFalse(int tag) {
							answered(tag);
						}
					}, String.valueOf(msg.what + 1));
			}
		};
	}

	/** Once relive request 7 is answered, the game's relive panel takes input again. */
	static void answered(int i) {
		if (i == 7)
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					GameEngine.engine.reliveAnswered();
				}
			});
	}

	/** Grants paid request i and saves it. */
	static void grant(int i) {
		GameData.numDun += ITEMS[i][0];
		GameData.numCD += ITEMS[i][1];
		GameData.numRelive += ITEMS[i][2];
		if (i == 8)
			GameData.isNew = true;
		MyGameCanvas.saveData.putInteger("numDun", GameData.numDun);
		MyGameCanvas.saveData.putInteger("numCD", GameData.numCD);
		MyGameCanvas.saveData.putInteger("numRelive", GameData.numRelive);
		MyGameCanvas.saveData.putBoolean("isNew", GameData.isNew);
		MyGameCanvas.saveData.flush();
	}
}
