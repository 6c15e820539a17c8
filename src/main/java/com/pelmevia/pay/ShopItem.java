/*
 * Read-only record of one catalog entry: it has no setters, and the getters return the stored
 * strings unchanged. The price is kept as a String.
 */
package com.pelmevia.pay;

/**
 * An item of the shop with its pay code for each carrier. The description and the last code are
 * not read.
 */
public class ShopItem {
	private String id;
	private String name;
	private String price;
	private String ydPayCode;
	private String dxPayCode;
	private String ltPayCode;

	/**
	 * After id, name, price and description come the three codes in the order of their getters,
	 * yd, dx, then lt. Swapping two of them still compiles but stores the wrong code.
	 */
	public ShopItem(String id, String name, String price, String description, String ydPayCode,
			String dxPayCode, String ltPayCode, String otherPayCode) {
		this.id = id;
		this.name = name;
		this.price = price;
		this.ydPayCode = ydPayCode;
		this.dxPayCode = dxPayCode;
		this.ltPayCode = ltPayCode;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getPrice() {
		return price;
	}

	public String getYdPayCode() {
		return ydPayCode;
	}

	public String getDxPayCode() {
		return dxPayCode;
	}

	public String getLtPayCode() {
		return ltPayCode;
	}
}
