/*
 * Stand-in for the Cocos2d-x engine's helper: keeps the game layer it is handed and gives the
 * external storage path.
 */
package org.cocos2dx.lib;

import android.os.Environment;

public class Cocos2dxHelper {
	private static Object sDelegate = null;

	public static void setFDelegate(Object delegate) {
		sDelegate = delegate;
	}

	public static String getSDPath() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}
}
