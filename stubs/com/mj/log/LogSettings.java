// Replacement for the com.mj.log install statistics library, which is not published: reads the
// SIM's carrier and keeps flags in SharedPreferences.
package com.mj.log;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

public class LogSettings {
	private final Context context;

	public LogSettings(Context context) {
		this.context = context;
	}

	public static LogSettings getInstance(Context context) {
		return new LogSettings(context);
	}

	/** "YD" China Mobile, "LT" China Unicom, "DX" China Telecom, or null. */
	public String getCarrier() {
		TelephonyManager telephony = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		switch (String.valueOf(telephony.getSimOperator())) {
		case "46000":
		case "46002":
		case "46007":
		case "46008":
			return "YD";
		case "46001":
		case "46006":
		case "46009":
			return "LT";
		case "46003":
		case "46005":
		case "46011":
			return "DX";
		default:
			return null;
		}
	}

	public boolean hasFlag(String flag) {
		return preferences().getBoolean(flag, false);
	}

	public void setFlag(String flag) {
		preferences().edit().putBoolean(flag, true).apply();
	}

	private SharedPreferences preferences() {
		return context.getSharedPreferences("com.mj.log", Context.MODE_PRIVATE);
	}
}
