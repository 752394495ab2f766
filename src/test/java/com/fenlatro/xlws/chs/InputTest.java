/*
 * Robolectric tests that launch the game activity and drive it through the static calls of
 * BaseActivity: the text input dialog, clipboard reads, and a check for another installed build. A
 * shadow replaces the native text call with a list, so each test reads what native code would have
 * received. launch clears that list before it builds a fresh activity.
 */
package com.fenlatro.xlws.chs;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.veltevio.BaseActivity;
import com.veltevio.view.textinput.TextInputJNIListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * Text input, the clipboard and the installed-package check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = InputTest.ShadowTextInputJNIListener.class)
public class InputTest {
	/** What reached the native side's text field. */
	@Implements(TextInputJNIListener.class)
	public static class ShadowTextInputJNIListener {
		/**
		 * Static and shared by every test, which is why launch clears it first.
		 */
		static final List<byte[]> texts = new ArrayList<>();

		@Implementation
		public static void nativeTextInputReplaceText(byte[] text) {
			texts.add(text);
		}
	}

	private final List<byte[]> texts = ShadowTextInputJNIListener.texts;
	private xgame game;

	@Before
	public void launch() {
		texts.clear();
		// setup runs create, start and resume, so each test begins with a resumed activity.
		game = Robolectric.buildActivity(xgame.class).setup().get();
	}

	private static void idle() {
		// Robolectric's main looper holds posted tasks until it is idled, so the tests idle before
		// checking effects that are posted.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void textInputPanelHandsTypedTextToNative() {
		BaseActivity.showTextInput("abc", "name", 8, false);
		idle();
		Dialog panel = ShadowDialog.getLatestDialog();
		assertTrue(panel.isShowing());
		// The dialog's content frame holds the EditText as its first child, from TextInputPanel's
		// setContentView.
		EditText field = (EditText) ((ViewGroup) panel.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("abc", field.getText().toString());
		// The starting text is set before the watcher is added, so nothing has been sent yet.
		assertTrue(texts.isEmpty());

		field.setText("abcé");
		// Each setText fires afterTextChanged; é becomes two bytes.
		assertArrayEquals("abcé".getBytes(UTF_8), texts.get(0));
		field.setText("abcdefghij");
		// The length filter of 8 cuts the ten letters down to eight.
		assertEquals("abcdefgh", field.getText().toString());

		BaseActivity.setTextInputReturnType(EditorInfo.IME_ACTION_SEND);
		assertEquals(EditorInfo.IME_ACTION_SEND, BaseActivity.getTextInputReturnType());
		BaseActivity.closeTextInput();
		assertFalse(panel.isShowing());
	}

	@Test
	public void clipboardTextReachesNativeAfterEmptyAnswer() {
		ClipboardManager clipboard = (ClipboardManager) game.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setPrimaryClip(ClipData.newPlainText("", "hello"));
		// The first call answers an empty string; the clipboard text reaches native code later,
		// through the text input call, once the looper runs.
		assertEquals("", BaseActivity.getClipBoardStr());
		idle();
		assertArrayEquals("hello".getBytes(UTF_8), texts.get(0));

		clipboard.clearPrimaryClip();
		BaseActivity.getClipBoardStr();
		idle();
		// An empty clipboard is sent as zero bytes, not skipped.
		assertArrayEquals(new byte[0], texts.get(1));
	}

	@Test
	public void anotherBuildOfThisGameIsShownOnResume() {
		idle();
		// At first only the game itself is installed, so no alert is shown.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		PackageInfo other = new PackageInfo();
		// A package other than the game's, with a label and a version code, which the later alert
		// is expected to name.
		other.packageName = "com.other.lycq";
		other.versionCode = 7;
		other.applicationInfo = new ApplicationInfo();
		other.applicationInfo.packageName = other.packageName;
		other.applicationInfo.nonLocalizedLabel = "龙炎传奇";
		shadowOf(game.getPackageManager()).installPackage(other);
		// A second launch runs the check again, now with the extra package installed.
		Robolectric.buildActivity(xgame.class).setup();
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// The message is expected to hold the package name followed by its version code.
		assertTrue(shadowOf(dialog).getMessage().toString().contains("com.other.lycq (版本 7)"));
	}
}
