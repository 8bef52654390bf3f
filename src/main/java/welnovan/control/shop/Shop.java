/*
 * A shop screen that loads the counters cishu and cishu2 and a saved paycode, initialises MymmPay
 * and then publishes itself in shopContext. The static order method uses shopContext and mPaycode
 * to call payAll, so it depends on onCreate having finished. Payment results come back through
 * PaySuccessInterface and are forwarded to IAPListener.onBillingFinish. The counters are written
 * to "mySharedPreferences" on the back key and again in onDestroy, and the back key also reopens
 * MainMenu with the volume levels it received.
 */
package welnovan.control.shop;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.aspire.demo.R;
import com.mydefinemmpay.tool.MymmPay;
import com.mydefinemmpay.mypay.PaySuccessInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mm.purchasesdk.OnPurchaseListener;
import welnovan.control.menu.MainMenu;

public class Shop extends Activity implements View.OnClickListener,PaySuccessInterface {

	private final String TAG = "Shop";

	/**
	 * Set only at the end of onCreate and null before that. It is static so the static order
	 * method can reach the latest instance.
	 */
	public static Shop shopContext = null;
	// 指定应用的appKey
	private static final String APPID = "YOUR_APP_ID";
	private static final String APPKEY = "YOUR_APP_KEY";

	private Context context;

	/**
	 * Static so that order can read it. It is loaded from the "data" preferences in onCreate and
	 * replaced by mOkListener.
	 */
	private static String mPaycode;
	private EditText mPaycodeView;
	private static final String PAYCODE = "Paycode";

	private IAPListener mListener;

	private ProgressDialog mProgressDialog;

	public static final String MYPREFS = "mySharedPreferences";

	private SharedPreferences mSharedPreferencesCoins;
	/**
	 * Public and static, so any class can change them; the values read in onCreate are saved back
	 * on the back key and in onDestroy.
	 */
	public static int cishu = 0;
	public static int cishu2 = 0;

	private Button closeBtn;
	private ListView lvCharge;
	/**
	 * Row labels in display order; getListData makes row i from entry i. strChongzhi111 holds the
	 * same coin counts in the same order, without prices.
	 */
	String[] strChongzhi = { "1金币(0.01元)", "10金币(0.1元)", "100金币(1元)",
			"200金币(2元)", "400金币(4元)", "500金币(5元)", "600金币(6元)", "800金币(8元)",
			"1000金币(10元)", "1500金币(15元)", "2000金币(20元)", "3000金币(30元)" };
	String[] strChongzhi111 = { "1金币", "10金币", "100金币", "200金币", "400金币",
			"500金币", "600金币", "800金币", "1000金币", "1500金币", "2000金币", "3000金币" };

	public static final int ITEM0 = 1;

	/**
	 * The fallback readPaycode returns when nothing is saved; it equals LEASE_PAYCODE01.
	 */
	public static final String LEASE_PAYCODE = "30000918963201";
	public static final String LEASE_PAYCODE01 = "30000918963201";
	public static final String LEASE_PAYCODE02 = "30000918963202";
	public static final String LEASE_PAYCODE03 = "30000918963203";
	public static final String LEASE_PAYCODE04 = "30000918963204";
	public static final String LEASE_PAYCODE05 = "30000918963205";
	public static final String LEASE_PAYCODE06 = "30000918963206";
	public static final String LEASE_PAYCODE07 = "30000918963207";
	public static final String LEASE_PAYCODE08 = "30000918963208";
	public static final String LEASE_PAYCODE09 = "30000918963209";
	public static final String LEASE_PAYCODE10 = "30000918963210";
	public static final String LEASE_PAYCODE11 = "30000918963211";
	public static final String LEASE_PAYCODE12 = "30000918963212";

	private int musicVolume, soundVolume;

	private void initShow(String result) {
		Toast.makeText(context, "初始化：" + result, Toast.LENGTH_LONG).show();
	}

	// 供外界调用的接口 计费。
	public static void order(final Context appContext, 
			final OnPurchaseListener listener) {
		// The charge goes through shopContext and mPaycode. Any exception is printed and
		// swallowed, so the caller gets no error.
		try {
			MymmPay.getInstance().payAll(shopContext,mPaycode);

		} catch (Exception e) {
			
			e.printStackTrace();
		}
	}


	private String readPaycode() {
		// When the PAYCODE key is absent, this returns LEASE_PAYCODE.
		return getSharedPreferences("data", MODE_PRIVATE).getString (PAYCODE, LEASE_PAYCODE);
	}

	private void savePaycode(String paycode) {
		SharedPreferences.Editor editor = getSharedPreferences("data",MODE_PRIVATE).edit();
		editor.putString(PAYCODE, paycode);
		editor.commit();
	}

	private void showProgressDialog() {
		// Normally reuses the dialog from onCreate; the isShowing check keeps show from being
		// called on a dialog already visible.
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setMessage("请稍候.....");
		}
		if (!mProgressDialog.isShowing())
			mProgressDialog.show();
	}

	public void dismissProgressDialog() {
		if (mProgressDialog != null) {
			if (mProgressDialog.isShowing()) {
				mProgressDialog.dismiss();
			}
		}
	}

	/**
	 * Builds one map per strChongzhi label, with the same drawable under "img" in every row and
	 * the label under "msg"; for example, the 12 labels give 12 rows.
	 */
	public List<HashMap<String, Object>> getListData() {
		List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();

		for (int i = 0; i < strChongzhi.length; i++) {
			HashMap<String, Object> item = new HashMap<String, Object>();
			item.put("img", R.drawable.gc_animation_and);
			item.put("msg", strChongzhi[i]);
			list.add(item);
		}
		return list;
	}

	public void initView() {
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 context = Shop.this;
			
			// The counters are read before the layout is set, defaulting to 0 when absent.
			mSharedPreferencesCoins = getSharedPreferences(MYPREFS,Context.MODE_PRIVATE);
			cishu = mSharedPreferencesCoins.getInt("cishu", 0);
			cishu2 = mSharedPreferencesCoins.getInt("cishu2", 0);
			
			AudioManager audiomanage= (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			Intent intent=getIntent();
			// Same fallback as MainMenu: with no extra, both levels take the current music stream
			// volume.
			musicVolume=intent.getIntExtra("musicVolume", audiomanage.getStreamVolume(AudioManager.STREAM_MUSIC));
			soundVolume=intent.getIntExtra("soundVolume", audiomanage.getStreamVolume(AudioManager.STREAM_MUSIC));
			
			setContentView(R.layout.shop);
			initView();

			// 初始化进度条

			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setMessage("请稍候...");

			// The handler and listener both get this activity; IAPListener's constructor casts it
			// back to Shop.
			IAPHandler iapHandler = new IAPHandler(this);
			// 获取分配的MM购买代码
			mPaycode = readPaycode();
			mListener = new IAPListener(this, iapHandler);

			MymmPay.getInstance().init(Shop.this);
			
			// Assigned after MymmPay init, so order only sees a Shop whose payment setup has run.
			shopContext = this;
	}

	@Override
	protected void onDestroy() {
		// Saves the counters again so that exits other than the back key also keep them.
		mSharedPreferencesCoins = getSharedPreferences(MYPREFS,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = mSharedPreferencesCoins.edit();
		editor.putInt("cishu", cishu);
		editor.putInt("cishu2", cishu2);
		editor.commit();

		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode==KeyEvent.KEYCODE_BACK){
			// Saves the counters before leaving, then starts MainMenu with the levels it received.
			// Returning false without calling super skips the default key handling for every key.
			mSharedPreferencesCoins = getSharedPreferences(MYPREFS,Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = mSharedPreferencesCoins.edit();
			editor.putInt("cishu", cishu);
			editor.putInt("cishu2", cishu2);
			editor.commit();
			Intent intent=new Intent(this, MainMenu.class);
			intent.putExtra("musicVolume",musicVolume);
			intent.putExtra("soundVolume",soundVolume);
			startActivity(intent);
		}
		return false;
	}
	
	public void showDialog(String title, String msg) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		dialog.setTitle(title);
		dialog.setIcon(context.getResources().getDrawable(R.drawable.gc_arrow_little));
		// A null message is shown as "Undefined error".
		dialog.setMessage(msg == null ? "Undefined error" : msg);
		dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});

		dialog.create().show();
	}

	@Override
	public void doPaySuccess(int tag) {
		// Success and failure each pass a fixed code and a null map to onBillingFinish; tag is not
		// passed on.
		mListener.onBillingFinish("1030000", null);
	}

	@Override
	public void doPayFalse(int tag) {
		mListener.onBillingFinish("0000", null);
	}

	/**
	 * OK handler for a paycode entry: if mPaycodeView exists, its trimmed text is saved under
	 * PAYCODE and also set as mPaycode, so later order calls use it at once.
	 */
	private DialogInterface.OnClickListener mOkListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			if (mPaycodeView != null) {
				String newPaycode = mPaycodeView.getText().toString().trim();
				savePaycode(newPaycode);
				mPaycode = newPaycode;
			}
		}
	};
	

}
