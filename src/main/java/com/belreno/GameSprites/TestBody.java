/*
 * Holds an image actor field that the position constructor leaves unset.
 */
package com.belreno.GameSprites;

import com.belreno.pak.GameConstant;
import com.kbz.Actors.ActorImage;

public class TestBody implements GameConstant{

	ActorImage body;//位图
	 
	public TestBody(float x, float y)
	{
		
	}

}
