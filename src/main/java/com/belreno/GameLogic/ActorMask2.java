/*
 * Builds a dimming layer from stretched copies of one image, added to GameStage at a given z index
 * and layer. The first two constructors make one image, and the second stretches it to 480 by 800.
 * The rect constructor either covers the whole screen or builds four panels around a rectangle, so
 * that rectangle stays uncovered. addAction then animates those four panels over a given time to
 * frame a new rectangle.
 */
package com.belreno.GameLogic;

import com.belreno.pak.GameConstant;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.kbz.Actors.ActorImage;
import com.kbz.Actors.GameAction;

/**
 * 遮罩的效果，分为4块，可以用动画移动
 *
 */
public class ActorMask2 implements GameConstant {
	/**
	 * The single-image constructors fill mask only; the rect constructor fills maskArray: one panel
	 * for the full-screen rect, else the four that addAction moves.
	 */
	public ActorImage mask;
	public ActorImage[] maskArray;
	int x, y, w, h;
	int w2, h2, x2, y2;

	public ActorMask2(int imgId, int zIndex, GameLayer layer) {
		mask = new ActorImage(imgId);
		mask.setPosition(0, 0);
		GameStage.addActorByLayIndex(mask, zIndex, layer); 
	}

	public ActorMask2(int imgId, int x, int y, int zIndex, GameLayer layer) {
		mask = new ActorImage(imgId);
		mask.setPosition(x, y);
		
		// Scale is target size over image size: a 32 by 40 image gets 15 by 20, which fills 480 by
		// 800.
		mask.setScaleX(480 / mask.getWidth());
		mask.setScaleY(800 / mask.getHeight());
		
		GameStage.addActorByLayIndex(mask, zIndex, layer);
	}

	public ActorMask2(int imgId, int[] rect, int zIndex, GameLayer layer) {
		maskArray = new ActorImage[4];
		
		int x = rect[0];
		int y = rect[1];
		int w = rect[2];
		int h = rect[3];
		
		if (x==0 && y==0 && w == 480 && h == 800) { // 如果矩阵是全屏的
			maskArray[0] = new ActorImage(imgId);
			maskArray[0].setPosition(0, 0);
			maskArray[0].setScaleX(480 / maskArray[0].getWidth());
			maskArray[0].setScaleY(800 / maskArray[0].getHeight());
			
			GameStage.addActorByLayIndex(maskArray[0], zIndex, layer);
		} else { // 如果不是全屏，需要生成４个不同的矩阵
			// 左
			maskArray[0] = new ActorImage(imgId);
			// For rect {100, 200, 80, 60}: left spans x 0 to 100 and right spans 180 to 480, both
			// full height. Top covers x 100 to 180 from y 0 to 200, and bottom covers it from y
			// 260 to 800. That leaves the 80 by 60 hole open.
			maskArray[0].setPosition(0, 0);
			maskArray[0].setScaleX(x / maskArray[0].getWidth());
			maskArray[0].setScaleY(800 / maskArray[0].getHeight());
			
			GameStage.addActorByLayIndex(maskArray[0], zIndex, layer);
			
			// 右
			maskArray[1] = new ActorImage(imgId);
			maskArray[1].setPosition(x + w, 0);
			maskArray[1].setScaleX((480 - (x + w)) / maskArray[1].getWidth());
			maskArray[1].setScaleY(800 / maskArray[1].getHeight());
			GameStage.addActorByLayIndex(maskArray[1], zIndex, layer);
			
			// 上
			maskArray[2] = new ActorImage(imgId);
			maskArray[2].setPosition(x, 0);
			maskArray[2].setScaleX(w / maskArray[2].getWidth());
			maskArray[2].setScaleY(y / maskArray[2].getHeight());
			GameStage.addActorByLayIndex(maskArray[2], zIndex, layer);
			
			// 下
			maskArray[3] = new ActorImage(imgId);
			maskArray[3].setPosition(x, y + h);
			maskArray[3].setScaleX(w / maskArray[3].getWidth());
			maskArray[3].setScaleY((800 - (y + h))
					/ maskArray[3].getHeight());
			GameStage.addActorByLayIndex(maskArray[3], zIndex, layer);
			
		}
	}

	/**
	 * Needs maskArray filled with four panels by the rect constructor, given a rect that is not
	 * full-screen. Each panel is moved and rescaled over time with the same formulas the
	 * constructor uses, taking x2, y2, w2 and h2 as the target.
	 */
	public void addAction(int[] rect, float time) {
		x2 = rect[0];
		y2 = rect[1];
		w2 = rect[2];
		h2 = rect[3];
		
		GameAction.clean();
		GameAction.moveTo(0, 0, time);
		GameAction.scaleTo(x2 / maskArray[0].getWidth(), 800 / maskArray[0].getHeight(), time);
		GameAction.startAction(maskArray[0], false, 1);
		
		GameAction.clean();
		GameAction.moveTo(x2 + w2, 0, time);
		GameAction.scaleTo((480 - (x2 + w2)) / maskArray[1].getWidth(), 800 / maskArray[1].getHeight(), time);
		GameAction.startAction(maskArray[1], false, 1);
		
		GameAction.clean();
		GameAction.moveTo(x2, 0, time);
		GameAction.scaleTo(w2 / maskArray[2].getWidth(), y2 / maskArray[2].getHeight(), time);
		GameAction.startAction(maskArray[2], false, 1);
		
		GameAction.clean();
		GameAction.moveTo(x2, y2 + h2, time);
		GameAction.scaleTo(w2 / maskArray[3].getWidth(), (800 - (y2 + h2)) / maskArray[3].getHeight(), time);
		GameAction.startAction(maskArray[3], false, 1);
	}

}
