package com.kbz.tools;

/** Stand-in for the kbz framework's hit-area helper: only the switch that shows hit rectangles. */
public class PolygonHit {
	public static boolean isShowRect;

	public static void setShowRect(boolean show) {
		isShowRect = show;
	}
}
