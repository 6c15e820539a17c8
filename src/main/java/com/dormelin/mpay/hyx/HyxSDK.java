/*
 * Bridges MPaySDK to the GameInterface billing SDK and UMGameAgent analytics through one shared
 * instance. initSDK sets MPaySDK flags and registers lifecycle, level and back-press handlers. pay
 * then runs a billing request and maps its result codes back into MPaySDK.onResult.
 */
package com.dormelin.mpay.hyx;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.cmgame.billing.api.GameInterface;

import com.justop.game.GameAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.dormelin.mpay.sdk.IActivityListener;
import com.dormelin.mpay.sdk.MPaySDK;
import com.dormelin.mpay.sdk.PayParams;

public class HyxSDK {

	private static HyxSDK instance;

	/**
	 * Created on the first call and reused afterwards, so initSDK and pay act on the same object.
	 */
	public static HyxSDK getInstance() {
		if (instance == null) {
			instance = new HyxSDK();
		}
		return instance;
	}

	public void pay(final Activity context, final PayParams data) {
		String paycode = data.getPaycodes().get("paycode_yd");
		int len = paycode.length();
		// Only the last three characters are sent for billing. For example, a 12-character code
		// ending in 003 yields 003. A code shorter than three characters throws
		// StringIndexOutOfBoundsException, and a missing paycode_yd key gives null.
		String suffixCode = paycode.substring(len - 3, len);
		GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() {
			@Override
			public void onResult(int resultCode, String msg, Object extra) {

				// Maps billing results 1, 2 and 3 to MPaySDK codes 10, 11 and 12. Only result 1 is
				// also reported to UMGameAgent.pay, and any other code is dropped without
				// notifying MPaySDK.
				switch (resultCode) {
				case 1:
					MPaySDK.getInstance().onResult(10, msg);

					// to U-MENG
					UMGameAgent.pay(data.getPrice(), data.getProductName(),
							data.getBuyNum(), data.getCoinNum(), 5);
					break;
				case 2:
					MPaySDK.getInstance().onResult(11, msg);
					break;
				case 3:
					MPaySDK.getInstance().onResult(12, msg);
					break;

				default:
					break;
				}

			}

		};
		// Billing is bracketed by GameAgent start and finish calls, and the finish call gets the
		// same suffix and callback object as doBilling.
		GameAgent.onBillingStart();
		GameInterface.doBilling(context, true, true, suffixCode, null, payCallback);
		GameAgent.onBillingFinish(suffixCode, payCallback);

	}

	public void initSDK(final Context context) {
		UMGameAgent.init(context);

		MPaySDK.getInstance().setNeedExit(true);
		MPaySDK.getInstance().setMusicEnabled(GameInterface.isMusicEnabled());
		MPaySDK.getInstance().setMoreGameAndReliefEnable(false);
		MPaySDK.getInstance().setHasPennyCode(true);
		// The listener captures the context given to initSDK. Resume and pause go to UMGameAgent,
		// level events go to its level methods, and the other callbacks do nothing, with about
		// returning null.
		MPaySDK.getInstance().setActivityCallback(new IActivityListener() {

			@Override
			public void onStop() {

			}

			@Override
			public void onResume() {
				UMGameAgent.onResume(context);

			}

			@Override
			public void onRestart() {

			}

			@Override
			public void onPause() {
				UMGameAgent.onPause(context);
			}

			@Override
			public void onNewIntent(Intent newIntent) {

			}

			@Override
			public void onDestroy() {

			}

			@Override
			public void onBackPressed() {
				// The exit dialog's confirm and cancel choices are reported as exit results 13 and
				// 14.
				GameInterface.exit(context, new GameInterface.GameExitCallback() {
					@Override
					public void onConfirmExit() {
						MPaySDK.getInstance().onExitResult(13);
					}

					@Override
					public void onCancelExit() {
						MPaySDK.getInstance().onExitResult(14);
					}
				});
			}

			@Override
			public void onActivityResult(int requestCode, int resultCode,
					Intent data) {

			}

			@Override
			public void moreGame(Activity activity) {

			}

			@Override
			public String about(String companyName) {
				return null;
			}

			@Override
			public void startLevel(String levelName) {
				UMGameAgent.startLevel(levelName);
			}

			@Override
			public void failLevel(String levelName) {
				UMGameAgent.failLevel(levelName);
			}

			@Override
			public void finishLevel(String levelName) {
				UMGameAgent.finishLevel(levelName);
			}
		});

	}

}
