/*
 * Declares two native hooks: one hands the activity to native code, and one ends the native
 * session.
 */
package com.veltevio.jni.analyze;

import android.app.Activity;

/**
 * The Appark statistics run on the native side.
 */
public class ApparkJNIWrapper {
	public static native void initFromJava(Activity activity);

	public static native void AppSessionEnd();
}
