/*
 * A full-screen group that shadows what lies beneath it, draws a box with lines of text, and
 * closes itself through a child button. Subclasses give only the box's texture, its y and height,
 * the text, the first line's y and the gap between lines.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.yg.xmxx.Game;

/**
 * A dialog over the menu: a background from x 20 to 460, lines of text wrapped to 400 wide, and a
 * close button at its top right that removes it.
 */
class TextDialog extends Group {
	private final Texture bg;
	private final int bgY, bgHeight, firstLineY, lineStep;
	private final String[] lines;

	TextDialog(Texture bg, int bgY, int bgHeight, String[] lines, int firstLineY, int lineStep) {
		this.bg = bg;
		this.bgY = bgY;
		this.bgHeight = bgHeight;
		this.lines = lines;
		this.firstLineY = firstLineY;
		this.lineStep = lineStep;
		// Covering the whole stage lets the dialog receive every touch, including those outside
		// the box.
		setBounds(0, 0, 480, 800);
		TextureRegionDrawable up = new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_close));
		Button close = new Button(up, up);
		// The button is placed relative to the box's top edge: MenuCdkey's box at y 250 and height
		// 320 puts it at y 540.
		close.setBounds(400, bgY + bgHeight - 30, 48, 48);
		close.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				remove();
			}
		});
		addActor(close);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.draw(Game.assets.dialog_shadow, 0, 0, 480, 800);
		batch.draw(bg, 20, bgY, 440, bgHeight);
		BitmapFont font = Game.assets.black_font;
		font.getData().setScale(1f);
		for (int i = 0; i < lines.length; i++) {
			// Lines step downward by lineStep from firstLineY, so MenuHelp's eighth line sits at
			// 620 - 55 * 7 = 235. Wrapping is on, so a long line can run into the next.
			font.draw(batch, lines[i], 40, firstLineY - lineStep * i, 400, Align.left, true);
		}
		super.draw(batch, parentAlpha);
	}
}
