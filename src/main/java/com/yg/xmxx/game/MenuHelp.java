package com.yg.xmxx.game;

import com.yg.xmxx.Game;

/**
 * Help dialog: the rules and props (Cons.MenuHelptext_1 to _8) and a close button.
 */
public class MenuHelp extends TextDialog {

	public MenuHelp() {
		super(Game.assets.dialog_bg, 150, 520, new String[] { Cons.MenuHelptext_1, Cons.MenuHelptext_2,
				Cons.MenuHelptext_3, Cons.MenuHelptext_4, Cons.MenuHelptext_5, Cons.MenuHelptext_6,
				Cons.MenuHelptext_7, Cons.MenuHelptext_8 }, 620, 55);
	}
}
