/*
 * Construction sets up both singletons: MPaySDK gets the activity and a result relay, and MPay
 * gets a HyxPay channel.
 */
package com.pelmevia.pay;

import android.app.Activity;

import com.dormelin.mpay.hyx.HyxPay;
import com.dormelin.mpay.sdk.MPaySDK;
import com.dormelin.mpay.sdk.components.MPay;

/**
 * Starts the pay SDK on the activity, with the China Mobile channel, and passes each result to
 * the current callback.
 */
public class MPayWrapper {
	public static PayCallback callback;
	public Activity activity;

	public MPayWrapper(Activity activity) {
		this.activity = activity;
		// Reads the static callback when each result arrives, so it must be set by then.
		MPaySDK.getInstance().init(activity, (code, msg) -> callback.onResult(code, msg));
		MPay.getInstance().setPay(new HyxPay(activity));
	}
}
