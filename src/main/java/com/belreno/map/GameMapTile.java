package com.belreno.map;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.belreno.util.GameLayer;
import com.kbz.Actors.ActorImage;

/**
 * A mission's tile map, read from map/mission&lt;n&gt;.txt: whole numbers split by white space.
 * Columns, rows, tile width, tile height; then, row by row, one number a tile for layer 0 (an
 * image id, -1 for none), the same for layer 1 and for the tiles' properties (-1 free, else a
 * GameMap TILE_ type); then the number of objects and, for each, its number, image id, x and y.
 */
public class GameMapTile extends Actor {
	public int[] mapSize;
	public int tileWidth, tileHight;
	public int mapWidth, mapHight;
	/** Image ids of tile layers 0 and 1. */
	public int[][] mapData;
	public int[] propData;
	public int[][] Obj;
	/** Direction of the current move: 0 left, 1 right, 3 down. */
	public int dir;

	public void initMapTile(int curmission) {
		String[] t = Gdx.files.internal("map/mission" + curmission + ".txt").readString().trim().split("\\s+");
		int n = 0;
		mapSize = new int[] { Integer.parseInt(t[n++]), Integer.parseInt(t[n++]) };
		tileWidth = Integer.parseInt(t[n++]);
		tileHight = Integer.parseInt(t[n++]);
		mapWidth = mapSize[0] * tileWidth;
		mapHight = mapSize[1] * tileHight;
		int tiles = mapSize[0] * mapSize[1];
		mapData = new int[2][tiles];
		propData = new int[tiles];
		int[][] grids = { mapData[0], mapData[1], propData };
		for (int[] grid : grids)
			for (int i = 0; i < tiles; i++)
				grid[i] = Integer.parseInt(t[n++]);
		Obj = new int[Integer.parseInt(t[n++])][4];
		for (int[] row : Obj)
			for (int j = 0; j < 4; j++)
				row[j] = Integer.parseInt(t[n++]);
	}

	/** The tile under (x, y), -1 off the map. */
	public int getMapIndex(float x, float y) {
		if (x < 0 || y < 0 || x >= mapWidth || y >= mapHight)
			return -1;
		return (int) y / tileHight * mapSize[0] + (int) x / tileWidth;
	}

	public void addDrawTile0() {
		addDrawTile(0);
	}

	public void addDrawTile1() {
		addDrawTile(1);
	}

	void addDrawTile(int layer) {
		for (int i = 0; i < mapData[layer].length; i++)
			if (mapData[layer][i] >= 0)
				new ActorImage(mapData[layer][i], i % mapSize[0] * tileWidth, i / mapSize[0] * tileHight, layer,
						GameLayer.map);
	}
}
