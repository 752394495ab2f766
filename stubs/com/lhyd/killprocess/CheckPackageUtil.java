/*
 * Stand-in for the installed-package checker (not served by any registry). It looks for another
 * installed build of this game (same application label, other package) and asks the player to
 * remove it.
 */
package com.lhyd.killprocess;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;

public class CheckPackageUtil {
	/**
	 * Posts message 110 to the handler for each other build: the package name as obj, its version
	 * code as arg1.
	 */
	public static void checkPakcage(Activity activity, Handler handler) {
		PackageManager pm = activity.getPackageManager();
		String label = activity.getApplicationInfo().loadLabel(pm).toString();
		for (PackageInfo info : pm.getInstalledPackages(0)) {
			if (!info.packageName.equals(activity.getPackageName()) && info.applicationInfo != null
					&& label.equals(info.applicationInfo.loadLabel(pm).toString())) {
				handler.obtainMessage(110, info.versionCode, 0, info.packageName).sendToTarget();
			}
		}
	}

	public static void dialog(final Activity activity, final String packageName, int versionCode) {
		new AlertDialog.Builder(activity)
				.setMessage("检测到已安装的游戏包 " + packageName + " (版本 " + versionCode + ")，请卸载")
				.setPositiveButton("卸载", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						activity.startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName)));
					}
				}).show();
	}
}
