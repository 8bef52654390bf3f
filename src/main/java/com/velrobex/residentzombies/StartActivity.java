/*
 * Android activity whose static purchase callbacks do nothing when called; it also holds static
 * instance and handler fields.
 */
package com.velrobex.residentzombies;

import android.app.Activity;
import android.os.Handler;

public class StartActivity extends Activity {

    public static void purchaseFailed() {
    }

    public static void endPurchaseGameItem(int paycode, String success) {
    }

    public static StartActivity instance;
    private static Handler handler;
}
