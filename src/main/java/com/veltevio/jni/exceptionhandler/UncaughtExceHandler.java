/*
 * An uncaught-exception handler that captures the default handler installed at construction time.
 * It logs the throwable with the thread name and package name, then passes both on to that
 * captured handler.
 */
package com.veltevio.jni.exceptionhandler;

import android.content.Context;
import android.util.Log;

/**
 * Logs an uncaught exception and hands it on to the handler that was there before. It never ends
 * the process itself.
 */
public class UncaughtExceHandler implements Thread.UncaughtExceptionHandler {
	private Context mContext;
	private Thread.UncaughtExceptionHandler mDefaultHandler;

	public UncaughtExceHandler(Context context) {
		mContext = context;
		// This is read only once, in the constructor, so a handler installed later is not chained;
		// when no handler was installed, the exception is only logged.
		mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		Log.e("TAG", "uncaught exception in " + thread.getName() + " of " + mContext.getPackageName(), ex);
		if (mDefaultHandler != null) {
			mDefaultHandler.uncaughtException(thread, ex);
		}
	}
}
