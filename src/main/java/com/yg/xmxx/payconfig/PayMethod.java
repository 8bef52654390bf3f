/*
 * Routes purchase requests to MymmPay.payAll. When Um_Number is 5, a request goes through only if
 * tanLibao approves it; other values pass straight through.
 */
package com.yg.xmxx.payconfig;

import com.mydefinemmpay.mypay.PaySuccessInterface;
import com.mydefinemmpay.tool.MymmPay;

public class PayMethod {
	public static PayMethod instance;
	public static PayMethod getInstance(){
		if(instance==null)
			instance=new PayMethod();
		return instance;
	}
	
	
	public void payAll(PaySuccessInterface paySuccess, Object object) {
		if (MymmPay.getInstance().getUmNumber() == 5) {
			if (!MymmPay.getInstance().tanLibao())
				return;
		}
		MymmPay.getInstance().payAll(paySuccess, object);
	}
}
