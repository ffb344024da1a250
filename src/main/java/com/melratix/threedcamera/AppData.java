/*
 * Screens hand data to each other through these static fields, not through intents. A value set on
 * one screen is what the next one reads, and it stays for the life of the process until something
 * overwrites it.
 */
package com.melratix.threedcamera;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;

/**
 * What the screens share: the pictures handed from one screen to the next, the backgrounds, the
 * fonts and the links.
 */
public class AppData {

	/**
	 * Each is set by a screen just before it starts the next. Cut_activity puts its scaled photo
	 * in cutBitmap, and the final screen shows editedBitmap.
	 */
	public static Bitmap editedBitmap, cutBitmap, sourceBitmap;

	public static final int[] backgrounds = { R.drawable.back01, R.drawable.back02,
			R.drawable.back03, R.drawable.back04, R.drawable.back05, R.drawable.back06,
			R.drawable.back07, R.drawable.back08, R.drawable.back09, R.drawable.back10 };
	public static int backgroundIndex = 0;

	// Asset paths; fonts[i] is the grid's name for fontPaths[i].
	public static final String titleFont = "fonts/DejaVuSerif-Bold.ttf";
	public static final String[] fonts = { "Sans", "Serif", "Mono" };
	public static final String[] fontPaths = { "fonts/DejaVuSans.ttf", "fonts/DejaVuSerif.ttf",
			"fonts/DejaVuSansMono.ttf" };
	/**
	 * Null until a font is picked in the text dialog. After a pick the same object is on the
	 * preview and on the edit field.
	 */
	public static Typeface typeface;

	public static final String appLink = "market://details?id=com.melratix.threedcamera";
	public static final String moreAppsLink = "market://search?q=pub:Melratix";
	/**
	 * The share message is this text followed by appLink, as the menu test checks.
	 */
	public static final String shareText = "Try 3D Camera: ";

	// The photo the cut screen shows; defaultSource means none picked.
	public static final Uri defaultSource = null;
	/**
	 * Cut_activity shows nothing while this is null, and it shows this photo again whenever it is
	 * created.
	 */
	public static Uri currentSource = defaultSource;

	// The saved picture the full view shares.
	public static String imagePath;
}
