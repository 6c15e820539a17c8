/*
 * Mutable holder, filled through setters and passed to IPay.pay. Getters return the fields as
 * stored, so getPaycodes hands out the same map that was set, and a field never set reads 0 or
 * null.
 */
package com.dormelin.mpay.sdk;

import java.util.HashMap;

/**
 * What a purchase bills: the pay code of each carrier, the price and the product.
 */
public class PayParams {
	private HashMap<String, String> paycodes;
	private int price;
	private String productName;
	private int buyNum;
	private int coinNum;

	public HashMap<String, String> getPaycodes() {
		return paycodes;
	}

	public void setPaycodes(HashMap<String, String> paycodes) {
		this.paycodes = paycodes;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public int getBuyNum() {
		return buyNum;
	}

	public void setBuyNum(int buyNum) {
		this.buyNum = buyNum;
	}

	public int getCoinNum() {
		return coinNum;
	}

	public void setCoinNum(int coinNum) {
		this.coinNum = coinNum;
	}
}
