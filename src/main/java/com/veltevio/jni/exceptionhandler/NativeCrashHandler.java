/*
 * Declares one native initializer that receives a context; all of its work is done in native code.
 */
package com.veltevio.jni.exceptionhandler;

import android.content.Context;

/**
 * Native crashes are caught and reported by the native side.
 */
public class NativeCrashHandler {
	public static native void initFromJava(Context context);
}
