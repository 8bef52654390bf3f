package com.mydefinemmpay.tool;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.badlogic.gdx.Gdx;
import com.mydefinemmpay.mypay.PayConfigMethodInterface;
import com.mydefinemmpay.mypay.PaySuccessInterface;
import com.mydefinemmpay.payconfig.PayConfig;

import java.util.Random;

/**
 * Stand-in for the carrier pay SDK wrapper (also imported as com.mydefinemmpay.mypay.MymmPay):
 * no billing service is reached. Billing answers unpaid; only a test's call to answerPaidForTest
 * makes it answer paid. Exit, pay results, free claims, the wheel and the offers go to the game's
 * registered PayConfigMethodInterface as the SDK would. Without an Android context (the desktop)
 * messages go to the console and leaving closes the libGDX application.
 */
public class MymmPay {
	private static MymmPay instance;
	/** The activity given to init, or null. */
	public Context context;
	/** The channel's offer level: below 2 no offers and no exit dialog. */
	public String Um_Number = "0";
	/** Paid total (RecordOpreate.totalMoey) from which offers stop; set by PayConfig.init. */
	public float limitMoney = 9999;
	private boolean paid;
	private final Random random = new Random();

	public static MymmPay getInstance() {
		if (instance == null)
			instance = new MymmPay();
		return instance;
	}

	public void init(Context context) {
		this.context = context;
	}

	/** Only a test calls this: true makes billing answer paid, false unpaid again. */
	public void answerPaidForTest(boolean paid) {
		this.paid = paid;
	}

	public int getUmNumber() {
		return Integer.valueOf(Um_Number);
	}

	/**
	 * Bills the item whose code (a number, its last two digits the item number n) is given and
	 * answers paySuccess with tag n - 1. A paid answer adds the item's price to the paid total.
	 */
	public void payAll(PaySuccessInterface paySuccess, Object code) {
		String s = String.valueOf(code);
		int tag = Integer.parseInt(s.substring(Math.max(0, s.length() - 2))) - 1;
		if (!paid) {
			paySuccess.doPayFalse(tag);
			return;
		}
		int index = tag - WinPayResult.addPayCode;
		if (index >= 0 && index < WinPayResult.Tmone.length) {
			RecordOpreate record = RecordOpreate.getInstance();
			float total = Float.valueOf(record.getData(RecordOpreate.totalMoey)) + WinPayResult.Tmone[index];
			record.setData(RecordOpreate.totalMoey, String.valueOf(total));
		}
		paySuccess.doPaySuccess(tag);
	}

	/** The back key: the registered hook decides, else the game ends at once. */
	public void exitGame() {
		PayConfigMethodInterface method = PayConfig.getInstance().getMethod();
		if (method != null)
			method.exitGame();
		else
			sureExitGame();
	}

	/** Ends the game: finishes the activity, or on the desktop exits the libGDX application. */
	public void sureExitGame() {
		if (context != null) {
			if (context instanceof Activity)
				((Activity) context).finish();
		} else if (Gdx.app != null) {
			Gdx.app.exit();
		}
	}

	/** Whether an offer pops up now: only where there is a screen (an Android context) for it. */
	public boolean tanLibao() {
		return context != null;
	}

	/** Offers a pack drawn by WinPayResult.LiBaoGL; its result goes to the registered hook. */
	public void showLiBao() {
		payAll(WinPayResult.getInstance(), WinPayResult.LiBao[getRandomNum(WinPayResult.LiBaoGL)]);
	}

	/** Offers the item of the given code (the two flags change nothing here); its result goes to the registered hook. */
	public void windowPay(Object code, boolean flag1, boolean flag2) {
		payAll(WinPayResult.getInstance(), code);
	}

	/** A free claim goes through billing too: the registered hook learns whether it was granted. */
	public void freePay(int time, int coinNum) {
		PayConfigMethodInterface method = PayConfig.getInstance().getMethod();
		if (method != null)
			method.freeResult(paid, time, coinNum);
	}

	/** Spins the wheel with the registered hook's odds and hands it the result. */
	public void winZhuanPan() {
		PayConfigMethodInterface method = PayConfig.getInstance().getMethod();
		if (method != null)
			method.zhuanPanFreePay(getRandomNum(method.getZP()));
	}

	/** A random index, each drawn in proportion to its weight. */
	public int getRandomNum(int[] weights) {
		int sum = 0;
		for (int w : weights)
			sum += w;
		int r = random.nextInt(sum);
		for (int i = 0; i < weights.length; i++) {
			r -= weights[i];
			if (r < 0)
				return i;
		}
		return weights.length - 1;
	}

	public void toastShow(String text) {
		if (context != null)
			Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
		else
			System.out.println(text);
	}
}
