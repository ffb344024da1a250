/*
 * Finishes the text dialog. It renders the preview TextView into a bitmap of the view's current
 * size, stores it in Final_activitys.stickerBitmap and asks the activity to add it as a sticker.
 */
package com.melratix.threedcamera;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

class DoneClickListener implements View.OnClickListener {

	final Final_activitys activity;
	final TextView textView;
	final Dialog dialog;

	DoneClickListener(Final_activitys act, TextView textview, Dialog dial) {
		activity = act;
		textView = textview;
		dialog = dial;
	}

	/**
	 * The preview, drawn as it shows, becomes a sticker; with nothing typed the dialog only closes.
	 */
	@Override
	public void onClick(View v) {
		if (textView.getText().length() > 0) {
			// The bitmap takes the preview's laid-out size, and drawing the view into it keeps the
			// preview's typeface and colour as shown.
			Final_activitys.stickerBitmap = Bitmap.createBitmap(textView.getWidth(),
					textView.getHeight(), Bitmap.Config.ARGB_8888);
			textView.draw(new Canvas(Final_activitys.stickerBitmap));
			activity.addSticker();
		}
		dialog.dismiss();
	}
}
