/*
 * Checks the star game's pay hooks under Robolectric with headless libGDX, calling them the way
 * the pay SDK does. start gives a plain Activity to the MymmPay singleton, makes fresh settings,
 * sets the pay stub to unpaid and resets the recorded spending total to "0". register sets
 * Um_Number and then builds PayConfig, returning the method object held by the SDK's PayConfig
 * singleton, so each test registers the number whose behaviour it checks. exitDialog and press
 * idle the main looper, so dialogs and their button actions have run before anything is asserted.
 */
package com.yg.xmxx.payconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.badlogic.gdx.utils.GdxNativesLoader;
import com.mydefinemmpay.mypay.PayConfigMethodInterface;
import com.mydefinemmpay.tool.MymmPay;
import com.mydefinemmpay.tool.RecordOpreate;
import com.mydefinemmpay.tool.WinPayResult;
import com.yg.xmxx.Game;
import com.yg.xmxx.Setting;

import gdxtest.HeadlessGdx;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The star game's pay hooks as the pay SDK calls them on the phone (Robolectric stands in for it). */
@RunWith(RobolectricTestRunner.class)
public class PayConfigTest {
	private Activity activity;
	private final MymmPay pay = MymmPay.getInstance();

	@Before
	public void start() {
		// Native library loading is turned off before the headless backend starts.
		GdxNativesLoader.disableNativesLoading = true;
		HeadlessGdx.start();
		// A new Setting makes every test count diamonds and items from 0.
		Game.setting = new Setting();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		pay.init(activity);
		pay.answerPaidForTest(false);
		// A zero spending total keeps the exit offers active. The limit test sets "1000" itself.
		RecordOpreate.getInstance().setData(RecordOpreate.totalMoey, "0");
		register("0");
	}

	private PayConfigMethodInterface register(String umNumber) {
		pay.Um_Number = umNumber;
		new PayConfig();
		return com.mydefinemmpay.payconfig.PayConfig.getInstance().getMethod();
	}

	private AlertDialog exitDialog() {
		pay.exitGame();
		ShadowLooper.idleMainLooper();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static String message(AlertDialog dialog) {
		// The dialog's message text is read from its Robolectric shadow.
		return ((ShadowAlertDialog) Shadow.extract(dialog)).getMessage().toString();
	}

	private static void press(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void signInDaysGrantTheirRewards() {
		// Rewards from sign-in days 0 to 7 add up. The expected sums are the rewards of each day
		// that grants that item.
		PayConfigMethodInterface method = register("0");
		for (int day = 0; day <= 7; day++)
			method.signResult(day);
		assertEquals(5 + 10 + 50 + 100, Game.setting.getDiamondAmount());
		assertEquals(8 + 10, Game.setting.getChanziAmount());
		assertEquals(10 + 10, Game.setting.getXuanzhuanAmount());
		assertEquals(15 + 10, Game.setting.getPaintAmount());
	}

	@Test
	public void freeClaimGrantsOnlyWhenPaidAndToasts() {
		// An unpaid free claim grants nothing. A paid one adds the amount and shows the success
		// toast.
		pay.freePay(2, 100);
		assertEquals(0, Game.setting.getDiamondAmount());
		pay.answerPaidForTest(true);
		pay.freePay(2, 100);
		assertEquals(100, Game.setting.getDiamondAmount());
		assertEquals("恭喜免费领取成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void wheelGrantsItsPrizeAndToasts() {
		// Wheel prize 0 grants 100 coins and names them in a toast.
		register("0").zhuanPanFreePay(0);
		assertEquals(100, Game.setting.getDiamondAmount());
		assertEquals("恭喜获得100" + WinPayResult.coinName, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aPaidCodeGrantsTheCoinsOfItsItem() {
		pay.answerPaidForTest(true);
		// Shop code 3 grants mai[3] + song[3], and the xinshou code adds 10 more.
		pay.payAll(WinPayResult.getInstance(), WinPayResult.getInstance().shopCode[3]);
		assertEquals(WinPayResult.mai[3] + WinPayResult.song[3], Game.setting.getDiamondAmount());
		pay.payAll(WinPayResult.getInstance(), WinPayResult.xinshou);
		assertEquals(WinPayResult.mai[3] + WinPayResult.song[3] + 10, Game.setting.getDiamondAmount());
	}

	@Test
	public void exitWithoutOffersLeavesAtOnce() {
		// With Um_Number "1" no dialog is shown, and the activity finishes at once.
		register("1");
		pay.exitGame();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void exitOffersTwentyYuanThatPaysOrLeaves() {
		register("6");
		AlertDialog dialog = exitDialog();
		// Pay codes count from 1 while the coin table counts from 0, hence the - 1.
		int coin = WinPayResult.getInstance().coin[Integer.valueOf(WinPayResult.getInstance().rmb20) - 1];
		assertEquals("再玩一会嘛，购买" + coin + WinPayResult.coinName + "（20元）再战", message(dialog));
		pay.answerPaidForTest(true);
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals(coin, Game.setting.getDiamondAmount());
		assertFalse(activity.isFinishing());
		press(exitDialog(), DialogInterface.BUTTON_NEGATIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void exitOffersADrawnPackWithItsCoinsAndPrice() {
		register("3");
		AlertDialog dialog = exitDialog();
		int coin = -1;
		// The pack is drawn, so the loop finds which LiBao code the message names. If none
		// matches, coin stays -1 and the assertion fails, showing the message.
		for (String code : WinPayResult.LiBao) {
			int i = Integer.valueOf(code) - 1;
			if (message(dialog).equals("再玩一会嘛，购买" + WinPayResult.getInstance().coin[i] + WinPayResult.coinName
					+ "（" + WinPayResult.Tmone[i] + "元）再战"))
				coin = WinPayResult.getInstance().coin[i];
		}
		assertTrue(message(dialog), coin > 0);
		pay.answerPaidForTest(true);
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals(coin, Game.setting.getDiamondAmount());
	}

	@Test
	public void exitPastTheSpendingLimitOnlyAsks() {
		register("6");
		// With 1000 recorded as spent, exit only asks to confirm. The negative button closes the
		// dialog and keeps the game, and the positive button finishes the activity.
		RecordOpreate.getInstance().setData(RecordOpreate.totalMoey, "1000");
		AlertDialog dialog = exitDialog();
		assertEquals("确定要退出吗？", message(dialog));
		press(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
		press(exitDialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}
}
