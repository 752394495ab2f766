/*
 * Stand-in for the crash-reporting SDK (its reporting service is not rebuilt here): it only logs
 * that it was set up.
 */
package com.crittercism.app;

import android.content.Context;
import android.util.Log;

public class Crittercism {
	public static void initialize(Context context, String appID, CrittercismConfig config) {
		// This stub only logs the ID, unlike the real SDK, whose initialize starts crash
		// reporting.
		Log.d("Crittercism", "initialized for " + appID);
	}
}
