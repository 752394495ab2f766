/*
 * Stand-in for the crash-reporting SDK's settings (the SDK is not served by any registry).
 */
package com.crittercism.app;

public class CrittercismConfig {
	private boolean logcatReportingEnabled;
	private boolean ndkCrashReportingEnabled;
	private String notificationTitle;

	/**
	 * This stub stores the settings and never reads them, while the real SDK applies them.
	 */
	public void setLogcatReportingEnabled(boolean enabled) { logcatReportingEnabled = enabled; }
	public void setNdkCrashReportingEnabled(boolean enabled) { ndkCrashReportingEnabled = enabled; }
	public void setNotificationTitle(String title) { notificationTitle = title; }
}
