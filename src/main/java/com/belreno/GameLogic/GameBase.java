package com.belreno.GameLogic;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.kbz.Actors.GameAction;

public class GameBase {
	/** A panel opens by growing from nothing to full size around the group's origin. */
	public static void setGroupAction(Group group) {
		GameAction.clean();
		GameAction.scaleTo(0, 0, 0);
		GameAction.scaleTo(1, 1, 0.3f);
		GameAction.startAction(group, true, 1);
	}
}
