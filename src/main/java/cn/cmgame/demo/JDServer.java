/*
 * Connects game purchases to the payment library. order turns a game item index into a billing
 * code and starts payment with the shared JDServer as listener; the success callback maps the
 * stored code back to an item to finish the purchase. billingIndex is static, so the success
 * handler uses whatever code the latest order stored. myJDexit needs the context saved by
 * initJDSDK.
 */
package cn.cmgame.demo;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import com.velrobex.residentzombies.StartActivity;
import com.velrobex.residentzombies.a_2;
import com.mydefinemmpay.mypay.MymmPay;
import com.mydefinemmpay.mypay.PaySuccessInterface;

public class JDServer implements PaySuccessInterface{
	public static JDServer jds = null;
	public static Context mycontext;
	public static String billingIndex;
	
	
	public static void initJDSDK(Context mycontext1){
		Log.i("TEST", "开始初始化");
		mycontext=mycontext1;
		MymmPay.getInstance().init(mycontext1);
		Log.i("TEST", "开始初始化结束");
	}
	
	/**
	 * Code "008" finishes item 9 and "009" finishes item 10, matching the remap in order.
	 */
	private static void PaySuccessCode() {
		if (billingIndex.equals("002")) {
			StartActivity.endPurchaseGameItem(0, a_2.a[0]);
		}
		if (billingIndex.equals("003")) {
			StartActivity.endPurchaseGameItem(1, a_2.a[1]);
		}
		if (billingIndex.equals("004")) {
			StartActivity.endPurchaseGameItem(2, a_2.a[2]);
		}
		if (billingIndex.equals("005")) {
			StartActivity.endPurchaseGameItem(3, a_2.a[3]);
		}
		if (billingIndex.equals("006")) {
			StartActivity.endPurchaseGameItem(4, a_2.a[4]);
		}
		if (billingIndex.equals("007")) {
			StartActivity.endPurchaseGameItem(5, a_2.a[5]);
		}
		if (billingIndex.equals("008")) {
			StartActivity.endPurchaseGameItem(9, a_2.a[9]);
		}
		if (billingIndex.equals("009")) {
			StartActivity.endPurchaseGameItem(10, a_2.a[10]);
		}
	}
	
	
	public static JDServer getInstance(){
		if(jds==null){
			jds = new JDServer();
		}	return jds;
	}
	
	public static void myJDexit(int keyCode){
		// Only the back key opens the exit dialog; confirming ends the process.
		if(keyCode==KeyEvent.KEYCODE_BACK){
			GameInterface.exit(mycontext, new GameInterface.GameExitCallback() {
				@Override
				public void onConfirmExit() {
					System.exit(0);
				}
				@Override
				public void onCancelExit() {
					Toast.makeText(mycontext, "取消退出", Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
	
	private static String getBillingIndex(int index) {
		if (index < 9){
			// Index 1 gives "002" here, while index 9 takes the other branch and gives "010".
			return "00" + (index + 1);
		} else {
			return "0" + (index + 1);
		}
	}

	public static void order(int indexs){
		int index = indexs+1;
		// Indexes 9 and 10 are remapped: order(9) gives 10, then 7, then code "008"; order(10)
		// gives 11, then 8, then code "009".
		if (index==10){
			index = 7;
		}else if(index==11){
			index=8;
		}
		billingIndex = getBillingIndex(index);
		// Code "009" is paid under code "001", but billingIndex keeps "009" for the success
		// handler.
		if (billingIndex.equals("009")) {
			MymmPay.getInstance().payAll(getInstance(), "001");
		}else{
			MymmPay.getInstance().payAll(getInstance(), billingIndex);
		}
		Log.i("TEST", "开始购买道具："+billingIndex);
	}
	
	public void test(){
		initJDSDK(null);
		order(5);
		myJDexit(KeyEvent.KEYCODE_BACK);
	}

	@Override
	public void doPaySuccess(int arg0) {
		PaySuccessCode();
	}

	@Override
	public void doPayFalse(int arg0) {
		StartActivity.purchaseFailed();
	}
}
