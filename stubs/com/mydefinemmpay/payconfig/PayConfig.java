package com.mydefinemmpay.payconfig;

import com.mydefinemmpay.mypay.PayConfigMethodInterface;
import com.mydefinemmpay.tool.MymmPay;

/**
 * Stand-in for the pay SDK wrapper's config hub: it holds the game's registered
 * PayConfigMethodInterface and hands the SDK's events on to it.
 */
public class PayConfig {
	private static PayConfig instance;
	private PayConfigMethodInterface method;

	public static PayConfig getInstance() {
		if (instance == null)
			instance = new PayConfig();
		return instance;
	}

	/** Registers the game's hook; its spending limit for the current Um_Number applies. */
	public void init(PayConfigMethodInterface method) {
		this.method = method;
		float[] limits = method.getlimitMoney();
		MymmPay pay = MymmPay.getInstance();
		pay.limitMoney = limits[Math.min(pay.getUmNumber(), limits.length - 1)];
	}

	/** The registered hook, or null when no game registered one. */
	public PayConfigMethodInterface getMethod() {
		return method;
	}

	/** Entering the game: the registered hook decides which offer shows. */
	public void enterGameWinPay() {
		if (method != null)
			method.enterGameWinPay();
	}
}
