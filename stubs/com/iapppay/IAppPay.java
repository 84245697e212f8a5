package com.iapppay;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the iAppPay payment SDK (billing), written from LibgdxActivity.callIaapay alone.
 * No payment can be made here: every purchase answers unpaid, unless a test's own call to
 * setPaid(true) says otherwise.
 */
public class IAppPay {
	public interface PayResultListener {
		void onPayResult(boolean paid);
	}

	private static boolean paid;

	/** For tests only. */
	public static void setPaid(boolean paid) {
		IAppPay.paid = paid;
	}

	public static void startPay(Activity activity, String appId, String appKey, int waresId,
			PayResultListener listener) {
		Log.i("IAppPay", "pay ware " + waresId + " of app " + appId + ": " + (paid ? "paid" : "unpaid"));
		listener.onPayResult(paid);
	}
}
