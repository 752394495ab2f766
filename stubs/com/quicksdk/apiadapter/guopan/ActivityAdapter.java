/*
 * Stand-in for the channel SDK's resource lookup (the SDK is not served by any registry): the id of
 * a resource in the running app, 0 when it has none.
 */
package com.quicksdk.apiadapter.guopan;

import android.app.Application;

public class ActivityAdapter {
	public static int getResId(String name, String type) {
		try {
			Application app = (Application) Class.forName("android.app.ActivityThread")
					.getMethod("currentApplication").invoke(null);
			return app.getResources().getIdentifier(name, type, app.getPackageName());
		} catch (Exception e) {
			return 0;
		}
	}
}
