// Stand-in for UMeng's game analytics SDK, which no registry here serves: each call writes its
// event and values to the log.
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

public class UMGameAgent {
	private static final String TAG = "UMGameAgent";

	public static void init(Context context) {
		Log.i(TAG, "init");
	}

	public static void onResume(Context context) {
		Log.i(TAG, "onResume");
	}

	public static void onPause(Context context) {
		Log.i(TAG, "onPause");
	}

	public static void pay(int price, String productName, int buyNum, int coinNum, int source) {
		Log.i(TAG, "pay " + price + " " + productName + " " + buyNum + " " + coinNum + " " + source);
	}

	public static void startLevel(String levelName) {
		Log.i(TAG, "startLevel " + levelName);
	}

	public static void failLevel(String levelName) {
		Log.i(TAG, "failLevel " + levelName);
	}

	public static void finishLevel(String levelName) {
		Log.i(TAG, "finishLevel " + levelName);
	}
}
