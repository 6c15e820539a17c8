// Stand-in for the China Mobile cmgame billing SDK, which is not published: it bills nothing and
// answers every purchase unpaid; its exit dialog is a plain AlertDialog.
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public class GameInterface {
	public interface IPayCallback {
		void onResult(int resultCode, String billingCode, Object extra);
	}

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	public static void initializeApp(Activity activity) {
	}

	public static boolean isMusicEnabled() {
		return true;
	}

	/** Answers 2 (failed) with the billing code. */
	public static void doBilling(Context context, boolean useSms, boolean repeatable,
			String billingCode, String extra, IPayCallback callback) {
		callback.onResult(2, billingCode, null);
	}

	public static void exit(Context context, GameExitCallback callback) {
		new AlertDialog.Builder(context).setMessage("Exit the game?")
				.setPositiveButton("Exit", (dialog, which) -> callback.onConfirmExit())
				.setNegativeButton("Cancel", (dialog, which) -> callback.onCancelExit()).show();
	}
}
