package com.kbz.Actors;

import com.badlogic.gdx.graphics.g2d.Batch;

/** Stand-in for the kbz framework's clipped image: an ActorImage that shows only a rectangle of itself. */
public class ActorClipImage extends ActorImage {
	float clipX, clipY, clipW, clipH;

	public ActorClipImage(int imgId) {
		super(imgId);
		setClip(0, 0, getWidth(), getHeight());
	}

	/** The part shown, in the image's own pixels; the actor's size stays the whole image's. */
	public void setClip(float x, float y, float w, float h) {
		clipX = x;
		clipY = y;
		clipW = w;
		clipH = h;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (clipW > 0 && clipH > 0)
			drawPart(batch, parentAlpha, (int) clipX, (int) clipY, (int) clipW, (int) clipH);
	}
}
