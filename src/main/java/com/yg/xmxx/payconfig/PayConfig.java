/*
 * Receives callbacks from the MymmPay payment library and turns them into game rewards and
 * follow-up offers. The constructor passes this object to the library's own PayConfig through
 * init, and the overridden methods then act on what they receive. Free-claim, sign-in and wheel
 * results add diamonds or tools to Game.setting. The start, enter and exit hooks compare the
 * recorded total spend with limitMoney, check tanLibao and read Um_Number to choose a gift pack,
 * wheel, payment window or exit prompt.
 */
package com.yg.xmxx.payconfig;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import com.mydefinemmpay.mypay.PayConfigMethodInterface;
import com.mydefinemmpay.tool.MymmPay;
import com.mydefinemmpay.tool.RecordOpreate;
import com.mydefinemmpay.tool.WinPayResult;
import com.yg.xmxx.Game;

public class PayConfig implements PayConfigMethodInterface {

	// 大转盘初始化设置
	public static int[] zp = {0,30,0,0,0,0,0,70};
	/**
	 * Handed to the payment library through getlimitMoney; the same array object is returned each
	 * time, so changes here reach every caller.
	 */
	public static float[] limitMoneyArr = { 9999, 30, 40, 60, 45, 60 };
	public static PayConfig instance;
	/**
	 * Creates the instance on first use; the constructor also sets instance, so any PayConfig
	 * built with new replaces the earlier one.
	 */
	public static PayConfig getInstance(){
		if(instance==null)
			instance=new PayConfig();
		return instance;
	}

	public PayConfig(){
		System.out.println("payconfinginint");
		instance=this;
		// Each new PayConfig calls init again with itself.
		com.mydefinemmpay.payconfig.PayConfig.getInstance().init(this);
	}

	// 免费领取结果，time 为第几次领取
	@Override
	public void freeResult(boolean isSuc, int time, int coinNum) {
		// On success, adds coinNum diamonds and shows a toast on the library's context. A failure
		// only logs, and the follow-up offer below runs in both cases.
		if (isSuc) {
			Game.setting.setDiamondAmount(Game.setting.getDiamondAmount()
					+ coinNum);
			System.out.println("恭喜免费领取成功");
			Toast.makeText(MymmPay.getInstance().context, "恭喜免费领取成功",
					Toast.LENGTH_SHORT).show();
		} else {
			System.out.println("领取失败");
		}
		System.out.println("tiem========" + time);

		// After the first claim, Um_Number 6 opens the payment window for rmb30. Any other value
		// picks by the clock's parity: an even millisecond starts another free claim with 2 and
		// 100, an odd one shows the gift pack for values 2 to 5.
		if (time == 1) {
			// Um_Number is a string parsed on each call, so a non-numeric value throws
			// NumberFormatException here.
			int UmNumber = Integer.valueOf(MymmPay.getInstance().Um_Number)
                    .intValue();
			if (UmNumber == 6) {
                MymmPay.getInstance().windowPay(
                		WinPayResult.getInstance().rmb30, false,
						true);
			} else {
				if (System.currentTimeMillis() % 2 == 0) {
                    MymmPay.getInstance().freePay(2, 100);
				} else {
					if (UmNumber == 2)
                        MymmPay.getInstance().showLiBao();
					else if (UmNumber == 3)
                        MymmPay.getInstance().showLiBao();
					else if (UmNumber == 4)
                        MymmPay.getInstance().showLiBao();
					else if (UmNumber == 5)
                        MymmPay.getInstance().showLiBao();
				}
			}

		}
		else if (time == 2) {
			// After the second claim, only values 2 to 5 show the gift pack. Later claims get no
			// follow-up.
			int UmNumber = Integer.valueOf(MymmPay.getInstance().Um_Number)
                    .intValue();
			if (UmNumber == 2)
                MymmPay.getInstance().showLiBao();
			else if (UmNumber == 3)
                MymmPay.getInstance().showLiBao();
			else if (UmNumber == 4)
                MymmPay.getInstance().showLiBao();
			else if (UmNumber == 5)
                MymmPay.getInstance().showLiBao();
		}
	}

	@Override
	public void signResult(int date) {
		// Maps sign-in day 0 to 6 to a reward. Day 6 adds 10 each of Chanzi, Xuanzhuan and Paint
		// plus 100 diamonds. Any other value gives nothing.
		switch (date) {
		case 0:
			Game.setting.setDiamondAmount(Game.setting.getDiamondAmount()
					+ 5);
			break;
		case 1:
			Game.setting.setDiamondAmount(Game.setting.getDiamondAmount()
					+ 10);
			break;
		case 2:
			Game.setting.setChanzi(Game.setting.getChanziAmount()
					+ 8);
			break;
		case 3:
			Game.setting.setXuanzhuan(Game.setting.getXuanzhuanAmount()
					+ 10);
			break;
		case 4:
			Game.setting.setPaint(Game.setting.getPaintAmount()
					+ 15);
			break;
		case 5:
			Game.setting.setDiamondAmount(Game.setting.getDiamondAmount()
					+ 50);
			break;
		case 6:
			Game.setting.setChanzi(Game.setting.getChanziAmount()
					+ 10);
			Game.setting.setXuanzhuan(Game.setting.getXuanzhuanAmount()
					+ 10);
			Game.setting.setPaint(Game.setting.getPaintAmount()
					+ 10);
			Game.setting.setDiamondAmount(Game.setting.getDiamondAmount()
					+ 100);
			break;
		}
	}

	@Override
	public void winPayExitPay() {
	}

	@Override
	public void zhuanPanFreePay(int type) {
		// Types 0 and 1 add 100 and 50 diamonds with a toast, and types 2 and 3 add 50 and 80
		// without one. Every type, unknown ones included, then starts a free claim with 1 and 50.
		switch (type) {
		case 0:
			Game.setting.setDiamondAmount(Game.setting.getDiamondAmount()+100);
			Toast.makeText(MymmPay.getInstance().context, "恭喜获得100" + WinPayResult.coinName, Toast.LENGTH_SHORT).show();
			break;
		case 1:
			Game.setting.setDiamondAmount(Game.setting.getDiamondAmount()+50);
			Toast.makeText(MymmPay.getInstance().context, "恭喜获得50" + WinPayResult.coinName, Toast.LENGTH_SHORT).show();
			break;
		case 2:
			Game.setting.setDiamondAmount(Game.setting.getDiamondAmount()+50);
			break;
		case 3:
			Game.setting.setDiamondAmount(Game.setting.getDiamondAmount()+80);
			break;
		}
        MymmPay.getInstance().freePay(1, 50);
	}

	@Override
	public void startGameWinPay() {
		// The stored total is parsed as a float. The negated >= lets the offer run below
		// limitMoney and also when the parse gives NaN, because any comparison with NaN is false.
		float money = Float.valueOf(RecordOpreate.getInstance().getData(
				RecordOpreate.totalMoey));
		if (!(money >= MymmPay.getInstance().limitMoney)) {
			if (MymmPay.getInstance().tanLibao()) {// 开始游戏
				int UmNumber = Integer.valueOf(MymmPay.getInstance().Um_Number).intValue();
				// Values 2 to 5 show the gift pack and 6 opens the payment window for rmb10; any
				// other value shows nothing.
				if (UmNumber == 2)
					MymmPay.getInstance().showLiBao();
				else if (UmNumber == 3)
					MymmPay.getInstance().showLiBao();
				else if (UmNumber == 4)
					MymmPay.getInstance().showLiBao();
				else if (UmNumber == 5){
					MymmPay.getInstance().showLiBao();
					System.out.println("sss----------sss2");
				}
				else if (UmNumber == 6) {
					MymmPay.getInstance().windowPay(WinPayResult.getInstance().rmb10, false,
							true);
				}
			}
		}
	}

	@Override
	public void enterGameWinPay() {
		float money = Float.valueOf(RecordOpreate.getInstance().getData(
				RecordOpreate.totalMoey));
		// Uses the same spend and tanLibao checks as startGameWinPay, but values 2 to 5 open the
		// wheel and 6 starts a free claim with 1 and 50.
		if (!(money >= MymmPay.getInstance().limitMoney)) {
			if (MymmPay.getInstance().tanLibao()) {// 进入游戏
				int UmNumber = Integer.valueOf(MymmPay.getInstance().Um_Number).intValue();
				if (UmNumber == 2)
					MymmPay.getInstance().winZhuanPan();
				else if (UmNumber == 3)
					MymmPay.getInstance().winZhuanPan();
				else if (UmNumber == 4)
					MymmPay.getInstance().winZhuanPan();
				else if (UmNumber == 5)
					MymmPay.getInstance().winZhuanPan();
				else if (UmNumber == 6)
                    MymmPay.getInstance().freePay(1, 50);
			}
		}
	}

	// 退出游戏弹框
	@Override
	public void exitGame() {
		// Um_Number below 2 exits at once with no dialog. Otherwise the spend limit and tanLibao
		// choose between a purchase prompt and a plain confirmation.
		if (Integer.valueOf(MymmPay.getInstance().Um_Number) < 2) {
            MymmPay.getInstance().sureExitGame();
		} else {
			float money = Float.valueOf(RecordOpreate.getInstance().getData(
					RecordOpreate.totalMoey));

			if (!(money >= MymmPay.getInstance().limitMoney)) {
				if (MymmPay.getInstance().tanLibao()) {

					// The coin index is the parsed rmb20 code minus 1 and addPayCode; for example,
					// code 5 with addPayCode 0 reads coin[4]. Confirming goes through
					// PayMethod.payAll, not MymmPay directly.
					if (Integer.valueOf(MymmPay.getInstance().Um_Number) == 6) {// 退出弹框，支付20元
						AlertDialog.Builder exiterDialog = new AlertDialog.Builder(
                                MymmPay.getInstance().context);
						exiterDialog
								.setMessage(
										"再玩一会嘛，购买"
												+ WinPayResult.getInstance().coin[Integer
                                                .valueOf(WinPayResult.getInstance().rmb20)
                                                .intValue()
                                                - 1 - WinPayResult.addPayCode]
												+ WinPayResult.coinName + "（20元）再战")
								.setPositiveButton("确定",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												PayMethod.getInstance().payAll(
														WinPayResult
																.getInstance(),
														WinPayResult
																.getInstance().rmb20);
											}
										})
								.setNegativeButton("退出",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
                                                MymmPay.getInstance()
                                                        .sureExitGame();
											}
										}).show();
					} else {
						// Other values draw a code from LiBao with getRandomNum over LiBaoGL. It
						// is final so the confirm listener can capture it, and tempPay indexes
						// both coin and Tmone.
						final String paycode = WinPayResult.LiBao[MymmPay
                                .getInstance().getRandomNum(
										WinPayResult.LiBaoGL)];
						final int tempPay = Integer.valueOf(paycode) - 1
								- WinPayResult.addPayCode;
						AlertDialog.Builder exiterDialog = new AlertDialog.Builder(
                                MymmPay.getInstance().context);
						exiterDialog
								.setMessage(
										"再玩一会嘛，购买"
												+ WinPayResult.getInstance().coin[tempPay]
												+ WinPayResult.coinName + "（"
												+ WinPayResult.Tmone[tempPay] + "元）再战")
								.setPositiveButton("确定",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
                                                MymmPay.getInstance()
														.payAll(
																WinPayResult
																		.getInstance(),
																paycode);
											}
										})
								.setNegativeButton("退出",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
                                                MymmPay.getInstance()
														.sureExitGame();
											}
										}).show();
					}
				} else {
					// When tanLibao refuses, only a confirmation appears; the 否 button has a null
					// listener, so it just closes the dialog.
					new AlertDialog.Builder(
                            MymmPay.getInstance().context).setMessage("确定要退出吗？")
							.setPositiveButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
                                    MymmPay.getInstance()
											.sureExitGame();
								}
							}).setNegativeButton("否", null).show();
				}
			}else{
				// Spend at or above the limit gets the same plain confirmation with no offer.
				new AlertDialog.Builder(
                        MymmPay.getInstance().context).setMessage("确定要退出吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                MymmPay.getInstance()
                                        .sureExitGame();
                            }
                        }).setNegativeButton("否", null).show();
			}
		}
	}

	@Override
	public void doPaySuccess(int paycode) {
		// Indexes coin by paycode minus addPayCode, so that result must fall inside coin's bounds
		// or the lookup throws.
		Game.setting.setDiamondAmount(Game.setting.getDiamondAmount()
				+ WinPayResult.getInstance().coin[paycode - WinPayResult.addPayCode]);
	}

	@Override
	public void doPayFalse(int paycode) {
	}

	@Override
	public void doPayCancel(int paycode) {	System.out.println("zhifuquxiao");
	}

	@Override
	public float[] getlimitMoney() {
		return limitMoneyArr;
	}

	@Override
	public int[] getZP() {
		return zp;
	}

	@Override
	public void xycj(int code) {

	}

	@Override
	public void winExitGame() {
		// Ends the whole process at once rather than closing a single activity.
		System.exit(0);
	}

}
