/*
 * Checks one activity start from end to end: the user system type loaded, the SDK init logged, and
 * how the update folder is handled on the first and later launches. The shadow records the type
 * instead of calling native code.
 */
package com.fenlatro.xlws.chs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.veltevio.jni.usersystem.UserSystemConfig.UserSystemType;
import com.veltevio.jni.usersystem.UserSystemManager;

import java.io.File;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

/**
 * Starting the game.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StartTest.ShadowUserSystemManager.class)
public class StartTest {
	/** The native side's end of the user system load. */
	@Implements(UserSystemManager.class)
	public static class ShadowUserSystemManager {
		/**
		 * Static so the test can read it after the activity is built; it holds the type from the
		 * most recent load.
		 */
		static UserSystemType loaded;

		@Implementation
		public void nativeLoadUserSystem(int type) {
			// The native call receives an ordinal, and values()[type] maps it back; an
			// out-of-range number throws ArrayIndexOutOfBoundsException.
			loaded = UserSystemType.values()[type];
			Log.d("TAG", "user system loaded: " + loaded);
		}
	}

	@Test
	public void startLoadsUserSystemInitsSdkAndCleansUp() throws Exception {
		// The same folder that the update download writes to.
		File updateDir = new File(Cocos2dxHelper.getSDPath(), "xgame_lycq");
		File oldApk = new File(updateDir, "old.apk");
		updateDir.mkdirs();
		oldApk.createNewFile();

		xgame game = Robolectric.buildActivity(xgame.class).setup().get();
		// The first launch is expected to delete the whole folder, old.apk included.
		assertFalse("the first launch wipes the update folder", updateDir.exists());
		assertEquals(UserSystemType.kUserSystemAowan, ShadowUserSystemManager.loaded);
		// The user system is expected to keep the very activity that was built.
		assertSame(game, UserSystemManager.sharedInstance().getUserSystem().getActivity());
		// Looks for the log line expected from the SDK init success callback.
		assertTrue(ShadowLog.getLogsForTag("TAG").stream().anyMatch(l -> l.msg.equals("init onSuccess")));

		updateDir.mkdirs();
		oldApk.createNewFile();
		SharedPreferences prefs = game.getSharedPreferences("FLAMINGO_GAME", Context.MODE_PRIVATE);
		// Records a download path by hand, so the next start has an APK to delete.
		prefs.edit().putString("UPDATED_APK_NAME", oldApk.getAbsolutePath()).commit();
		File kept = new File(updateDir, "kept.dat");
		kept.createNewFile();

		Robolectric.buildActivity(xgame.class).setup();
		assertTrue("later launches keep the update folder", kept.exists());
		// Only the recorded APK is removed, and its preference is set to an empty string rather
		// than removed, so getString with a null default returns "".
		assertFalse(oldApk.exists());
		assertEquals("", prefs.getString("UPDATED_APK_NAME", null));
	}
}
