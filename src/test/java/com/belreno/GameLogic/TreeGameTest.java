/*
 * Runs the tree game headless under JUnit. Mock graphics fix the screen at 480x800 and 30 frames a
 * second, a mock input passes taps straight to the game's input processor, audio is replaced by
 * proxies that log music calls, and a recording MyMessage stands in for the phone. Each test
 * starts a fresh game at the menu, then taps screen points and steps frames. It checks game state,
 * saved preferences, stage layer counts and the requests sent.
 */
package com.belreno.GameLogic;

import static org.junit.Assert.*;

import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.belreno.GameEntry.GameMain;
import com.belreno.MyMessage.MyMessage;
import com.belreno.desktop.DesktopMessage;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import gdxtest.HeadlessGdx;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;

/** The tree game run as GameMain runs it: a 480x800 screen, taps at screen points, frames drawn one by one. */
public class TreeGameTest {
	static class Screen extends MockGraphics {
		public int getWidth() { return 480; }
		public int getHeight() { return 800; }
		public int getBackBufferWidth() { return 480; }
		public int getBackBufferHeight() { return 800; }
		/**
		 * A fixed step turns frame counts into time: 12 frames are 0.4 s.
		 */
		public float getDeltaTime() { return 1 / 30f; }
	}

	/**
	 * Keeps the touch point and the processor the game installs, so that press and release can
	 * call it directly.
	 */
	static class Touch extends MockInput {
		int x, y;
		boolean down, just;
		InputProcessor processor;
		public int getX() { return x; }
		public int getY() { return y; }
		public boolean isTouched() { return down; }
		public boolean isTouched(int p) { return down && p == 0; }
		/**
		 * Stays true only during the single frame that press draws.
		 */
		public boolean justTouched() { return just; }
		public void setInputProcessor(InputProcessor p) { processor = p; }
		public InputProcessor getInputProcessor() { return processor; }
	}

	/** Records the requests the game sends to the phone side. */
	static class Phone implements MyMessage {
		List<Integer> sent = new ArrayList<Integer>();
		boolean exited;
		public void sendSMS(int i) { sent.add(i); }
		public void toMore() {}
		public void smsInit() {}
		public boolean isBilling(int i) { return true; }
		public void addSmsDialog(int i, boolean no, boolean isRepeat) {}
		public boolean isMusicEnabled() { return false; }
		public void exit() { exited = true; }
	}

	static GameMain game;
	static Touch touch;
	static Phone phone;
	static List<String> musicCalls;

	/** A new game on a new headless app with fresh preferences, started up to the menu. */
	public static void startGame() {
		HeadlessGdx.start();
		Gdx.graphics = new Screen();
		Gdx.input = touch = new Touch();
		musicCalls = new ArrayList<String>();
		// Audio returns proxies, and only music objects log their calls into musicCalls.
		Gdx.audio = (Audio) proxy(Audio.class, null);
		GameMain.myMessage = phone = new Phone();
		// GameData's counts are static and outlive a test, so they are reset here to give every
		// test the same start.
		GameData.highScore = 0;
		GameData.numRelive = 0;
		GameData.numDun = 1;
		GameData.numCD = 1;
		GameData.isNew = false;
		relaunch();
	}

	/**
	 * A new GameMain on the same preferences, so values saved earlier are read back by its create.
	 */
	static void relaunch() {
		game = new GameMain();
		game.create();
		frames(2);
	}

	/**
	 * A dynamic proxy for any interface. It records method names when given a list, and returns
	 * new proxies for newMusic and newSound. Otherwise it returns zero for long, boolean and
	 * float, and null for anything else, so Sound.play gives id 0L.
	 */
	static Object proxy(Class<?> type, List<String> calls) {
		return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (p, m, a) -> {
			if (calls != null) calls.add(m.getName());
			if (m.getName().equals("newMusic")) return proxy(Music.class, musicCalls);
			if (m.getName().equals("newSound")) return proxy(Sound.class, null);
			Class<?> r = m.getReturnType();
			return r == long.class ? 0L : r == boolean.class ? false : r == float.class ? 0f : null;
		});
	}

	static void frames(int n) {
		// Each render uses Screen's fixed 1/30 s delta.
		for (int i = 0; i < n; i++) game.render();
	}

	/** A finger goes down at (x, y) and one frame is drawn. */
	static void press(int x, int y) {
		touch.x = x;
		touch.y = y;
		touch.down = touch.just = true;
		// The stage gets touchDown before the frame, and justTouched is true for that one frame,
		// for code that polls input.
		touch.processor.touchDown(x, y, 0, 0);
		game.render();
		touch.just = false;
	}

	static void tap(int x, int y) {
		press(x, y);
		release(x, y);
	}

	static void release(int x, int y) {
		// The finger is marked up before touchUp, so polling code in the following frames sees it
		// lifted.
		touch.down = false;
		touch.processor.touchUp(x, y, 0, 0);
		frames(12); // panels grow in over 0.3 s
	}

	/**
	 * Tests compare this count with a base taken earlier to see panels open and close.
	 */
	static int top() {
		return GameStage.getLayer(GameLayer.top).getChildren().size;
	}

	/**
	 * The engine of the round opened by play, read from GameEngine.engine.
	 */
	GameEngine e;

	@Before
	public void setUp() {
		startGame();
	}

	/** Opens a round and takes the branches off the stack, so the next nine chops are clean. */
	void play() {
		// This tap starts a round from the menu.
		tap(240, 550);
		e = GameEngine.engine;
		for (com.belreno.GameSprites.Woods w : e.woodVec)
			if (w.smallWood != null) {
				w.smallWood.remove();
				w.smallWood = null;
			}
	}

	@Test
	public void startWritesDefaultsOnFirstRunReadsThemLaterAndPlaysMusic() {
		// The first create saved the starting counts and the isOpen flag, and the music proxy
		// logged a play call.
		assertTrue(MyGameCanvas.saveData.getBoolean("isOpen"));
		assertEquals(1, MyGameCanvas.saveData.getInteger("numDun"));
		assertEquals(1, MyGameCanvas.saveData.getInteger("numCD"));
		assertEquals(0, MyGameCanvas.saveData.getInteger("highScore"));
		assertEquals(1, MyGameCanvas.gameStatus);
		assertTrue(musicCalls.contains("play"));

		// Values flushed by hand must be read back by the next create rather than overwritten with
		// defaults; highScore 9 survives the relaunch.
		MyGameCanvas.saveData.putInteger("highScore", 9).putInteger("numRelive", 2).flush();
		relaunch();
		assertEquals(9, GameData.highScore);
		assertEquals(2, GameData.numRelive);
		assertEquals(9, MyGameCanvas.saveData.getInteger("highScore"));
	}

	@Test
	public void menuShopDeluxeInfoSoundAndExit() {
		int base = top();
		tap(50, 525); // shop
		assertEquals(base + 1, top());
		// Screen points of the seven shop items; tapping them in order should send requests 0 to
		// 6.
		int[][] buy = { { 78, 391 }, { 242, 391 }, { 413, 391 }, { 79, 507 }, { 180, 507 }, { 309, 507 }, { 413, 507 } };
		for (int[] b : buy) tap(b[0], b[1]);
		assertEquals(List.of(0, 1, 2, 3, 4, 5, 6), phone.sent);
		// Phone never answers, so the shield count stays at its starting 1.
		assertEquals(1, GameData.numDun); // unpaid: nothing granted
		tap(437, 208); // close
		assertEquals(base, top());

		int ui = GameStage.getLayer(GameLayer.ui).getChildren().size;
		tap(75, 350); // deluxe offer
		// The offer opens as four ui-layer actors, and closing it removes all four.
		assertEquals(ui + 4, GameStage.getLayer(GameLayer.ui).getChildren().size);
		tap(238, 458);
		// The eighth request sent, index 7, is 8, the deluxe pack.
		assertEquals(8, (int) phone.sent.get(7));
		tap(382, 250); // close
		assertEquals(ui, GameStage.getLayer(GameLayer.ui).getChildren().size);
		GameData.isNew = true; // as the phone side sets it once paid
		// One frame lets the menu see isNew before the offer spot is tapped again.
		frames(1);
		int map = GameStage.getLayer(GameLayer.map).getChildren().size;
		tap(75, 350);
		// The menu has no map-layer actors, and with isNew set the offer spot opens nothing.
		assertEquals(0, map);
		assertEquals(ui, GameStage.getLayer(GameLayer.ui).getChildren().size);

		tap(33, 711); // help
		// Help adds two top-layer actors and about adds three; each close tap removes them all.
		assertEquals(base + 2, top());
		tap(450, 30);
		assertEquals(base, top());
		tap(449, 711); // about
		assertEquals(base + 3, top());
		tap(420, 200);
		assertEquals(base, top());

		tap(449, 770); // sound off
		assertFalse(GameData.sound.isMusicOpen);
		// Turning sound off pauses the music rather than stopping it, and turning it on plays it
		// again; the last logged call shows which happened.
		assertEquals("pause", musicCalls.get(musicCalls.size() - 1));
		tap(449, 770);
		assertTrue(GameData.sound.isMusicOpen);
		assertEquals("play", musicCalls.get(musicCalls.size() - 1));

		// The tap at the top right asks the phone side to exit.
		tap(450, 20);
		assertTrue(phone.exited);
	}

	@Test
	public void chopsScoreMoveTheStackAndRefillTheBar() {
		play();
		assertEquals(2, MyGameCanvas.gameStatus);
		// After the chop the stack shifts, so the new bottom piece sits at this piece's old y plus
		// 70, lower on the y-down stage.
		float next = e.woodVec.get(1).wood.getY();
		press(100, 400);
		// The score and the flying chip change on press, before release.
		assertEquals(1, e.score);
		assertNotNull(e.tempWood[0]); // the flying chip
		assertTrue(e.leftRole2.isVisible());
		release(100, 400);
		assertTrue(e.leftRole1.isVisible());
		// The stack is back at 10 pieces after the chop.
		assertEquals(10, e.woodVec.size());
		assertEquals(next + 70, e.woodVec.get(0).wood.getY(), 0.01f);
		tap(240, 400); // on the trunk: ignored
		assertEquals(1, e.score);
		// Ten frames, a third of a second, let the chip land and clear tempWood[0].
		frames(10);
		assertTrue(e.tempWood[0] == null);
		int t = e.timeCount;
		assertTrue(t > 0);
		press(400, 300);
		assertTrue(e.rightRole2.isVisible());
		assertEquals(2, e.score);
		// A chop takes 35 off timeCount, and the press's one frame adds 5, giving t - 35 + 5.
		assertEquals(t - 35 + 5, e.timeCount);
		release(400, 300);
		e.timeCount = 20;
		// From 20, the chop's 35 stops at 0, and the frame's 5 makes it 5.
		press(400, 100);
		assertEquals(0 + 5, e.timeCount); // a chop never takes the bar below full
	}

	@Test
	public void aBranchOnTheChoppedSideHitsUnlessShielded() {
		play();
		e.woodVec.get(1).initSmallWood(1); // a branch left of the next piece
		tap(400, 300); // right: clear
		// Chopping the side without the branch leaves the round running.
		assertFalse(e.isStop);
		e.woodVec.get(1).initSmallWood(1);
		tap(450, 400); // shield
		// The shield tap spends the only shield and saves the new count at once.
		assertEquals(0, GameData.numDun);
		assertEquals(0, MyGameCanvas.saveData.getInteger("numDun"));
		assertEquals(1, e.score); // the item tap is no chop
		tap(100, 300);
		// With the shield up, a chop on the branch's side scores, does not stop the round, and
		// uses up the shield.
		assertFalse(e.isStop);
		assertFalse(e.isDun);
		assertEquals(2, e.score);
		tap(450, 400); // none left
		// With no shields left, the tap raises none, so the next hit stops the round and offers
		// relive without scoring.
		assertFalse(e.isDun);
		e.woodVec.get(1).initSmallWood(1);
		tap(100, 300);
		assertTrue(e.isStop);
		assertTrue(e.isRelive);
		assertEquals(2, e.score);
	}

	@Test
	public void timerRunsOutOpensReliveAndTheTimeItemRefills() {
		play();
		tap(100, 300);
		e.timeCount = 200;
		press(450, 480); // time item
		// The item resets timeCount, and the press's frame adds 5.
		assertEquals(5, e.timeCount);
		tap(450, 480);
		assertEquals(0, MyGameCanvas.saveData.getInteger("numCD"));
		e.timeCount = 200;
		tap(450, 480); // none left
		// With no item left the tap resets nothing, and the frames keep raising timeCount.
		assertTrue(e.timeCount > 200);
		// At 300, one frame runs the timer out: the round stops and the relive panel opens.
		e.timeCount = 300;
		frames(1);
		assertTrue(e.isRelive);
		assertTrue(e.isStop);
	}

	@Test
	public void pauseMenuContinuesAndGoesBack() {
		play();
		tap(460, 20);
		assertTrue(e.isStop);
		tap(100, 300); // under the menu: no chop
		assertEquals(0, e.score);
		tap(240, 470); // continue
		assertFalse(e.isStop);
		tap(460, 20);
		tap(240, 380); // back
		assertEquals(1, MyGameCanvas.gameStatus);
	}

	@Test
	public void reliveSpendsOneThenAsksToBuyAndCloseEndsTheRound() {
		// One relive held and a high score of 1, so a two-point round beats it.
		GameData.numRelive = 1;
		GameData.highScore = 1;
		play();
		tap(100, 300);
		tap(100, 300);
		e.timeCount = 300;
		frames(12);
		// The held relive is spent and saved as 0, and the round resumes with a low timeCount.
		tap(244, 449); // relive
		assertEquals(0, MyGameCanvas.saveData.getInteger("numRelive"));
		assertFalse(e.isStop);
		assertTrue(e.timeCount < 100);
		e.timeCount = 300;
		frames(12);
		// Closing the relive panel ends the round and saves the new high score of 2.
		tap(378, 235); // close
		assertTrue(e.isOver);
		assertEquals(2, MyGameCanvas.saveData.getInteger("highScore"));
		tap(240, 700);
		assertEquals(1, MyGameCanvas.gameStatus);

		GameMain.myMessage = new DesktopMessage(); // as DesktopLauncher joins it: answers unpaid
		play();
		tap(100, 300);
		e.timeCount = 300;
		frames(12);
		tap(244, 449); // none left: request 7, answered unpaid
		// DesktopMessage answers request 7 at once, so the engine is not stopped and the relive
		// panel stays up to be closed.
		assertFalse(GameEngine.isStopAll);
		assertTrue(e.groupRelive.isVisible());
		assertEquals(0, GameData.numRelive);
		tap(378, 235); // close
		assertTrue(e.isOver);
		tap(240, 700);
		assertEquals(1, MyGameCanvas.gameStatus);
	}

	@Test
	public void highScoreIsKeptUnlessBeaten() {
		GameData.highScore = 5;
		play();
		tap(100, 300);
		// Called directly: a score of 1 does not beat 5, so neither the field nor the saved value
		// changes, and the saved 0 is the first run's default.
		e.initGameOver();
		assertEquals(5, GameData.highScore);
		assertEquals(0, MyGameCanvas.saveData.getInteger("highScore"));
	}

	@Test
	public void maskSurroundsTheHoleAndMovesIt() {
		ActorMask2 m = new ActorMask2(31, new int[] { 100, 200, 50, 60 }, 5, GameLayer.top); // 50 by 40
		// The mask is four strips around the hole. Strip 0 lies left of it at full height, 1
		// starts at x + width = 150, 2 lies above it at 200 high, and 3 starts at y + height =
		// 260. Scales are relative to the image's own size, read from strip 0.
		float w = m.maskArray[0].getWidth(), h = m.maskArray[0].getHeight();
		assertEquals(100 / w, m.maskArray[0].getScaleX(), 1e-4);
		assertEquals(800 / h, m.maskArray[0].getScaleY(), 1e-4);
		assertEquals(150, m.maskArray[1].getX(), 0);
		assertEquals(200 / h, m.maskArray[2].getScaleY(), 1e-4);
		assertEquals(260, m.maskArray[3].getY(), 0);
		// The hole moves to (200, 300), 80 wide and 40 high, over 0.2 s, and eight frames (0.27 s)
		// finish the move. Strip 0 becomes 200 wide, strip 1 starts at 280, strip 2 moves to x
		// 200, and strip 3 starts at 340 with 800 - 340 = 460 height.
		m.addAction(new int[] { 200, 300, 80, 40 }, 0.2f);
		frames(8);
		assertEquals(200 / w, m.maskArray[0].getScaleX(), 1e-4);
		assertEquals(280, m.maskArray[1].getX(), 0.01);
		assertEquals(200, m.maskArray[2].getX(), 0.01);
		assertEquals(340, m.maskArray[3].getY(), 0.01);
		assertEquals(460 / h, m.maskArray[3].getScaleY(), 1e-4);

		// A hole as large as the screen leaves only strip 0, scaled to 480 by 800, and no others.
		ActorMask2 full = new ActorMask2(31, new int[] { 0, 0, 480, 800 }, 5, GameLayer.top);
		assertEquals(480 / w, full.maskArray[0].getScaleX(), 1e-4);
		assertEquals(800 / h, full.maskArray[0].getScaleY(), 1e-4);
		assertNull(full.maskArray[1]);
	}

	@Test
	public void addAllActorTakesEveryActorOfEveryLayer() {
		int shown = 0;
		for (GameLayer l : GameLayer.values())
			shown += GameStage.getLayer(l).getChildren().size;
		assertTrue(shown > 2); // the menu's layers hold several actors each
		Group group = new Group();
		// Adding an actor to a group takes it off its old parent, so the group ends up with every
		// actor from every layer.
		MyGameCanvas.myGameCanvas.addAllActor(group);
		assertEquals(shown, group.getChildren().size);
	}
}
