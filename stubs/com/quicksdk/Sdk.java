/*
 * Stand-in for the channel SDK's lifecycle entry (the SDK is not served by any registry). init
 * reports success to the registered InitNotifier; the lifecycle calls do nothing.
 */
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;

public class Sdk {
	private static Sdk sInstance = null;

	public static Sdk getInstance() {
		if (sInstance == null) {
			sInstance = new Sdk();
		}
		return sInstance;
	}

	public void init(Activity activity) {
		QuickSDK.getInstance().getInitNotifier().onSuccess();
	}

	public void onCreate(Activity activity) {}
	public void onStart(Activity activity) {}
	public void onRestart(Activity activity) {}
	public void onResume(Activity activity) {}
	public void onPause(Activity activity) {}
	public void onStop(Activity activity) {}
	public void onDestroy(Activity activity) {}
	public void onNewIntent(Intent intent) {}
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {}
}
