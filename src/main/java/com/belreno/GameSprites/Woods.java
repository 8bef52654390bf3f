/*
 * Adds an image actor centred on a point to the given layer, and sometimes a second one touching
 * its left or right side.
 */
package com.belreno.GameSprites;

import com.belreno.pak.GameConstant;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.kbz.Actors.ActorImage;
import com.kbz.Actors.GameInterface;

import java.util.Random;

public class Woods extends GameInterface implements GameConstant {
	public ActorImage wood;// 主
	public ActorImage smallWood;// 副

	Random rand = new Random();
	int[] arrayProp = new int[4];
	GameLayer lay;// 所属层

	public Woods(int type, int x, int y, int slay, GameLayer lay,
			boolean isVersion) {
		this.slay = slay;

		this.lay = lay;
		wood = new ActorImage(70);
		wood.setCenterPosition(x, y);
		GameStage.addActorByLayIndex(wood, slay, lay);

		// nextInt(10) < 6 holds for 0 to 5, a 60% chance; nextInt(2) then picks the side.
		if (rand.nextInt(10) < 6 && isVersion)
			initSmallWood(rand.nextInt(2));
	}

	int slay;

	// 副树木
	public void initSmallWood(int dir) {
		smallWood = new ActorImage(71);
		GameStage.addActorByLayIndex(smallWood, 101, GameLayer.sprite);

		// dir 0 centres it half its width past the right edge; otherwise it is mirrored and set
		// against the left edge.
		if (dir == 0) {

			smallWood.setCenterPosition(
					wood.getX() + wood.getWidth() + smallWood.getWidth() / 2f,
					wood.getCenterY());

		} else {
			smallWood.setFlipX(true);
			smallWood.setCenterPosition(wood.getX() - smallWood.getWidth() / 2f, wood.getCenterY()
					);

		}
	}
}
