/*
 * Builds a tile map, turns the inherited Obj rows into GameMapObj actors held in a static list,
 * and puts them on the sprite layer. It also scrolls the camera toward a tracked point at a capped
 * speed. It answers grid questions over propData, a row-major array with mapSize[0] columns: which
 * neighbours are open, where tiles of a type lie, and which way a walker turns next. init calls
 * initMapTile, initObjs and addMap in that order. Because initObjs only appends to the static
 * list, calling init again without removeObjs stacks objects.
 */
package com.belreno.map;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.kbz.tools.GameRandom;
import com.kbz.tools.Tools;

import java.util.Vector;

public class GameMap extends GameMapTile {

	public static final int CAMERA_SPEED = 500;
	/**
	 * Static, so every GameMap shares it; only removeObjs empties it.
	 */
	public static Array<GameMapObj> mapObjs = new Array<GameMapObj>();

	private float cameraSpeed;
	private int tempX;
	private int tempY;
	private int cameraX;

	
	public static final int SCREEN_MOVE = 40;
	public static final int SCREEN_POS = 300;

	// 地块属性
	public static final byte TILE_全部通过 = -1;
	public static final byte TILE_0_从上到下 = 0;
	public static final byte TILE_1_从左到右 = 1;
	public static final byte TILE_2_从右到左 = 2;
	public static final byte TILE_3_从左到右_从上到下 = 3;
	public static final byte TILE_4_从左到右_从右到左 = 4;
	public static final byte TILE_5__从右到左_从上到下 = 5;
	public static final byte TILE_6 = 6;
	public static final byte TILE_7_直线移动 = 7;
	public static final byte TILE_8_出兵口_从上到下 = 8;
	public static final byte TILE_9_出兵口_从左到右 = 9;
	public static final byte TILE_10_出兵口_从右到左 = 10;
	public static final byte TILE_11_出兵口 = 11;
	public static final byte TILE_攻击位置 = 12;
	public static final byte TILE_障碍 = 13;
	public static final byte TILE_14_随机口 = 14;
	public static final byte TILE_15_随机口_从左到右 = 15;
	public static final byte TILE_16_随机口_从右到左 = 16;
	public static final byte TILE_17_随机口_从上到下 = 17;
	public static final byte TILE_沼泽气泡 = 18;
	public static final byte TILE_召唤门 = 19;
	public static final byte TILE_生化试管 = 20;

	public void init(int curmission) {
		//生成背景
		initMapTile( curmission);
		//导入数据
		initObjs();
		//显示出来
		addMap();
	}

	/**
	 * Overrides the inherited width with mapWidth, the same bound AdjustSrceen clamps against.
	 */
	@Override
	public float getWidth(){
		return mapWidth;
	}
	
	/**
	 * Same as init but leaves out addMap, so nothing is added to the stage.
	 */
	public void initBase(int curmission) { 
		initMapTile(  curmission);
		initObjs();
	}

	private void addMap() {
			addDrawTile0();
			addDrawTile1();
		addObjs();
		drawPropNum(); 
	}
 
     /**
      * Each Obj row passes columns 1 to 3 to GameMapObj; column 0 is not read. A null Obj logs and
      * leaves mapObjs as it was.
      */
     public void initObjs()  
     {
		if(Obj==null)
		{
			System.err.println("initObjs null");
			return;
		}
    	for (int i = 0; i < Obj.length; i++) { 
    		mapObjs.add(new GameMapObj(Obj[i][1], Obj[i][2],
					Obj[i][3]));
		} 
	} 
	
	public void removeObjs() { 
		// Going backwards keeps removeIndex from shifting entries not yet visited.
		for (int i = mapObjs.size-1; i >=0; i--) {
					GameMapObj block = mapObjs.get(i);
					GameStage.removeActor( GameLayer.sprite, block);
					mapObjs.removeIndex(i);   
		}
 		mapObjs.clear();
	}
 
	private void drawMap(boolean isDraw) {
		 
		 
	}
	
	private void drawPropNum() {
		 
		
	}
	

	public void addObjs() { 
		
		System.err.println(GameMap.mapObjs.size);
		for (int i = mapObjs.size -1; i >=0; i--) {
			GameMapObj block = mapObjs.get(i);
					// The layer index is the object's y plus height, cast to int.
					GameStage.addActorByLayIndex(		block,(int) (block.y+block.getHeight()),  GameLayer.sprite);
 
		} 
	}
	
	
	/**
	 * The target x is posX minus 180 when turn is set, else minus 300, clamped to [0,
	 * mapWidth-480]. With turn set the camera only moves left, otherwise only right, at most
	 * CAMERA_SPEED*delta per call. Example: delta 0.016 gives w 8; setOffX 100 and target 150 move
	 * it by 8, target 104 by 4.
	 */
	public void AdjustSrceen(float posX, float posY, boolean turn) {
		int xx;

		xx = turn ? 180 : 300;
		tempX = (short) (posX - xx);
		// min before max, so a map narrower than 480 clamps to 0.
		tempX = (short) Math.min(tempX,  mapWidth - 480);
		tempX = (short) Math.max(tempX, 0);
		float w = CAMERA_SPEED *  Gdx.graphics.getDeltaTime();
		if (turn) {
			if (Tools.setOffX > tempX) {

				if (Tools.setOffX - w < tempX)
					cameraSpeed = tempX - Tools.setOffX;
				else
					cameraSpeed = -w;
				Tools.setOffX += cameraSpeed;
				GameStage.getCamera().translate(cameraSpeed, 0);
			  
			}
		} else {
			if (Tools.setOffX < tempX) {

				if (Tools.setOffX + w > tempX)
					cameraSpeed = tempX - Tools.setOffX;
				else
					cameraSpeed = w;
				Tools.setOffX += cameraSpeed;
				GameStage.getCamera().translate(cameraSpeed, 0);
			 
			}
		}

		// Vertically the target is posY minus 400, clamped to [0, mapHight-800], and the camera
		// moves either way.
		tempY = (short) (posY - 400);
		tempY = (short) Math.min(tempY, mapHight - 800);
		tempY = (short) Math.max(tempY, 0);

		if (Tools.setOffY < tempY) {
			// Taking the exact remainder when closer than w keeps the camera from overshooting.
			if (Tools.setOffY + w > tempY)
				cameraSpeed = tempY - Tools.setOffY;
			else
				cameraSpeed = w;

			Tools.setOffY += cameraSpeed;
			GameStage.getCamera().translate(0, cameraSpeed);

		}
		if (Tools.setOffY > tempY) {
			if (Tools.setOffY - w < tempY)
				cameraSpeed = tempY - Tools.setOffY;
			else
				cameraSpeed = -w;
			Tools.setOffY += cameraSpeed;
			GameStage.getCamera().translate(0, cameraSpeed);

		}
	}
	
	// 相邻可走的方向 0左 1右 2上 3下
	 public byte[] getAreaProp(int i) {
	  
		    Vector<Byte> temp= new Vector<Byte>();
		  
			if (i<(mapSize[0])) {
				if(i>0 && propData[i-1]!=-1)
				temp.addElement((byte) 0);
				if(propData[i+1]!=-1)
					temp.addElement((byte) 1);
				if(propData[i+(mapSize[0])]!=-1)
					temp.addElement((byte) 3);
				return  vecToArray(temp);
			} else if (i % (mapSize[0]) == 0) {
				if(propData[i-(mapSize[0])]!=-1)
					temp.addElement((byte) 2);
					if(i+mapSize[0]<propData.length && propData[i+(mapSize[0])]!=-1)
					temp.addElement((byte) 3);
						if(propData[i+1]!=-1)
							temp.addElement((byte) 1);
				return  vecToArray(temp);
			} else if (i % (mapSize[0]) == mapSize[0] - 1) {
				if(propData[i-(mapSize[0])]!=-1)
					temp.addElement((byte) 2);
				if(i+mapSize[0]<propData.length && propData[i+(mapSize[0])]!=-1)
					temp.addElement((byte) 3);
				if(propData[i-1]!=-1)
					temp.addElement((byte) 0);
				return  vecToArray(temp);
				} else if (i >(mapSize[0]) * ((mapSize[1]) - 1)) { 
					if(propData[i-(mapSize[0])]!=-1)
						temp.addElement((byte) 2);
					if(propData[i+1]!=-1)
						temp.addElement((byte) 1);
					if(propData[i-1]!=-1)
					temp.addElement((byte) 0);	
					return  vecToArray(temp);
				} else {
					if(propData[i-(mapSize[0])]!=-1)
						temp.addElement((byte) 2);
					if(propData[i+(mapSize[0])]!=-1)
						temp.addElement((byte) 3);
					 if(propData[i+1]!=-1)  
							temp.addElement((byte) 1);
					 if(propData[i-1]!=-1)
							temp.addElement((byte) 0);
				return  vecToArray(temp);
				}
				
			
		}
	 /**
	  * Two passes: count matches to size the array, then fill each with its tile centre in pixels.
	  * Example: 10 columns, 32-pixel tiles, i 23 gives (3*32+16, 2*32+16) = (112, 80). No match
	  * yields an empty array.
	  */
	 public int[][] getPropXY(int type)
	 {
		 int size=0;
		 for (int i = 0; i < propData.length; i++) {
			if(propData[i]==type)
			size++;
		}
		 int[][] ps=new int[size][2];  
		 size=0;
		 for (int i = 0; i < propData.length; i++) {
			if(propData[i]==type)
			{
			ps[size][0]=i%mapSize[0]*tileWidth+tileWidth/2;
			ps[size][1]=i/mapSize[0]*tileHight+tileHight/2;
			size++;
			}
		}
		 
		 return ps;
	 }
	 
	 
	 // 各边界依次检查，未命中时落到下一项检查
	 public byte getPropDir(int i) 
	  {
		    byte dir=1;
		    if(i==-1)
		    	dir=4;
			else{
		 // Cell 0 tries right, then down, before the general top-row checks.
		 if(i==0)
		 {
			 if(propData[i+1]!=-1)
				 return 1;
			 if(propData[i+(mapSize[0])]!=-1)
				 return 3;
		 }
		// 顶部
		if (i<mapSize[0]) {
			if(i>0 && propData[i-1]!=-1)
				return 0;
			if(propData[i+1]!=-1)
				return 1;
			if(propData[i+(mapSize[0])]!=-1)
				return 3;
		} 
		// 左边
		if (i % (mapSize[0]) == 0) {
			if(i>=mapSize[0] && propData[i-(mapSize[0])]!=-1)
				return 2;
			if(i+mapSize[0]<propData.length && propData[i+(mapSize[0])]!=-1)
				return 3;
			if(propData[i+1]!=-1)
				return 1;
		} 
		// 右边
		if (i % (mapSize[0]) == mapSize[0] - 1) {
			if(i>=mapSize[0] && propData[i-(mapSize[0])]!=-1)
				return 2;
			if(i+mapSize[0]<propData.length && propData[i+(mapSize[0])]!=-1)
				return 3;
			if(propData[i-1]!=-1)
				return 0;
		} 
		// 底部
		if (i >(mapSize[0]) * ((mapSize[1]) - 1)) {
			if(propData[i-(mapSize[0])]!=-1)
				return 2;
			if(i+1<propData.length && propData[i+1]!=-1)
				return 1;
			if(propData[i-1]!=-1)
				return 0;
		} 
		
		if(i+mapSize[0]<propData.length && propData[i+(mapSize[0])]!=-1)
			dir=3;
		else if(i+1>=propData.length || propData[i+1]==-1)
			dir=(byte) (i>0 && propData[i-1]!=-1 ? 0 : 3);
		}
		 
		return dir;
	  }
	 
	 
	  /**
	   * Unboxes each element in order; null in gives null out.
	   */
	  byte[] vecToArray(Vector vec) {
	  
			    byte[] array=null;
	  
			    if(vec == null) return null;
	  
			    array = new byte[vec.size()];
	  
			    for(int i=0; i<vec.size(); i++) {
	  
			        array[i]=(Byte)vec.elementAt(i);
	  
			    }
	  
			    return array;
	  
			} 
			  
	// 方向 0左 1右 3下
	public byte getDir(int i) {
		  int nextdir=4;
			boolean nextMove = GameRandom.isSuccess(50);
			 
			switch (propData[i]) { 
			 
			case TILE_2_从右到左:
				nextdir = 0;
				break;

			case TILE_1_从左到右:
				nextdir=1;
				break;
								
			 case TILE_5__从右到左_从上到下:
					if (dir == 0) {
						if (nextMove)
						nextdir = 0;
						else
							nextdir = 3;}
				 
					else if (dir == 1) {nextdir = 3;}
					else {nextdir = dir;}
					break;
		
			 // Heading left or right keeps going at 50% or turns down; heading down stays down at
			 // 50%, else right or left at 25% each.
			 case TILE_6:
				 if (dir == 0) {
			   if (GameRandom.isSuccess(50))
				   nextdir = 0;
					else
						nextdir = 3; }
				 if (dir == 1) {
					   if (GameRandom.isSuccess(50))
						   nextdir = 1;
							else
								nextdir = 3;}
				 if (dir == 3) {
					 if (GameRandom.isSuccess(50))
					 {
						 if (GameRandom.isSuccess(50))
							 nextdir = 1;
							 else
								 nextdir =0;
					 }else
					nextdir = 3;
			 }
			break;
			
			case TILE_3_从左到右_从上到下:
				if (dir == 1) {
					if (nextMove)
					nextdir = 1;
					else
						nextdir = 3;}
			 
				else if (dir == 0) {nextdir = 3;}
				else {nextdir = dir;}
				break;
			
			case TILE_7_直线移动:
				nextdir=dir;
				break;
				
			// Same branching as TILE_6.
			case TILE_14_随机口:
				 if (dir == 0) {
				   if (GameRandom.isSuccess(50))
					   nextdir = 0;
						else
							nextdir = 3; }
					 if (dir == 1) {
						   if (GameRandom.isSuccess(50))
							   nextdir = 1;
								else
									nextdir = 3;}
					 if (dir == 3) {
						 if (GameRandom.isSuccess(50))
						 {
							 if (GameRandom.isSuccess(50))
								 nextdir = 1;
								 else
									 nextdir =0;
						 }else
						nextdir = 3;
				 }
				 break;
				
			case TILE_17_随机口_从上到下:
				nextdir=3;
				break;
			case TILE_16_随机口_从右到左:
				nextdir=0;
				break;
			case TILE_15_随机口_从左到右:
				nextdir=1;
				break;
			// A closed or obstacle cell on the left sends it right, else one on the right sends it
			// left, else left or right heading is kept; a down heading overrides all of these.
			case TILE_11_出兵口:
				
				if ((propData[i-1] == -1) || (propData[i-1] == TILE_障碍))
					nextdir = 1;
				else
				if ((propData[i+1] == -1)
						|| (propData[i+1] == TILE_障碍))
					nextdir = 0;
				else {
					if (dir == 0)
						nextdir = 0;
					else if (dir == 1)
						nextdir = 1;
				}
				if (dir == 3)
					nextdir = 3;  
				break; 
		 
			case TILE_10_出兵口_从右到左:
				nextdir=0;
			break;
			case TILE_9_出兵口_从左到右:
				nextdir=1;
			break;
			case TILE_8_出兵口_从上到下:
				nextdir=3;
			break;

			case TILE_0_从上到下:
					nextdir = 3;
				break;

			case TILE_生化试管: 
					break;
				 
			// Untyped codes, including 12, 13, 18 and 19, keep the current heading.
			default:
				nextdir = dir;
				break;
			}
				 
			return (byte) nextdir;
		}

	boolean getProp(int index, int tileprop) {

		return propData[index] == tileprop;
	}
	
	 
	/**
	 * True without mapData, off-map, or on a -1 cell; any other cell code gives false.
	 */
	public boolean canRun(float x,float y)
	{
		boolean run=true;
		if (mapData != null) {
		int i=	getMapIndex(x,y);
		if(i!=-1)
		if(propData[i]!=-1)  run=false;
		}
		return run;
	}

	/**
	 * False off-map; otherwise true only on an obstacle cell, or always when mapData is null.
	 */
	public boolean canRunFor障碍(float x,float y)
	{
		boolean run=true;
		if (mapData != null) {
		int i=	getMapIndex(x,y);
		if(i==-1)
		return false;
		run =	getProp(i,TILE_障碍);
		}
		return run;
	}
	 

	/**
	 * Same obstacle test as above, but takes a cell index and does no off-map check.
	 */
	public boolean canRun(int mapindex) {
		boolean run = true;
		if (mapData != null) {
			run = getProp(mapindex, TILE_障碍);
		}
		return run;
	}



	/**
	 * True only when mapData is null; the slant checks below always return false.
	 */
	public boolean canUp(float x, float y) {
		return mapData == null;
	}

	public boolean canSlant_UP(float x, float y) {
		return false;
	}
	
	
	public boolean canSlant_Down(float x, float y) {
		return false;
	}
	
}
