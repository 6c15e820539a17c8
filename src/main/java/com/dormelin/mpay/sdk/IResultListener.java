/*
 * MPaySDK.onResult passes each result to the listener given to init.
 */
package com.dormelin.mpay.sdk;

/**
 * Receives the result of a purchase: 10 paid, 11 failed, 12 cancelled.
 */
public interface IResultListener {
	void onResult(int code, String msg);
}
