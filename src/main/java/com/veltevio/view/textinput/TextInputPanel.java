/*
 * Builds a dialog whose only content is an EditText set up from a TextInputAttribute: a length
 * cap, single or multiple lines, a starting text and a hint. Every edit is reported through
 * TextInputWatcher. The IME action and the input type can still be changed after construction.
 */
package com.veltevio.view.textinput;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.widget.EditText;

/**
 * A dialog holding the text field that the game's text input opens.
 */
public class TextInputPanel extends Dialog {
	/**
	 * A value holder that only the panel constructor reads; its fields are package-private, so it
	 * is filled through its constructor.
	 */
	public static class TextInputAttribute {
		String orignalText;
		String hintText;
		int limit;
		boolean isMultiline;

		public TextInputAttribute(String orignalText, String hintText, int limit, boolean isMultiline) {
			this.orignalText = orignalText;
			this.hintText = hintText;
			this.limit = limit;
			this.isMultiline = isMultiline;
		}
	}

	private EditText mEditText;

	public TextInputPanel(Context context, TextInputAttribute attr) {
		super(context);
		mEditText = new EditText(context);
		// The filter also applies to setText: with a limit of 8, abcdefghij is cut to abcdefgh, as
		// the input test checks.
		mEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(attr.limit) });
		// setSingleLine also changes the input type, so a later setKeyBoardInputType call replaces
		// that part.
		mEditText.setSingleLine(!attr.isMultiline);
		mEditText.setText(attr.orignalText);
		mEditText.setHint(attr.hintText);
		// Added after the text is set, so that only the player's changes reach the native side.
		mEditText.addTextChangedListener(new TextInputWatcher());
		setContentView(mEditText);
	}

	public void setKeyBoardReturnType(int type) {
		// Takes an EditorInfo value such as IME_ACTION_SEND; the getter returns the stored
		// imeOptions.
		mEditText.setImeOptions(type);
	}

	public int getKeyBoardReturnType() {
		return mEditText.getImeOptions();
	}

	public void setKeyBoardInputType(int type) {
		mEditText.setInputType(type);
	}
}
