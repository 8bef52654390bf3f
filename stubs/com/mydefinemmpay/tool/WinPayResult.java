package com.mydefinemmpay.tool;

import com.mydefinemmpay.mypay.PayConfigMethodInterface;
import com.mydefinemmpay.mypay.PaySuccessInterface;
import com.mydefinemmpay.payconfig.PayConfig;

/**
 * Stand-in for the pay SDK wrapper's item table and result window. Pay codes are numbered from
 * "001"; code n answers with tag n - 1, and coin and Tmone are indexed by tag - addPayCode. Shop rows
 * are the figures the star game's shop shows: buy mai, get song more, for money yuan. Results are
 * handed on to the game's registered PayConfigMethodInterface.
 */
public class WinPayResult implements PaySuccessInterface {
	public static String coinName = "钻石";
	public static int addPayCode = 0;
	public static int[] mai = { 10, 25, 45, 100, 150, 200, 300 };
	public static int[] song = { 5, 10, 15, 30, 60, 100, 150 };
	public static int[] money = { 2, 4, 6, 10, 15, 20, 30 };
	/** Price in yuan, by the same index as coin. */
	public static int[] Tmone = money;
	/** The new player's pack, after the shop rows. */
	public static String xinshou = "008";
	public static String MenuPresentText_1 = "新手礼包：立得10" + coinName + "，可在商店购买更多。";
	/** The packs an offer picks from, with their weights. */
	public static String[] LiBao = { "004", "006", "007" };
	public static int[] LiBaoGL = { 40, 30, 30 };

	public int shopItemNum = 7;
	public String[] shopCode = { "001", "002", "003", "004", "005", "006", "007" };
	public String rmb10 = "004";
	public String rmb20 = "006";
	public String rmb30 = "007";
	/** Coins granted: each shop row's bought and given coins, then the new player's 10. */
	public int[] coin = new int[shopItemNum + 1];

	private static WinPayResult instance;

	public static WinPayResult getInstance() {
		if (instance == null)
			instance = new WinPayResult();
		return instance;
	}

	private WinPayResult() {
		for (int i = 0; i < shopItemNum; i++)
			coin[i] = mai[i] + song[i];
		coin[shopItemNum] = 10;
	}

	@Override
	public void doPaySuccess(int tag) {
		PayConfigMethodInterface method = PayConfig.getInstance().getMethod();
		if (method != null)
			method.doPaySuccess(tag);
	}

	@Override
	public void doPayFalse(int tag) {
		PayConfigMethodInterface method = PayConfig.getInstance().getMethod();
		if (method != null)
			method.doPayFalse(tag);
	}

	@Override
	public void doPayCancel(int tag) {
		PayConfigMethodInterface method = PayConfig.getInstance().getMethod();
		if (method != null)
			method.doPayCancel(tag);
	}
}
