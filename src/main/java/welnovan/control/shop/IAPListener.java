/*
 * Purchase callback holder: it keeps the Shop it was created with and an IAPHandler, and offers
 * empty hooks for init, billing, unsubscribe, query, download and apply events that a subclass can
 * fill in.
 */
package welnovan.control.shop;

import android.content.Context;

import java.util.HashMap;

//IAP封装类，也可以通过继承该类对购买流程中的各种事件自定义。 
public class IAPListener {
	private Shop context;
	private IAPHandler iapHandler;
	
	private final String TAG = "IAPListener";
	
	//构造函数与初始化 
	public IAPListener(Context context, IAPHandler iapHandler) {
		// The cast throws ClassCastException for any context that is not a Shop.
		this.context = (Shop)context;
		this.iapHandler = iapHandler;
	}
	
	//初始化完毕回调函数 
	public void onInitFinish(String code) {
		
	}
	
	//计费结束回调函数  
	public void onBillingFinish(String code, HashMap arg1) {
		
	}
	
	//退订结束回调函数 
	public void onUnsubscribeFinish(String code) {
		
	}
	
	//查询结束回调函数 
	public void onQueryFinish(String code, HashMap arg1) {
		
		
	}
	

	//开始下载前处理函数 
	public void onBeforeDownload() {
		
	}

	//下载完成后处理函数
	public void onAfterDownload() {
		
	}
	
	//下载完成后通知安装前
	public void onBeforeApply() {
		
	}
	
	//下载完成后通知安装后
	public void onAfterApply() {
		
	}


}
