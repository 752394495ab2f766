/*
 * Clears the device log by running logcat -c in a child process, and declares a native initializer
 * that takes a context.
 */
package com.veltevio.jni.exceptionhandler;

import android.content.Context;
import android.util.Log;

import java.io.IOException;

/**
 * The native side reads the log for its crash reports. clearLogcat empties it, so that a report
 * holds only this run's lines.
 */
public class LogcatPhaser {
	public static native void initFromJava(Context context);

	public static void clearLogcat() {
		try {
			// exec only starts the process and does not wait for it, so the log may not be empty
			// yet when clearLogcat returns.
			Runtime.getRuntime().exec(new String[] { "logcat", "-c" });
		} catch (IOException e) {
			Log.e("TAG", "clearLogcat: " + e.getMessage());
		}
	}
}
