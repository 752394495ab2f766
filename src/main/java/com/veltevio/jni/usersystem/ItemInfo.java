/*
 * A plain data holder for one purchase item; prase fills it from a JSON object, using key
 * constants inherited from UserSystemConfig.
 */
package com.veltevio.jni.usersystem;

import org.json.JSONObject;

/**
 * The item of a purchase. Absent keys give empty values.
 */
public class ItemInfo implements UserSystemConfig {
	public String productID;
	public String productName;
	public String description;
	public double amount;
	public int gold;
	public String orderID;

	static ItemInfo prase(JSONObject json) {
		ItemInfo info = new ItemInfo();
		info.productID = json.optString(KEY_PRODUCT_ID);
		info.productName = json.optString(KEY_PRODUCT_NAME);
		info.description = json.optString(KEY_DESCRIPTION);
		// optDouble turns a numeric string such as "6.0" into 6.0, and anything that cannot be
		// parsed falls back to 0. optInt for gold below works the same way, with 0 as its
		// fallback.
		info.amount = json.optDouble(KEY_AMOUNT, 0);
		info.gold = json.optInt(KEY_GOLD);
		info.orderID = json.optString(KEY_ORDER_ID);
		return info;
	}
}
