// Stand-in for the GameAgent billing statistics SDK, which is not published: each call writes its
// event and values to the log.
package com.justop.game;

import android.content.Context;
import android.util.Log;

public class GameAgent {
	private static final String TAG = "GameAgent";

	public static void initInstance(Context context) {
		Log.i(TAG, "initInstance");
	}

	public static void onBillingStart() {
		Log.i(TAG, "onBillingStart");
	}

	public static void onBillingFinish(String billingCode, Object callback) {
		Log.i(TAG, "onBillingFinish " + billingCode);
	}
}
