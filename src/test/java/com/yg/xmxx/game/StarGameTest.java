/*
 * Drives the star game on libGDX's headless backend the way its desktop launcher does, with mocked
 * services. The graphics mock reports a fixed 480 by 800 screen and a frame time the test sets.
 * The audio mock returns one Music proxy that records play and stop. After create, an Application
 * proxy records exit instead of acting on it. tap turns the tests' bottom-up coordinates into a
 * touch down and up on the current screen's stage, and frame advances game time by one render of a
 * chosen length. The tests then check menu buttons, the timed gift box, the shop, the present
 * offer, pay answers and what Game.setting saves.
 */
package com.yg.xmxx.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.mydefinemmpay.tool.MymmPay;
import com.mydefinemmpay.tool.WinPayResult;
import com.yg.xmxx.Game;

import gdxtest.HeadlessGdx;

import java.lang.reflect.Proxy;

import org.junit.Before;
import org.junit.Test;

/** The star game as its desktop launcher runs it: Game, the menu and the star screen. */
public class StarGameTest {
	private Game game;
	/**
	 * This is returned as the frame time, so frame(seconds) moves every timer that reads
	 * getDeltaTime by exactly that many seconds.
	 */
	private float delta;
	private boolean musicPlaying, exited;

	@Before
	public void start() {
		HeadlessGdx.start();
		Gdx.graphics = new MockGraphics() {
			@Override
			public float getDeltaTime() {
				return delta;
			}

			@Override
			public int getWidth() {
				return 480;
			}

			@Override
			public int getHeight() {
				return 800;
			}
		};
		// Every newMusic call gets this one proxy. play and stop flip musicPlaying, any method
		// returning boolean (such as isPlaying) answers with it, and all other methods return
		// null.
		Music music = (Music) Proxy.newProxyInstance(Music.class.getClassLoader(), new Class<?>[] { Music.class },
				(p, m, a) -> {
					if (m.getName().equals("play")) musicPlaying = true;
					if (m.getName().equals("stop")) musicPlaying = false;
					return m.getReturnType() == boolean.class ? musicPlaying : null;
				});
		// Only newMusic is served; every other Audio method returns null.
		Gdx.audio = (Audio) Proxy.newProxyInstance(Audio.class.getClassLoader(), new Class<?>[] { Audio.class },
				(p, m, a) -> m.getName().equals("newMusic") ? music : null);
		// The tests read Menu and PopStar screens through static fields, so these are reset before
		// a new Game is built.
		Menu.exit();
		PopStar.exit();
		// Um_Number and the paid answer live on the pay singleton, so every test sets them again.
		MymmPay.getInstance().Um_Number = "0";
		MymmPay.getInstance().answerPaidForTest(false);
		game = new Game();
		game.create();
		game.resize(480, 800);
		// The Application is swapped only after create, so create runs against the real headless
		// app. Afterwards exit is only recorded, and every other call is forwarded to the saved
		// app by reflection.
		Application app = Gdx.app;
		Gdx.app = (Application) Proxy.newProxyInstance(Application.class.getClassLoader(),
				new Class<?>[] { Application.class }, (p, m, a) -> {
					if (m.getName().equals("exit")) exited = true;
					else return m.invoke(app, a);
					return null;
				});
	}

	private void tap(float x, float y) {
		Stage stage = Game.screen.stage;
		// Stage touch coordinates grow downward. For example, tap(240, 435) touches screen y 800 -
		// 435 = 365.
		stage.touchDown((int) x, (int) (800 - y), 0, 0);
		stage.touchUp((int) x, (int) (800 - y), 0, 0);
	}

	private void frame(float seconds) {
		delta = seconds;
		game.render();
	}

	private static boolean shown(Actor actor) {
		return actor.getStage() != null;
	}

	@Test
	public void startShowsTheMenuWithMusicBoxCountdownAndPresent() {
		assertTrue(shown(Menu.screen));
		assertTrue(musicPlaying);
		// The box countdown starts at 60 s. A 10 s frame leaves 50, and canTake turns true only
		// after 50 more seconds.
		assertEquals(60, Game.currentLeftTime, 0.01f);
		frame(10);
		assertEquals(50, Game.currentLeftTime, 0.01f);
		assertFalse(Game.canTake);
		frame(50);
		assertTrue(Game.canTake);
		tap(422, 487);
		assertTrue(shown(Menu.present));
	}

	@Test
	public void newGameOpensTheStarScreenAtLevelOne() {
		// New game discards saved level 4: the saved level goes back to 0 and play starts at level
		// 1 with score 0.
		Game.setting.saveLevel(4);
		tap(240, 435);
		assertTrue(shown(PopStar.starWorld));
		assertFalse(shown(Menu.screen));
		assertEquals(0, Game.setting.getSaveLevel());
		assertEquals(1, PopStar.score.level);
		assertEquals(0, PopStar.score.score);
	}

	@Test
	public void continueTakesLevelZeroTheSavedGridOrTheSavedScoreOnly() {
		// Continue with nothing saved starts level 1. With a saved grid it resumes that level,
		// score and grid. With an empty grid it moves to the next level (3 + 1 = 4), keeps the
		// score and deals a new grid.
		tap(240, 335);
		assertTrue(shown(PopStar.starWorld));
		assertEquals(1, PopStar.score.level);

		// This is 100 characters, and saveData must write exactly this string back if the saved
		// grid was resumed.
		String grid = "0123401234".repeat(10);
		Game.setting.saveStarGrid(grid);
		Game.setting.saveLevel(3);
		Game.setting.saveScore(2500);
		Menu.showScreen();
		tap(240, 335);
		assertEquals(3, PopStar.score.level);
		assertEquals(2500, PopStar.score.score);
		PopStar.starWorld.saveData();
		assertEquals(grid, Game.setting.getStarGrid());

		Game.setting.saveStarGrid("");
		Menu.showScreen();
		tap(240, 335);
		assertEquals(4, PopStar.score.level);
		assertEquals(2500, PopStar.score.score);
		PopStar.starWorld.saveData();
		assertFalse(grid.equals(Game.setting.getStarGrid()));
	}

	@Test
	public void shopShowsSevenRowsBuysUnpaidOrPaidAndCloses() {
		tap(240, 235);
		assertTrue(shown(Menu.shop));
		int rows = 0;
		for (Actor actor : Menu.shop.getChildren())
			if (actor.getName().startsWith("item_")) rows++;
		// The shop lists 7 rows. A buy while unpaid grants nothing. Rows are 75 apart, so 586 -
		// 225 hits the row for item 3, and a paid buy grants mai[3] + song[3].
		assertEquals(7, rows);
		tap(377, 586);
		assertEquals(0, Game.setting.getDiamondAmount());
		MymmPay.getInstance().answerPaidForTest(true);
		tap(377, 586 - 75 * 3);
		assertEquals(WinPayResult.mai[3] + WinPayResult.song[3], Game.setting.getDiamondAmount());
		tap(344, 714);
		assertFalse(shown(Menu.shop));
	}

	@Test
	public void presentClaimPaysAndDropsTheOffer() {
		// The first claim while unpaid keeps the dialog open and grants nothing. A paid claim
		// closes it, grants 10 and clears showPresent, so the same button no longer opens the
		// dialog.
		tap(422, 487);
		tap(240, 255);
		assertTrue(shown(Menu.present));
		assertEquals(0, Game.setting.getDiamondAmount());
		MymmPay.getInstance().answerPaidForTest(true);
		tap(240, 255);
		assertFalse(shown(Menu.present));
		assertEquals(10, Game.setting.getDiamondAmount());
		assertFalse(Game.setting.showPresent());
		tap(422, 487);
		assertFalse(shown(Menu.present));
	}

	@Test
	public void helpAndCdkeyDialogsOpenAndClose() {
		tap(62, 62);
		assertTrue(shown(Menu.help));
		tap(424, 664);
		assertFalse(shown(Menu.help));
		tap(418, 63);
		assertTrue(shown(Menu.cdkey));
		tap(424, 564);
		assertFalse(shown(Menu.cdkey));
	}

	@Test
	public void backClosesTheTopDialogThenSavesTheBoxTimeAndExits() {
		// BACK closes help and ESCAPE closes the shop without exiting. With no dialog open, ESCAPE
		// exits and saves what is left of the box time: 60 - 15 = 45.
		tap(62, 62);
		Game.screen.stage.keyDown(Keys.BACK);
		assertFalse(shown(Menu.help));
		tap(240, 235);
		Game.screen.stage.keyDown(Keys.ESCAPE);
		assertFalse(shown(Menu.shop));
		assertFalse(exited);
		frame(15);
		Game.screen.stage.keyDown(Keys.ESCAPE);
		assertTrue(exited);
		assertEquals(45, Game.setting.getCurrentLeftTime(0), 0.01f);
	}

	@Test
	public void soundToggleIsSavedAndStopsOrStartsTheMusic() {
		// Each tap flips the saved sound setting, and the music stops or restarts with it.
		tap(62, 132);
		assertFalse(Game.setting.isPlayerEnabled());
		assertFalse(musicPlaying);
		tap(62, 132);
		assertTrue(Game.setting.isPlayerEnabled());
		assertTrue(musicPlaying);
	}

	@Test
	public void boxClaimPaysTheTierStartsTheNextAndSaves() {
		// A claim before the countdown ends grants nothing. After 60 s it pays coin[0], moves to
		// tier 1, saves presentCoint[1] as the new countdown and clears canTake, so an immediate
		// second tap grants nothing.
		tap(60, 480);
		assertEquals(0, Game.setting.getDiamondAmount());
		frame(60);
		tap(60, 480);
		assertEquals(Game.coin[0], Game.setting.getDiamondAmount());
		assertEquals(1, Game.setting.getPresentIndex());
		assertEquals(Game.presentCoint[1], Game.setting.getCurrentLeftTime(0), 0.01f);
		assertFalse(Game.canTake);
		tap(60, 480);
		assertEquals(Game.coin[0], Game.setting.getDiamondAmount());
	}

	@Test
	public void boxTiersRunToTheLastOneAndStop() {
		// Waits out each tier and claims it, summing coin[i]. After the last tier, even 10000 s
		// does not enable a claim, and a fresh create reads the final index back from the
		// settings.
		long total = 0;
		for (int i = 0; i < Game.presentCoint.length; i++) {
			frame(Game.presentCoint[i]);
			tap(60, 480);
			total += Game.coin[i];
		}
		assertEquals(total, Game.setting.getDiamondAmount());
		assertEquals(Game.presentCoint.length, Game.setting.getPresentIndex());
		frame(10000);
		assertFalse(Game.canTake);
		tap(60, 480);
		assertEquals(total, Game.setting.getDiamondAmount());
		game.create();
		assertEquals(Game.presentCoint.length, Game.index);
	}

	@Test
	public void starScreenBackTogglesPauseAndPauseSavesTheGame() {
		// BACK on the star screen shows and hides the pause overlay without saving the grid.
		// game.pause() saves the grid and level 1.
		tap(240, 435);
		PopStar screen = (PopStar) PopStar.starWorld.getParent();
		Game.screen.stage.keyDown(Keys.BACK);
		assertSame(screen, PopStar.pause.getParent());
		Game.screen.stage.keyDown(Keys.BACK);
		assertNull(PopStar.pause.getParent());
		assertFalse(Game.setting.starGridAlive());
		game.pause();
		assertTrue(Game.setting.starGridAlive());
		assertEquals(1, Game.setting.getSaveLevel());
	}
}
