/*
 * An empty scene2d group covering the 480×800 screen, with no drawing of its own.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.scenes.scene2d.Group;

public class Loading extends Group{	
	int type;
	
	public Loading() {
		setBounds(0, 0, 480, 800);
	}
	
}
