package com.yg.xmxx.game;

import com.yg.xmxx.Game;

/**
 * Redeem-code dialog: how to redeem (Cons.text_1, text_2), the service number and a close button.
 */
public class MenuCdkey extends TextDialog {

	public MenuCdkey() {
		super(Game.assets.dialog_bg2, 250, 320, new String[] { Cons.text_1, Cons.text_2, Cons.SERVER_NUM }, 520, 100);
	}
}
