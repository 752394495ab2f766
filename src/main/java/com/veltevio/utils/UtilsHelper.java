/*
 * Static helpers that give the app name, the network state and the manifest channel ID, and delete
 * directory trees. An instance must be constructed first, because every helper except
 * removeDirectory dereferences the stored activity.
 */
package com.veltevio.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;

/**
 * The static helpers read the activity given to the last constructor.
 */
public class UtilsHelper {
	private static Activity sActivity = null;

	public UtilsHelper(Activity activity) {
		sActivity = activity;
	}

	/**
	 * Hands this helper to the native side.
	 */
	public native void initNative();

	public static String getAppName() {
		// loadLabel gives the manifest label, or the package name when no label is set.
		return sActivity.getApplicationInfo().loadLabel(sActivity.getPackageManager()).toString();
	}

	/**
	 * Removes the folder and all in it; a missing folder is left as it is.
	 */
	public static void removeDirectory(String path) {
		File file = new File(path);
		// listFiles returns null both for a missing path and for a plain file, so recursion stops
		// at files and they go straight to delete.
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				// Children are deleted depth first, so each directory is already empty when its
				// own delete runs; File.delete does not remove a directory that still has entries.
				removeDirectory(child.getAbsolutePath());
			}
		}
		// delete returns false instead of throwing, so anything that cannot be removed stays in
		// place without notice.
		file.delete();
	}

	public static boolean isNetworkAvailable() {
		ConnectivityManager manager = (ConnectivityManager) sActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// getActiveNetworkInfo is null when there is no active network, and that counts as
		// unavailable; the offline login test relies on this.
		return info != null && info.isConnected();
	}

	/**
	 * The channel ID in the manifest's meta-data CHANNEL_ID: six digits, the first not 0, so that
	 * it keeps its length when it is read as a number. "" when it is missing.
	 */
	public static String getChannelID() {
		try {
			// With no meta-data at all, metaData is null; that exception, like
			// NameNotFoundException, ends in the catch and gives "". An integer value comes back
			// as an Integer, and toString gives its digits.
			Object channelID = sActivity.getPackageManager().getApplicationInfo(sActivity.getPackageName(),
					PackageManager.GET_META_DATA).metaData.get("CHANNEL_ID");
			return channelID == null ? "" : channelID.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
