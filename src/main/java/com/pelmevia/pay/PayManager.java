/*
 * Builds the shop catalogue, records install events, picks a carrier pay type, and forwards
 * payments and lifecycle calls to the MPay layer. When PayConfig.ispay is false, the constructor
 * creates the MPayWrapper that onResume2, onPause2 and showMoreGame depend on. A purchase needs
 * the static currentItem set first. pay2 turns it into PayParams whose paycode_yd key matches the
 * one HyxSDK.pay reads.
 */
package com.pelmevia.pay;

import android.app.Activity;

import com.mj.log.LogSettings;
import com.mj.log.LogTask;
import com.dormelin.mpay.sdk.MPaySDK;
import com.dormelin.mpay.sdk.PayParams;
import com.dormelin.mpay.sdk.components.MPay;

import java.util.ArrayList;
import java.util.HashMap;

public final class PayManager {
	/**
	 * Items are added in id order, so each item's list index equals its numeric id: itemFourteen
	 * has id 6 and sits at index 6. findItem still matches by id string rather than by index.
	 */
	public ArrayList<ShopItem> items = new ArrayList<ShopItem>();

	private LogTask installTask;
	private LogSettings installTracker;

	public ShopItem itemOne; // 鲜果盛宴
	public ShopItem itemTwo; // 时间沙漏
	public ShopItem itemThree; // 水果刀
	public ShopItem itemFour; // 弹簧刀
	public ShopItem itemFive; // 复活
	public ShopItem itemSix; // 双倍积分
	public ShopItem itemSeven; // 登录奖励
	public ShopItem itemEight; // 暂停弹窗
	public ShopItem itemNine; // 开启所有关卡
	public ShopItem itemTen; // 礼包
	public ShopItem itemEleven; // 神秘礼包
	public ShopItem itemTwelve; // 礼包
	public ShopItem itemThirteen; // newuserhelp
	public ShopItem itemFourteen; // exitDialog

	private MPayWrapper payWrapper;
	private Activity activity;
	/**
	 * Static and shared by all instances. pay2 reads it without a null check, so it must be set
	 * before pay2 runs.
	 */
	public static ShopItem currentItem;

	public PayManager(Activity activity) {
		this.activity = activity;

		// 游戏里要购买的商品

		if (items.isEmpty()) {
			itemOne = new ShopItem("0", "鲜果盛宴", "600", "放出水果加农，开启鲜果盛宴", "006072081001",
					"TOOL1", "001", "001");
			itemTwo = new ShopItem("1", "时间沙漏", "600", "冲关迫在眉睫，开启时间沙漏", "006072081002",
					"TOOL2", "002", "002");
			itemThree = new ShopItem("2", "水果刀", "1000",
					"装备水果刀，获取积分激增20%，永久使用", "006072081003", "TOOL3", "003",
					"003");
			itemFour = new ShopItem("3", "弹簧刀", "1000",
					"装备弹簧刀，让你酣畅淋漓的挥刀，不再受到炸弹的困扰。永久使用", "006072081004",
					"TOOL4", "004", "004");
			itemFive = new ShopItem("4", "复活", "800", "复活再战，再接再励", "006072081005",
					"TOOL5", "005", "005");
			itemSix = new ShopItem("5", "双倍积分", "600", "开启双倍积分", "006072081006",
					"TOOL6", "006", "006");
			itemSeven = new ShopItem("7", "登录奖励", "600", "获得登录大礼包", "006072081007",
					"TOOL7", "007", "007");
			itemEight = new ShopItem("8", "暂停弹窗", "800", "再接再厉，获得神秘礼包", "006072081008",
					"TOOL8", "008", "008");
			itemNine = new ShopItem("11", "开启所有关卡", "1000",
					"解除全部关卡限制，开启极致鲜爽体验", "006072081009", "TOOL9", "009",
					"010");
			itemTen = new ShopItem("12", "礼包", "1000", "获取所以奖励", "006072081011",
					"TOOL10", "010", "012");
			itemEleven = new ShopItem("13", "神秘礼包", "1", "神秘礼包来袭",
					"006072081010", "", "", "011");
			itemTwelve = new ShopItem("9", "礼包", "1000",
					"鲜果盛宴*5、时间沙漏*5、复活*5，永久使用水果刀、弹簧刀",
					"006072081011", "TOOL10", "010", "012");
			itemThirteen = new ShopItem("10", "newUserHelp", "800",
					"同时切开3个以上水果，可以获得连切的额外加分", "010", "", "", "");
			itemFourteen = new ShopItem("6", "exitDialog", "600",
					"要切的水果都堆成山了，再切一会吧，获得神秘礼包", "008", "", "", "");

			items.add(itemOne);
			items.add(itemTwo);
			items.add(itemThree);
			items.add(itemFour);
			items.add(itemFive);
			items.add(itemSix);
			items.add(itemFourteen);
			items.add(itemSeven);
			items.add(itemEight);
			items.add(itemTwelve);
			items.add(itemThirteen);
			items.add(itemNine);
			items.add(itemTen);
			items.add(itemEleven);
		}

		// 统计
		installTracker = LogSettings.getInstance(activity);
		// Carrier LT gives PayType 2, DX gives 3, and null or any other value gives 1.
		if (installTracker.getCarrier() != null
				&& installTracker.getCarrier().equals("LT")) {
			PayConfig.PayType = 2;
		} else if (installTracker.getCarrier() != null
				&& installTracker.getCarrier().equals("DX")) {
			PayConfig.PayType = 3;
		} else {
			PayConfig.PayType = 1;
		}
		// The 5 event is logged on every construction. The 3 event below is sent only while the
		// first_install flag is unset, and the flag is set right after it.
		installTask = new LogTask(
				activity, 5,
				"qsg_install");
		installTask.execute("");

		// The wrapper is created here only when ispay is false; otherwise it stays null until pay2
		// creates it.
		if (!PayConfig.ispay) {
			payWrapper = new MPayWrapper(activity);
			LogSettings tracker = new LogSettings(
					activity);
			if (!tracker.hasFlag("first_install")) {
				installTask = new LogTask(
						activity, 3,
						"qsg_install");
				installTask.execute("");
				tracker.setFlag("first_install");
			}

		}

	}

	/**
	 * 根据id查成员
	 */
	public ShopItem findItem(int id) {
		// Scans the list, comparing each id string to the decimal form of id. It returns the first
		// match, or null when none matches; for example, findItem(6) returns itemFourteen.
		ShopItem item = null;
		for (int i = 0; i < items.size(); i++) {
			ShopItem temp = items.get(i);
			if (temp.getId().equals(id + "")) {
				item = temp;
				break;
			}
		}
		return item;
	}

	public void onResume2() {
		// Forwards only once a wrapper exists, created either by the constructor or by an earlier
		// pay2.
		if (payWrapper != null) {
			MPaySDK.getInstance().onResume();
		}
	}

	public void onPause2() {
		if (payWrapper != null) {
			MPaySDK.getInstance().onPause();
		}
	}

	public void pay2(PayCallback callback) {
		if (payWrapper == null) {
			payWrapper = new MPayWrapper(activity);
		}
		// A single static slot, so each pay2 call replaces the callback of any earlier request.
		MPayWrapper.callback = callback;

		String telecomPayCode = currentItem.getDxPayCode();
		String unicomPayCode = currentItem.getLtPayCode();
		String ydCode = currentItem.getYdPayCode();
		// Price is parsed from the item's string, for example 600 for itemOne. A non-numeric price
		// throws NumberFormatException.
		int price = Integer.parseInt(currentItem.getPrice());

		PayParams params = new PayParams();
		HashMap<String, String> paycodes = new HashMap<String, String>();
		paycodes.put("paycode_dx", telecomPayCode);
		paycodes.put("paycode_lt", unicomPayCode);
		paycodes.put("paycode_yd", ydCode);
		params.setPaycodes(paycodes);
		// Each purchase is one unit with no coin amount.
		params.setBuyNum(1);
		params.setCoinNum(0);
		params.setPrice(price);
		params.setProductName(currentItem.getName());

		MPay.getInstance().pay(params);
	}

	public void onBackPressed2() {
		MPaySDK.getInstance().onBackPressed();
	}

	public void showMoreGame() {
		// Dereferences payWrapper, so it needs the wrapper created by the constructor or by pay2.
		MPaySDK.getInstance().moreGame(payWrapper.activity);
	}

}
