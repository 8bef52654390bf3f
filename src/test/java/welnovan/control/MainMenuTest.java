/*
 * Starts the welnovan MainMenu under Robolectric and checks what it sets up and hands on. The
 * checks cover the pay singleton's context, the Shop intent carrying both volumes, a single
 * shortcut broadcast across two launches, exit on BACK, and music that follows pause and resume.
 * The start helper builds any activity with the two volume extras that the previous screen passes.
 */
package welnovan.control;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import com.aspire.demo.R;
import com.mydefinemmpay.tool.MymmPay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import welnovan.control.menu.MainMenu;
import welnovan.control.shop.Shop;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
	/** Starts the activity as the one before it does, handing on music volume 3 and sound volume 5. */
	static <T extends Activity> T start(Class<T> activity) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), activity);
		intent.putExtra("musicVolume", 3).putExtra("soundVolume", 5);
		return Robolectric.buildActivity(activity, intent).setup().get();
	}

	@Test
	public void startButtonOpensShopWithTheVolumes() {
		MainMenu menu = start(MainMenu.class);
		// Starting the menu makes it the pay singleton's context.
		assertSame(menu, MymmPay.getInstance().context);
		menu.findViewById(R.id.start).performClick();
		Intent next = shadowOf(menu).getNextStartedActivity();
		assertEquals(Shop.class.getName(), next.getComponent().getClassName());
		assertEquals(3, next.getIntExtra("musicVolume", -1));
		assertEquals(5, next.getIntExtra("soundVolume", -1));
	}

	@Test
	public void shortcutBroadcastGoesOutOnce() {
		start(MainMenu.class);
		// The menu is launched twice in one test, yet exactly one install-shortcut broadcast may
		// go out, and it must open MainMenu.
		start(MainMenu.class);
		int sent = 0;
		for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents())
			if ("com.android.launcher.action.INSTALL_SHORTCUT".equals(i.getAction())) {
				Intent open = i.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
				assertEquals(MainMenu.class.getName(), open.getComponent().getClassName());
				sent++;
			}
		assertEquals(1, sent);
	}

	@Test
	public void backExitsThroughThePaySdk() {
		MainMenu menu = start(MainMenu.class);
		menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(menu.isFinishing());
	}

	@Test
	public void musicPausesAndResumesWithTheScreen() {
		// Every media source reports a 1000 ms length and no preparation delay, so the Robolectric
		// player can start.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// The player is static, so it is cleared to make this setup create and start a new one.
		MainMenu.mp = null;
		ActivityController<MainMenu> menu = Robolectric.buildActivity(MainMenu.class).setup();
		assertTrue(MainMenu.mp.isPlaying());
		menu.pause();
		assertFalse(MainMenu.mp.isPlaying());
		menu.resume();
		assertTrue(MainMenu.mp.isPlaying());
	}
}
