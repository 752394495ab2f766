/*
 * A lazily created, process-wide single instance that stores the activity handed to
 * setMainActivity.
 */
package com.fenlatro.xlws.chs;

import android.app.Activity;

/**
 * The game layer that the engine is handed. It keeps the game's main activity.
 */
public class FRApplication {
	private static FRApplication sApplication = null;
	/**
	 * Null until setMainActivity runs; each later call replaces the stored activity.
	 */
	private Activity mMainActivity = null;

	public static FRApplication sharedApplication() {
		if (sApplication == null) {
			sApplication = new FRApplication();
		}
		return sApplication;
	}

	public void setMainActivity(Activity activity) {
		mMainActivity = activity;
	}
}
