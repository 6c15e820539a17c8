// Stand-in for the com.mj.log install log upload, which is not published: instead of sending the
// log to its statistics server it writes type, tag and carrier to the log.
package com.mj.log;

import android.content.Context;
import android.util.Log;

public class LogTask {
	private final Context context;
	private final int type;
	private final String tag;

	public LogTask(Context context, int type, String tag) {
		this.context = context;
		this.type = type;
		this.tag = tag;
	}

	public void execute(String... params) {
		Log.i("LogTask", type + " " + tag + " " + LogSettings.getInstance(context).getCarrier());
	}
}
