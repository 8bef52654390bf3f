/*
 * An empty screen whose constructor publishes itself in the static test field; init only calls an
 * empty initBase.
 */
package com.belreno.GameLogic;

import com.belreno.pak.GameConstant;
import com.belreno.util.GameScreen;
import com.kbz.Actors.ActorImage;

public class GameTest extends GameScreen implements GameConstant {

	public static GameTest test;
	ActorImage head;
	public int[][] dir={new int[19],new int[19],new int[19],new int[19],new int[19],new int[19]};
	
	public GameTest(){
		test=this;
	}
	
	public void init() {
		initBase();
	}

	public void run() {

	}

	@Override
	public void dispose() {

	}

	public void initBase() {
	}
}
