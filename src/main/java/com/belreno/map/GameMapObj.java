package com.belreno.map;

import com.kbz.Actors.ActorImage;

/** An object of the map: an image with its top left corner at (x, y). */
public class GameMapObj extends ActorImage {
	public int y;

	public GameMapObj(int imgId, int x, int y) {
		super(imgId);
		this.y = y;
		setPosition(x, y);
	}
}
