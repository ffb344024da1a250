/*
 * Builds its grid in code. Each sticker id becomes a one-entry map, SimpleAdapter binds that id to
 * the icon of the platform's list item layout, and StickerItemClickListener returns the tapped
 * one. The grid keeps the order of stickers, so a grid position indexes that array directly.
 */
package com.melratix.threedcamera;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A grid of stickers; a tap returns the picked one's drawable id in the extra "res".
 */
public class Sticker_Selector_List_Activity extends AppCompatActivity {

	static final int[] stickers = { R.drawable.sticker1, R.drawable.sticker2,
			R.drawable.sticker3, R.drawable.sticker4 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		List<Map<String, Integer>> items = new ArrayList<Map<String, Integer>>();
		for (int res : stickers) {
			// singletonMap gives each row a read-only map holding the one key the adapter reads.
			items.add(Collections.singletonMap("res", res));
		}
		GridView grid = new GridView(this);
		grid.setNumColumns(2);
		// SimpleAdapter treats an Integer bound to an ImageView as a resource id and sets that
		// picture.
		grid.setAdapter(new SimpleAdapter(this, items, android.R.layout.activity_list_item,
				new String[] { "res" }, new int[] { android.R.id.icon }));
		grid.setOnItemClickListener(new StickerItemClickListener(this));
		setContentView(grid);
	}
}
