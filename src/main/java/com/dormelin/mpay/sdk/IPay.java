/*
 * Implemented by a pay channel; MPay.pay hands every purchase to it.
 */
package com.dormelin.mpay.sdk;

/**
 * A pay channel: bills what the params describe.
 */
public interface IPay {
	void pay(PayParams data);
}
