package com.mydefinemmpay.mypay;

/**
 * Stand-in for the pay SDK wrapper's hook that a game registers through
 * com.mydefinemmpay.payconfig.PayConfig.init: the SDK hands it exit requests, pay results, free
 * claims, the wheel and the start offers.
 */
public interface PayConfigMethodInterface extends PaySuccessInterface {
	void freeResult(boolean isSuc, int time, int coinNum);

	void signResult(int date);

	void winPayExitPay();

	void zhuanPanFreePay(int type);

	void startGameWinPay();

	void enterGameWinPay();

	void exitGame();

	float[] getlimitMoney();

	int[] getZP();

	void xycj(int code);

	void winExitGame();
}
