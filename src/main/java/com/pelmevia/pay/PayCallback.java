/*
 * MPayWrapper's relay hands every MPaySDK result to the static callback.
 */
package com.pelmevia.pay;

/**
 * Gets a purchase's result, 10 paid, 11 failed or 12 cancelled, with the billing message.
 */
public interface PayCallback {
	void onResult(int code, String msg);
}
