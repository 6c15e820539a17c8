/*
 * Implemented by a channel and set through MPaySDK.setActivityCallback, which passes resume,
 * pause, back-press, more-games and level start, fail and finish calls on to it unchanged.
 */
package com.dormelin.mpay.sdk;

import android.app.Activity;
import android.content.Intent;

/**
 * A channel's hooks into the game's Activity and its level events.
 */
public interface IActivityListener {
	void onStop();

	void onResume();

	void onRestart();

	void onPause();

	void onNewIntent(Intent newIntent);

	void onDestroy();

	void onBackPressed();

	void onActivityResult(int requestCode, int resultCode, Intent data);

	void moreGame(Activity activity);

	String about(String companyName);

	void startLevel(String levelName);

	void failLevel(String levelName);

	void finishLevel(String levelName);
}
