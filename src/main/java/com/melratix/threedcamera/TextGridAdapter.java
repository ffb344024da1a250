/*
 * Lists the font names in simple list rows and sets each row's typeface from AppData.fontPaths at
 * the same position. fonts and fontPaths must therefore keep the same length and order.
 */
package com.melratix.threedcamera;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * The font choices, each name shown in the font at the same index of AppData.fontPaths.
 */
class TextGridAdapter extends ArrayAdapter<String> {

	TextGridAdapter(Context context, String[] fonts) {
		super(context, android.R.layout.simple_list_item_1, fonts);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = (TextView) super.getView(position, convertView, parent);
		// A Typeface is loaded from assets on every getView, recycled rows included. A position
		// past fontPaths' end makes the array access throw.
		view.setTypeface(Typeface.createFromAsset(getContext().getAssets(),
				AppData.fontPaths[position]));
		return view;
	}
}
