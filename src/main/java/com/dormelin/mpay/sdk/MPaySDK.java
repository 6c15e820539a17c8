/*
 * A lazily created single instance holds state that every caller shares: init stores the activity
 * and the result listener, setActivityCallback stores the channel's listener, and the setters
 * store four flags. The forwarding methods use those fields without a null check. So init must run
 * before onResult or onExitResult, and setActivityCallback must run before any Activity,
 * more-games or level event, or the call throws NullPointerException. Results and events pass
 * straight through on the calling thread and are never queued.
 */
package com.dormelin.mpay.sdk;

import android.app.Activity;

/**
 * Keeps the channel's settings and routes the game's Activity events to the channel's listener,
 * and purchase results to the game's result listener.
 */
public class MPaySDK {
	private static MPaySDK instance;

	private Activity activity;
	private IResultListener resultListener;
	private IActivityListener activityCallback;
	private boolean needExit;
	private boolean musicEnabled;
	private boolean moreGameAndReliefEnable;
	private boolean hasPennyCode;

	public static MPaySDK getInstance() {
		if (instance == null) {
			instance = new MPaySDK();
		}
		return instance;
	}

	/**
	 * Calling it again replaces both, so only the latest listener gets results.
	 */
	public void init(Activity activity, IResultListener resultListener) {
		this.activity = activity;
		this.resultListener = resultListener;
	}

	public void setNeedExit(boolean needExit) {
		this.needExit = needExit;
	}

	public void setMusicEnabled(boolean musicEnabled) {
		this.musicEnabled = musicEnabled;
	}

	public void setMoreGameAndReliefEnable(boolean moreGameAndReliefEnable) {
		this.moreGameAndReliefEnable = moreGameAndReliefEnable;
	}

	public void setHasPennyCode(boolean hasPennyCode) {
		this.hasPennyCode = hasPennyCode;
	}

	public void setActivityCallback(IActivityListener activityCallback) {
		this.activityCallback = activityCallback;
	}

	public void onResult(int code, String msg) {
		resultListener.onResult(code, msg);
	}

	/**
	 * 13 confirms the exit and finishes the activity; 14 cancels it.
	 */
	public void onExitResult(int code) {
		// Any code other than 13 does nothing.
		if (code == 13) {
			activity.finish();
		}
	}

	public void onResume() {
		activityCallback.onResume();
	}

	public void onPause() {
		activityCallback.onPause();
	}

	public void onBackPressed() {
		activityCallback.onBackPressed();
	}

	public void moreGame(Activity activity) {
		activityCallback.moreGame(activity);
	}

	public void startLevel(String levelName) {
		activityCallback.startLevel(levelName);
	}

	public void failLevel(String levelName) {
		activityCallback.failLevel(levelName);
	}

	public void finishLevel(String levelName) {
		activityCallback.finishLevel(levelName);
	}
}
