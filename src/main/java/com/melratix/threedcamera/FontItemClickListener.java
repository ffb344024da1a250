/*
 * Applies the font picked from a list to both the edit field and its preview text. It also stores
 * the choice in static state that other code can read.
 */
package com.melratix.threedcamera;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

class FontItemClickListener implements AdapterView.OnItemClickListener{
	
	final Final_activitys activity;
	final EditText editText;
	final TextView textView;
	
	FontItemClickListener(Final_activitys act, EditText edittext, TextView textview){
		activity = act;
		editText = edittext;
		textView = textview;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes AppData.fontPaths directly, so the list order must match that array,
		// and a position past its end throws.
		Final_activitys.fontIndex = position;
		AppData.typeface = Typeface.createFromAsset(
				activity.getAssets(), AppData.fontPaths[position]);
		editText.setTypeface(AppData.typeface);
		textView.setTypeface(AppData.typeface);
	}

}
