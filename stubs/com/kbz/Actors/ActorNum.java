package com.kbz.Actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.kbz.tools.Tools;

/**
 * Stand-in for the kbz framework's number actor: draws a whole number at (x, y), its top left
 * corner there (anchor 0) or its centre (anchor 1), in the style of its type (0 small white,
 * 1 large yellow, 2 medium orange), with libGDX's own font.
 */
public class ActorNum extends Actor {
	static final float[] SCALE = { 1.5f, 3f, 2f };
	static final Color[] COLOR = { Color.WHITE, Color.YELLOW, Color.ORANGE };
	static BitmapFont font;
	static final GlyphLayout layout = new GlyphLayout();
	int type, num;
	byte anchor;

	public ActorNum(int type, int num, int x, int y, int layIndex, GameLayer layer) {
		this(type, num, x, y, layIndex, layer, true);
	}

	public ActorNum(int type, int num, byte anchor, int x, int y, int layIndex, GameLayer layer) {
		this(type, num, x, y, layIndex, layer, true);
		this.anchor = anchor;
	}

	/** addToStage false leaves the number out of the stage, for the caller to place. */
	public ActorNum(int type, int num, int x, int y, int layIndex, GameLayer layer, boolean addToStage) {
		this.type = type;
		this.num = num;
		setPosition(x, y);
		if (addToStage)
			GameStage.addActorByLayIndex(this, layIndex, layer);
	}

	public void setNum(int num) {
		this.num = num;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (font == null)
			font = new BitmapFont(Tools.isYDown);
		font.getData().setScale(SCALE[type]);
		Color c = COLOR[type];
		font.setColor(c.r, c.g, c.b, c.a * getColor().a * parentAlpha);
		layout.setText(font, String.valueOf(num));
		float x = getX(), y = getY();
		if (anchor == 1) {
			x -= layout.width / 2;
			y -= layout.height / 2;
		}
		font.draw(batch, layout, x, y);
	}
}
