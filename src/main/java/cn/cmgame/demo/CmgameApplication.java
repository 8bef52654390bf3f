/*
 * Sets up the application at start-up: loads the native library, installs the crash handler, then
 * initialises the payment SDK with a listener that ignores its results.
 */
package cn.cmgame.demo;

import android.app.Application;

import com.mydefinemmpay.mypay.CrashHandler;
import com.unicom.dcLoader.Utils;

public class CmgameApplication extends Application{
	
	@Override
	public void onCreate(){
		
		System.out.println("初始化");
		System.loadLibrary("megjb");
		CrashHandler crashHandler = CrashHandler.getInstance(); 
		crashHandler.init(getApplicationContext());
		//联通初始化
		Utils.getInstances().initSDK(this, new Utils.UnipayPayResultListener() {
			
			@Override
			public void PayResult(String arg0, int arg1, int arg2, String arg3) {
				
			}
		});
		System.out.println("初始化完成");
	}

}
