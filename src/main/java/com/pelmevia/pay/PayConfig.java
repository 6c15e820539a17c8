/*
 * Static and process-wide; each PayManager construction rewrites PayType from the SIM's carrier.
 */
package com.pelmevia.pay;

/**
 * PayType is the carrier: 1 China Mobile, 2 China Unicom, 3 China Telecom. With ispay true the
 * pay SDK starts at the first purchase instead of in PayManager's constructor.
 */
public class PayConfig {
	public static int PayType;
	public static boolean ispay;
}
