/*
 * Answers taps on the sticker grid. The tapped position indexes
 * Sticker_Selector_List_Activity.stickers, and that drawable id goes back to the caller under
 * "res" with RESULT_OK before the list closes.
 */
package com.melratix.threedcamera;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class StickerItemClickListener implements AdapterView.OnItemClickListener {

	final Sticker_Selector_List_Activity activity;

	StickerItemClickListener(Sticker_Selector_List_Activity act) {
		activity = act;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent result = new Intent();
		// Position 2 returns stickers[2], R.drawable.sticker3, as the sticker list test checks.
		result.putExtra("res", Sticker_Selector_List_Activity.stickers[position]);
		activity.setResult(Activity.RESULT_OK, result);
		activity.finish();
	}
}
