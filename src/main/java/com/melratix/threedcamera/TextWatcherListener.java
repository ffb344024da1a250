/*
 * Mirrors the text dialog's edit field into its preview TextView as the user types. Only
 * onTextChanged acts; the other two callbacks are left empty.
 */
package com.melratix.threedcamera;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

class TextWatcherListener implements TextWatcher {

	final Final_activitys activity;
	final TextView textView;

	TextWatcherListener(Final_activitys act, TextView textview) {
		activity = act;
		textView = textview;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The preview shows what is typed.
		textView.setText(s);
	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
