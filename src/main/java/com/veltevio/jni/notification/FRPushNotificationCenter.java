/*
 * Clears the app's notifications through the system NotificationManager, and declares a native
 * hook for moving to the background.
 */
package com.veltevio.jni.notification;

import android.app.NotificationManager;
import android.content.Context;

public class FRPushNotificationCenter {
	/**
	 * Back in the game: the notifications shown while it was away are removed.
	 */
	public static void toStopNotification(Context context) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// cancelAll removes every notification this app has posted, whenever it was shown.
		manager.cancelAll();
	}

	/**
	 * The game went to the background: the native side schedules its notifications.
	 */
	public static native void switchToBackstage();
}
