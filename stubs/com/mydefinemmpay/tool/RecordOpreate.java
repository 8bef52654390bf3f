package com.mydefinemmpay.tool;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the pay SDK wrapper's record store (kept in memory): totalMoey is the money paid
 * so far, in yuan, which MymmPay adds to on each paid answer.
 */
public class RecordOpreate {
	public static final String totalMoey = "totalMoey";
	private static RecordOpreate instance;
	private final Map<String, String> data = new HashMap<String, String>();

	public static RecordOpreate getInstance() {
		if (instance == null)
			instance = new RecordOpreate();
		return instance;
	}

	public String getData(String key) {
		String value = data.get(key);
		return value == null ? "0" : value;
	}

	public void setData(String key, String value) {
		data.put(key, value);
	}
}
