/*
 * One static native method that carries text from Java to native code; the input test shadows it
 * to capture the bytes.
 */
package com.veltevio.view.textinput;

public class TextInputJNIListener {
	/**
	 * Hands the text, as UTF-8 bytes, to the native side's text field.
	 */
	public static native void nativeTextInputReplaceText(byte[] text);
}
