package com.kbz.Actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.IntMap;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.kbz.tools.Tools;

/**
 * Stand-in for the kbz framework's image actor: draws the image with the given id
 * (image/&lt;id&gt;.png), sized to it, with the actor's colour, scale and rotation.
 */
public class ActorImage extends Actor {
	static final IntMap<Texture> textures = new IntMap<Texture>();
	protected final Texture texture;
	boolean flipX;

	public ActorImage(int imgId) {
		if (!textures.containsKey(imgId))
			textures.put(imgId, new Texture(Gdx.files.internal("image/" + imgId + ".png")));
		texture = textures.get(imgId);
		setSize(texture.getWidth(), texture.getHeight());
	}

	/** Placed with its top left corner at (x, y) and added to the layer at that index. */
	public ActorImage(int imgId, int x, int y, int layIndex, GameLayer layer) {
		this(imgId);
		setPosition(x, y);
		GameStage.addActorByLayIndex(this, layIndex, layer);
	}

	public ActorImage(int imgId, int x, int y, Group group) {
		this(imgId);
		setPosition(x, y);
		group.addActor(this);
	}

	public void setCenterPosition(float x, float y) {
		setPosition(x - getWidth() / 2, y - getHeight() / 2);
	}

	public float getCenterX() {
		return getX() + getWidth() / 2;
	}

	public float getCenterY() {
		return getY() + getHeight() / 2;
	}

	/** Mirrors the image left to right. */
	public void setFlipX(boolean flip) {
		flipX = flip;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		drawPart(batch, parentAlpha, 0, 0, (int) getWidth(), (int) getHeight());
	}

	/** Draws the part of the image at (x, y, w, h), in the image's own pixels, where it lies. */
	protected void drawPart(Batch batch, float parentAlpha, int x, int y, int w, int h) {
		Color c = getColor();
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		batch.draw(texture, getX() + x, getY() + y, getOriginX() - x, getOriginY() - y, w, h, getScaleX(),
				getScaleY(), getRotation(), x, y, w, h, flipX, Tools.isYDown);
	}
}
