package com.yg.xmxx.game;

import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * A layer the screen creates; nothing in it is called yet.
 */
public class PopStarYouhun extends Group {
}
