/*
 * A lazily created single MPay holds the channel given to setPay. Its pay forwards to that
 * channel, so calling pay before setPay throws NullPointerException.
 */
package com.dormelin.mpay.sdk.components;

import com.dormelin.mpay.sdk.IPay;
import com.dormelin.mpay.sdk.PayParams;

/**
 * Holds the pay channel and hands each purchase to it.
 */
public class MPay {
	private static MPay instance;
	private IPay pay;

	public static MPay getInstance() {
		if (instance == null) {
			instance = new MPay();
		}
		return instance;
	}

	public void setPay(IPay pay) {
		this.pay = pay;
	}

	public void pay(PayParams data) {
		pay.pay(data);
	}
}
