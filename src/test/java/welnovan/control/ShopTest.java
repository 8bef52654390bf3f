/*
 * Tests the shop activity under Robolectric: stored counters and volumes, the saved pay code,
 * order results, offer rows and the message dialog. Each test builds a fresh Shop through
 * MainMenuTest.start. Private fields are read and replaced by reflection, and the pay SDK
 * singleton's paid flag is shared state that every test leaves unpaid.
 */
package welnovan.control;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.widget.EditText;

import com.aspire.demo.R;
import com.mydefinemmpay.tool.MymmPay;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import welnovan.control.menu.MainMenu;
import welnovan.control.shop.IAPListener;
import welnovan.control.shop.Shop;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
	static Shop start() {
		return MainMenuTest.start(Shop.class);
	}

	/**
	 * Looks up a declared field by name, so renaming a field in Shop makes this throw
	 * NoSuchFieldException.
	 */
	static Field field(String name) throws Exception {
		Field f = Shop.class.getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}

	/**
	 * The MymmPay singleton outlives each test, so a paid answer set in one test would leak into
	 * the next without this reset.
	 */
	@After
	public void unpaid() {
		MymmPay.getInstance().answerPaidForTest(false);
	}

	@Test
	public void readsCountersAndVolumesAndBackSavesThem() {
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences(Shop.MYPREFS, Context.MODE_PRIVATE);
		// Seeded before start so the activity reads these values while it starts.
		prefs.edit().putInt("cishu", 2).putInt("cishu2", 4).commit();
		Shop shop = start();
		assertEquals(2, Shop.cishu);
		assertEquals(4, Shop.cishu2);
		Shop.cishu = 6;
		// Back returns false here, and the test expects it to have saved cishu and started
		// MainMenu.
		assertFalse(shop.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(6, prefs.getInt("cishu", 0));
		Intent next = shadowOf(shop).getNextStartedActivity();
		assertEquals(MainMenu.class.getName(), next.getComponent().getClassName());
		assertEquals(3, next.getIntExtra("musicVolume", -1));
		assertEquals(5, next.getIntExtra("soundVolume", -1));
	}

	@Test
	public void payCodeIsReadAndSaved() throws Exception {
		Shop shop = start();
		// mPaycode is static, so it is read and written with a null instance.
		assertEquals(Shop.LEASE_PAYCODE, field("mPaycode").get(null));
		EditText view = new EditText(shop);
		// The padding checks that the value saved by the OK listener is trimmed.
		view.setText(" " + Shop.LEASE_PAYCODE05 + " ");
		field("mPaycodeView").set(shop, view);
		((DialogInterface.OnClickListener) field("mOkListener").get(shop)).onClick(null, 0);
		// Clearing the static value makes the next start reload it from storage.
		field("mPaycode").set(null, null);
		start();
		assertEquals(Shop.LEASE_PAYCODE05, field("mPaycode").get(null));
	}

	@Test
	public void orderAnswersReachIAPListener() throws Exception {
		Shop shop = start();
		final StringBuilder codes = new StringBuilder();
		field("mListener").set(shop, new IAPListener(shop, null) {
			@Override
			public void onBillingFinish(String code, HashMap arg1) {
				codes.append(code).append(';');
			}
		});
		// The first order is answered unpaid and the second paid, giving the two codes in that
		// order.
		Shop.order(shop, null);
		MymmPay.getInstance().answerPaidForTest(true);
		Shop.order(shop, null);
		assertEquals("0000;1030000;", codes.toString());
	}

	@Test
	public void listDataHasARowPerOffer() {
		List<HashMap<String, Object>> rows = start().getListData();
		assertEquals(12, rows.size());
		assertEquals("3000金币(30元)", rows.get(11).get("msg"));
		assertEquals(R.drawable.gc_animation_and, rows.get(11).get("img"));
	}

	@Test
	public void messageDialogShowsNullMessageAsUndefinedError() {
		// A null message must still show a dialog, with a fixed fallback text.
		start().showDialog("title", null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Undefined error", shadowOf(dialog).getMessage().toString());
	}
}
