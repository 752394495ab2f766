/*
 * Keeps the activity from initFromJava in a static field for update work. removeMODS deletes a
 * folder tree through UtilsHelper.removeDirectory. downloadAndInstallApk streams a file to
 * external storage, writes its path into shared preferences and starts the installer. initFromJava
 * must run first, because both the download thread and the installer launch read sActivity.
 */
package com.veltevio.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import org.cocos2dx.lib.Cocos2dxHelper;

public class UpdateHelper {
	private static Activity sActivity = null;

	public static void initFromJava(Activity activity) {
		sActivity = activity;
	}

	public static void removeMODS(String path) {
		UtilsHelper.removeDirectory(path);
	}

	/**
	 * Downloads the APK into the update folder on a worker thread, records its path under
	 * FLAMINGO_GAME/UPDATED_APK_NAME (the next start deletes it) and opens the system installer. A
	 * failed download is printed and records nothing.
	 */
	public static void downloadAndInstallApk(final String url) {
		new Thread() {
			public void run() {
				try {
					// The folder is the SD path from Cocos2dxHelper plus GlobValues.updatePath;
					// the tests expect xgame_lycq there.
					File dir = new File(Cocos2dxHelper.getSDPath() + "/" + GlobValues.updatePath);
					// The result of mkdirs is ignored; if the folder cannot be made, the
					// FileOutputStream below throws and the catch handles it.
					dir.mkdirs();
					final File apk = new File(dir, url.substring(url.lastIndexOf('/') + 1));
					InputStream in = new URL(url).openStream();
					OutputStream out = new FileOutputStream(apk);
					byte[] buffer = new byte[8192];
					int count;
					// Copies in 8192-byte chunks until read reports the end of the stream with -1.
					while ((count = in.read(buffer)) > 0) {
						out.write(buffer, 0, count);
					}
					out.close();
					in.close();
					// commit writes synchronously on this worker thread, so the path is stored
					// before the installer is started.
					sActivity.getSharedPreferences("FLAMINGO_GAME", Context.MODE_PRIVATE).edit()
							.putString("UPDATED_APK_NAME", apk.getAbsolutePath()).commit();
					// Starting the activity is posted to the UI thread; the update test idles the
					// main looper to see it.
					sActivity.runOnUiThread(new Runnable() {
						public void run() {
							Intent intent = new Intent(Intent.ACTION_VIEW);
							intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
							// Needed when the context is not an activity; here it also starts the
							// installer as a task of its own.
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							sActivity.startActivity(intent);
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}
}
