/*
 * Loads every texture, the three fonts and the background music once, when constructed, and frees
 * them all in dispose. Textures go through texture(), which also records each one in a list, so
 * dispose can free them without naming each field. The fonts all come from one shared FreeType
 * generator, which has to outlive them because they make their glyphs lazily.
 */
package com.yg.xmxx;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.utils.Array;

/**
 * The star game's art, fonts and music, loaded from the class path folder xmxx/ (a texture per
 * field, named as the field). The fonts, in three colours, are made from a copy of Debian's WenQuanYi
 * Micro Hei, whose glyphs cover the game's Chinese text; each glyph is made when first drawn.
 */
public class Assets {
	public Texture bg_menu, bg_menu_new, bg_game, star, box_bx, box_gh;
	public Texture button_start, button_ctnu, button_shop, button_help, button_cdkey, button_present;
	public Texture button_sound_on, button_sound_off;
	public Texture dialog_shadow, dialog_bg, dialog_bg2, dialog_title_bg, dialog_title_shop,
			dialog_title_present, dialog_close, dialog_lingqu, dialog_shop_item, dialog_shop_money,
			dialog_zengsong, prop_diamond;
	public BitmapFont black_font, white_font, blue_font;
	public Music music_bgm;
	private final Array<Texture> textures = new Array<Texture>();
	/**
	 * Created with the object, before the constructor body runs, because font() needs it for all
	 * three fonts.
	 */
	private final FreeTypeFontGenerator generator = new FreeTypeFontGenerator(
			Gdx.files.internal("xmxx/wqy-microhei.ttc"));

	public Assets() {
		bg_menu = texture("bg_menu");
		bg_menu_new = texture("bg_menu_new");
		bg_game = texture("bg_game");
		star = texture("star");
		box_bx = texture("box_bx");
		box_gh = texture("box_gh");
		button_start = texture("button_start");
		button_ctnu = texture("button_ctnu");
		button_shop = texture("button_shop");
		button_help = texture("button_help");
		button_cdkey = texture("button_cdkey");
		button_present = texture("button_present");
		button_sound_on = texture("button_sound_on");
		button_sound_off = texture("button_sound_off");
		dialog_shadow = texture("dialog_shadow");
		dialog_bg = texture("dialog_bg");
		dialog_bg2 = texture("dialog_bg2");
		dialog_title_bg = texture("dialog_title_bg");
		dialog_title_shop = texture("dialog_title_shop");
		dialog_title_present = texture("dialog_title_present");
		dialog_close = texture("dialog_close");
		dialog_lingqu = texture("dialog_lingqu");
		dialog_shop_item = texture("dialog_shop_item");
		dialog_shop_money = texture("dialog_shop_money");
		dialog_zengsong = texture("dialog_zengsong");
		prop_diamond = texture("prop_diamond");
		black_font = font(Color.BLACK);
		white_font = font(Color.WHITE);
		blue_font = font(Color.BLUE);
		music_bgm = Gdx.audio.newMusic(Gdx.files.internal("xmxx/bgm.wav"));
	}

	/**
	 * Builds the path from the name, so "star" loads xmxx/star.png, and registers the texture so
	 * that dispose frees it.
	 */
	private Texture texture(String name) {
		Texture texture = new Texture(Gdx.files.internal("xmxx/" + name + ".png"));
		textures.add(texture);
		return texture;
	}

	/**
	 * The size is 22 at scale 1. Drawing code sets a scale on the font's shared data before each
	 * use: 1 in TextDialog, 1.5 in PopStarProp and 2 in PopStarPause. Each font is therefore drawn
	 * at whatever scale its last user set.
	 */
	private BitmapFont font(Color color) {
		FreeTypeFontParameter parameter = new FreeTypeFontParameter();
		parameter.size = 22;
		parameter.color = color;
		// Glyphs are rendered when text first needs them instead of up front, so the generator
		// must stay undisposed for as long as the fonts are in use.
		parameter.incremental = true;
		return generator.generateFont(parameter);
	}

	/**
	 * Game.dispose calls this after the screen's stage is disposed. The fonts are freed before the
	 * generator they take glyphs from.
	 */
	public void dispose() {
		for (Texture texture : textures) {
			texture.dispose();
		}
		black_font.dispose();
		white_font.dispose();
		blue_font.dispose();
		generator.dispose();
		music_bgm.dispose();
	}
}
