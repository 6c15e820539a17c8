/*
 * Adapts the IPay interface to HyxSDK: construction initializes GameInterface, GameAgent and
 * HyxSDK with the activity, and pay forwards each request with that stored activity.
 */
package com.dormelin.mpay.hyx;

import android.app.Activity;

import cn.cmgame.billing.api.GameInterface;

import com.justop.game.GameAgent;
import com.dormelin.mpay.sdk.IPay;
import com.dormelin.mpay.sdk.PayParams;

public class HyxPay implements IPay {
	private Activity context;
	
	public HyxPay(Activity context){
		this.context = context;
		initSDK();
	}

	@Override
	public void pay(PayParams data) {
		HyxSDK.getInstance().pay(context,data);
	}

	public void initSDK() {
		GameInterface.initializeApp(context);
		GameAgent.initInstance(context);

		HyxSDK.getInstance().initSDK(context);
	}

}
