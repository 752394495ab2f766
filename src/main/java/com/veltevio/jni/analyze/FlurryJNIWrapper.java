/*
 * Declares the same pair of native hooks as the Appark wrapper: an initializer that takes the
 * activity, and a session end.
 */
package com.veltevio.jni.analyze;

import android.app.Activity;

/**
 * The Flurry statistics run on the native side.
 */
public class FlurryJNIWrapper {
	public static native void initFromJava(Activity activity);

	public static native void AppSessionEnd();
}
