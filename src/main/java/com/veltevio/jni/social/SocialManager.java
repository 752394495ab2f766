/*
 * A lazily created single shared instance that stores the activity handed to setActivity; each
 * call replaces the one before.
 */
package com.veltevio.jni.social;

import android.app.Activity;

/**
 * Keeps the activity that sharing opens its screens from.
 */
public class SocialManager {
	private static SocialManager sManager = null;
	private Activity mActivity = null;

	public static SocialManager shareManager() {
		if (sManager == null) {
			sManager = new SocialManager();
		}
		return sManager;
	}

	public void setActivity(Activity activity) {
		mActivity = activity;
	}
}
