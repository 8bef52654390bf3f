package welnovan.control.shop;

import android.os.Handler;
import android.os.Looper;

/**
 * The shop's handler for the purchase flow: it runs on the main thread and holds the shop it
 * belongs to.
 */
public class IAPHandler extends Handler {
	private Shop context;

	public IAPHandler(Shop context) {
		super(Looper.getMainLooper());
		this.context = context;
	}
}
