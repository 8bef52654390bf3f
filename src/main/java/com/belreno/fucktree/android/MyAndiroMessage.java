/*
 * Forwards requests to the Android launcher's handler as Message objects carrying a what code;
 * several methods are empty or return constants.
 */
package com.belreno.fucktree.android;

import android.os.Message;

import com.belreno.MyMessage.MyMessage;

public class MyAndiroMessage implements MyMessage {

	public static MyAndiroMessage me;

	@Override
	public void toMore() {

	}

	@Override
	public void smsInit() {
		// me stays null until smsInit runs.
		me=this;
	}

	@Override
	public boolean isBilling(int i) {
			return true;
	}

	@Override
	public void sendSMS(int i) {
		Message message = new Message();
		message.what = i;
		// The SMS index becomes the what code; AndroidLauncher.me must already be set.
		AndroidLauncher.me.handler.sendMessage(message);
	}

	@Override
	public void addSmsDialog(final int sms, boolean isnew, boolean isRepeat) {

		AndroidLauncher.me.handler.post(new Runnable() { 
			@Override
			public void run() {
			}
		});
	}

	public void saveSMS() {
	}

	public void startSendSmsPauseGame() {

	}

	public void endSendSmsResumeGame() {
		
	}

	@Override
	public boolean isMusicEnabled() {
	 
		return false;
	}
	
	@Override
	public void exit() {
		Message message = new Message();
		// Code 20 means exit here, so sendSMS(20) arrives as the same message.
		message.what = 20;
		AndroidLauncher.me.handler.sendMessage(message);
	}
	
	
}
