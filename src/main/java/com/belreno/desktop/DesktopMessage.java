package com.belreno.desktop;

import com.badlogic.gdx.Gdx;
import com.belreno.GameLogic.GameEngine;
import com.belreno.MyMessage.MyMessage;

/**
 * The desktop side of MyMessage, standing in for the phone: there is no billing here, so a
 * purchase request is answered unpaid (nothing is granted), and the answer to 7 hands the relive
 * panel back to the game; exit closes the window.
 */
public class DesktopMessage implements MyMessage {

	@Override
	public void sendSMS(int i) {
		System.out.println("Purchase request " + i + ": not paid (no billing on the desktop), nothing granted");
		if (i == 7)
			GameEngine.engine.reliveAnswered();
	}

	@Override
	public void toMore() {
	}

	@Override
	public void smsInit() {
	}

	@Override
	public boolean isBilling(int i) {
		return true;
	}

	@Override
	public void addSmsDialog(int i, boolean no, boolean isRepeat) {
	}

	@Override
	public boolean isMusicEnabled() {
		return false;
	}

	@Override
	public void exit() {
		Gdx.app.exit();
	}
}
