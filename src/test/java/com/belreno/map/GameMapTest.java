package com.belreno.map;

import static org.junit.Assert.*;

import com.belreno.GameLogic.TreeGameTest;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.kbz.tools.Tools;
import org.junit.Test;

/** GameMap on map/mission0.txt: 12 by 8 tiles of 48, a path from the left edge down and right. */
public class GameMapTest {
	@Test
	public void missionMapLoadsShowsItselfAndAnswersPathQuestions() {
		TreeGameTest.startGame();
		int shown = GameStage.getLayer(GameLayer.map).getChildren().size;
		GameMap map = new GameMap();
		map.init(0);
		assertEquals(576, map.getWidth(), 0);
		assertEquals(shown + 96 + 2, GameStage.getLayer(GameLayer.map).getChildren().size);
		assertEquals(2, GameMap.mapObjs.size);
		assertEquals(2, GameStage.getLayer(GameLayer.sprite).getChildren().size);

		assertArrayEquals(new int[][] { { 120, 72 }, { 408, 72 } }, map.getPropXY(GameMap.TILE_攻击位置));
		assertEquals(1, map.getDir(24)); // the way in leads right
		map.dir = 1;
		assertEquals(1, map.getDir(26));
		assertEquals(3, map.getDir(29)); // the corner turns down
		assertTrue(map.canRun(10, 10));
		assertFalse(map.canRun(30, 110)); // on the path
		assertTrue(map.canRun(-5, 10));
		assertArrayEquals(new byte[0], map.getAreaProp(0)); // corners: nothing off the grid is read
		assertArrayEquals(new byte[0], map.getAreaProp(84));
		assertArrayEquals(new byte[] { 2 }, map.getAreaProp(95));
		assertEquals(3, map.getPropDir(0));

		float x = GameStage.getCamera().position.x;
		map.AdjustSrceen(400, 100, false);
		assertEquals(500 / 30f, Tools.setOffX, 1e-3);
		assertEquals(x + 500 / 30f, GameStage.getCamera().position.x, 1e-3);
		for (int i = 0; i < 10; i++)
			map.AdjustSrceen(400, 100, false);
		assertEquals(96, Tools.setOffX, 1e-3); // no further than the map's right edge
		map.AdjustSrceen(0, 100, true);
		assertEquals(96 - 500 / 30f, Tools.setOffX, 1e-3);

		map.removeObjs();
		assertEquals(0, GameStage.getLayer(GameLayer.sprite).getChildren().size);
	}
}
