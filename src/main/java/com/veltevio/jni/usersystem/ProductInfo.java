/*
 * Parses a purchase JSON string into an item part and a role part, passing each nested object on
 * to ItemInfo.prase and RoleInfo.prase.
 */
package com.veltevio.jni.usersystem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A purchase: its item under "iteminfo" and the buying role under "roleinfo".
 */
public class ProductInfo implements UserSystemConfig {
	public ItemInfo itemInfo;
	public RoleInfo roleInfo;

	public static ProductInfo prase(String json) throws JSONException {
		JSONObject product = new JSONObject(json);
		ProductInfo info = new ProductInfo();
		// Unlike the opt calls inside, getJSONObject throws JSONException when either key is
		// missing or is not an object, so a purchase needs both parts.
		info.itemInfo = ItemInfo.prase(product.getJSONObject(KEY_ITEM_INFO));
		info.roleInfo = RoleInfo.prase(product.getJSONObject(KEY_ROLE_INFO));
		return info;
	}
}
