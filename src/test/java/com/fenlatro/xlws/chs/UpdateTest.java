/*
 * Serves four bytes from a local HTTP server and starts the update through
 * UserSystemManager.update. It then checks the downloaded file, the recorded preference and the
 * installer intent, and that the next launch deletes the file. The download runs on a worker
 * thread, so the test polls for the installer.
 */
package com.fenlatro.xlws.chs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.veltevio.jni.usersystem.UserSystemManager;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The update is downloaded, handed to the installer, and deleted on the next start.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
	@Test
	public void updateDownloadsRecordsAndInstallsTheApk() throws Exception {
		// The body the server sends, which is only compared byte for byte.
		byte[] apk = { 'P', 'K', 3, 4 };
		// Port 0 lets the system pick a free port, which is read back through getAddress.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/new.apk", exchange -> {
			// The length header tells the client to expect exactly four bytes, so its read loop
			// sees the end of the stream.
			exchange.sendResponseHeaders(200, apk.length);
			exchange.getResponseBody().write(apk);
			exchange.close();
		});
		server.start();
		xgame game = Robolectric.buildActivity(xgame.class).setup().get();
		Intent installer = null;
		try {
			UserSystemManager.update("http://127.0.0.1:" + server.getAddress().getPort() + "/new.apk");
			// Polls for up to 250 × 20 ms, five seconds in all, because the download runs on
			// another thread and the installer start is posted to the main looper.
			for (int i = 0; i < 250 && installer == null; i++) {
				Thread.sleep(20);
				shadowOf(Looper.getMainLooper()).idle();
				installer = shadowOf(game).getNextStartedActivity();
			}
		} finally {
			// Stopped in finally, so a failed wait does not leave the port bound.
			server.stop(0);
		}
		File file = new File(Cocos2dxHelper.getSDPath() + "/xgame_lycq/new.apk");
		assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
		SharedPreferences prefs = game.getSharedPreferences("FLAMINGO_GAME", Context.MODE_PRIVATE);
		assertEquals(file.getAbsolutePath(), prefs.getString("UPDATED_APK_NAME", ""));
		assertEquals(Intent.ACTION_VIEW, installer.getAction());
		assertEquals(Uri.fromFile(file), installer.getData());
		assertEquals("application/vnd.android.package-archive", installer.getType());

		// A new launch is expected to delete the recorded APK and set its key to "".
		Robolectric.buildActivity(xgame.class).setup();
		assertFalse(file.exists());
		assertEquals("", prefs.getString("UPDATED_APK_NAME", null));
	}
}
