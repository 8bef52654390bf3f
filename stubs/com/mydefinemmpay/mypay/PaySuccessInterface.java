package com.mydefinemmpay.mypay;

/**
 * Stand-in for the pay SDK wrapper's result callback: the SDK answers each payAll with one of
 * these, the tag being the item's index (see MymmPay.payAll). Some callers take no cancel, so it
 * does nothing unless overridden.
 */
public interface PaySuccessInterface {
	void doPaySuccess(int tag);

	void doPayFalse(int tag);

	default void doPayCancel(int tag) {
	}
}
