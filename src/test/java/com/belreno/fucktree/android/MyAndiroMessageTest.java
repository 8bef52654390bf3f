/*
 * Runs the Android launcher under Robolectric and checks that requests sent through
 * GameMain.myMessage change GameData and the saved preferences only when the pay stub answers
 * paid. The send helper idles the main looper after each request, so any work the request posted
 * has run before the assertions read state. start points MyGameCanvas.saveData at the same
 * preference file that the test reads back through Android SharedPreferences. After each test the
 * pay answer is reset to unpaid, because MymmPay is a singleton whose answer would otherwise carry
 * into the next test.
 */
package com.belreno.fucktree.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.belreno.GameEntry.GameMain;
import com.belreno.GameLogic.GameData;
import com.belreno.GameLogic.MyGameCanvas;
import com.badlogic.gdx.Gdx;
import com.mydefinemmpay.tool.MymmPay;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import com.badlogic.gdx.backends.android.AndroidGraphics;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MyAndiroMessageTest.ShadowAndroidGraphics.class)
public class MyAndiroMessageTest {
	/** Robolectric has no EGL: libGDX's ES 2.0 check passes; no GL surface is ever made. */
	@Implements(AndroidGraphics.class)
	public static class ShadowAndroidGraphics {
		@Implementation
		protected boolean checkGL20() {
			return true;
		}
	}

	AndroidLauncher launcher;
	SharedPreferences saved;

	@Before
	public void start() {
		// setup() takes the activity through create, start and resume before the test touches
		// Gdx.app.
		launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
		// GameMain.create sets this once a GL surface runs; Robolectric makes none.
		MyGameCanvas.saveData = Gdx.app.getPreferences("hpFuckTreeData");
		// This file has the same name as the libGDX preferences above, so values written through
		// saveData can be checked here.
		saved = launcher.getSharedPreferences("hpFuckTreeData", Context.MODE_PRIVATE);
		// Each test starts with isNew false, so a true value later can only come from request 8.
		GameData.isNew = false;
	}

	@After
	public void unpaid() {
		MymmPay.getInstance().answerPaidForTest(false);
	}

	void send(int i) {
		GameMain.myMessage.sendSMS(i);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void unpaidRequestGrantsNothing() {
		int relive = GameData.numRelive;
		send(7);
		send(8);
		assertEquals(relive, GameData.numRelive);
		assertFalse(GameData.isNew);
		assertFalse(saved.contains("numRelive"));
	}

	@Test
	public void paidRequestIsGrantedAndSaved() {
		MymmPay.getInstance().answerPaidForTest(true);
		// Paid case: request 0 adds 3 to numDun and request 7 adds 1 to numRelive and saves it.
		// isNew stays false until request 8 sets it in memory and in the file.
		int dun = GameData.numDun, relive = GameData.numRelive;
		send(0);
		send(7);
		assertEquals(dun + 3, GameData.numDun);
		assertEquals(relive + 1, GameData.numRelive);
		assertEquals(relive + 1, saved.getInt("numRelive", -1));
		assertFalse(saved.getBoolean("isNew", false));
		send(8);
		assertTrue(GameData.isNew);
		assertTrue(saved.getBoolean("isNew", false));
	}

	@Test
	public void exitRequestFinishes() {
		// Exit also runs through the main looper, so the looper is idled before checking that the
		// activity is finishing.
		GameMain.myMessage.exit();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(launcher.isFinishing());
	}
}
