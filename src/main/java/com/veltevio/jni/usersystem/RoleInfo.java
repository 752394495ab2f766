/*
 * Holds a role's IDs, name, level, server, zone and a token. The public prase parses raw text and
 * hands the object to the package-private prase, which reads each key.
 */
package com.veltevio.jni.usersystem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A role as the native side sends it. Absent keys give empty values.
 */
public class RoleInfo implements UserSystemConfig {
	public String roleID;
	public String roleName;
	public int roleLevel;
	public String serverID;
	public int zoneID;
	public String zoneName;
	public String token;

	public static RoleInfo prase(String json) throws JSONException {
		// Only malformed text throws here; once the text is parsed, missing keys never fail.
		return prase(new JSONObject(json));
	}

	static RoleInfo prase(JSONObject json) {
		RoleInfo info = new RoleInfo();
		info.roleID = json.optString(KEY_ROLE_ID);
		info.roleName = json.optString(KEY_ROLE_NAME);
		// roleLevel and zoneID come from optInt, so an absent or non-numeric value gives 0; the
		// test role sends 30 and 2 as numbers.
		info.roleLevel = json.optInt(KEY_ROLE_LEVEL);
		info.serverID = json.optString(KEY_SERVER_ID);
		info.zoneID = json.optInt(KEY_ZONE_ID);
		info.zoneName = json.optString(KEY_ZONE_NAME);
		// The test role puts createrole or levelup here.
		info.token = json.optString(KEY_TOKEN_KEY);
		return info;
	}
}
