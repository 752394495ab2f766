/*
 * Sends the whole current text, encoded as UTF-8, to native code after every edit; the other two
 * callbacks do nothing.
 */
package com.veltevio.view.textinput;

import android.text.Editable;
import android.text.TextWatcher;

import java.nio.charset.StandardCharsets;

/**
 * Hands each change of the watched field to the native side.
 */
public class TextInputWatcher implements TextWatcher {
	public static byte[] convert2Byte(String text) {
		// In UTF-8, é takes two bytes, so abcé becomes 5 bytes.
		return text.getBytes(StandardCharsets.UTF_8);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The full text is sent, not the changed range, so native code replaces its copy each
		// time.
		TextInputJNIListener.nativeTextInputReplaceText(convert2Byte(s.toString()));
	}
}
