/*
 * A content provider whose only working part is a MIME type lookup by file extension; insert,
 * query, update and delete return null or 0 and change nothing.
 */
package com.melratix.threedcamera;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import java.util.HashMap;

public class ImageProvider extends ContentProvider {

	/**
	 * Keys include the dot and are case-sensitive, so ".JPG" finds no type.
	 */
	private static final HashMap<String, String> mimeTypes = new HashMap<String, String>();
	static {
		mimeTypes.put(".jpg", "image/jpeg");
		mimeTypes.put(".jpeg", "image/jpeg");
	}

	public static String MIME_TYPE(String fileUrl) {
		String type = null;
		// The extension is taken from the last '.' to the end: "a/b.jpeg" gives ".jpeg" and maps
		// to "image/jpeg". A string with no dot makes substring(-1) throw.
		String extension = fileUrl.substring(fileUrl.lastIndexOf("."));
		if (mimeTypes.containsKey(extension)) {
			type = mimeTypes.get(extension);
		}
		return type;
	}

	public static final Uri baseUri = Uri
			.parse("content://eu.janmuller.android.simplecropimage.example/");

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public String getType(Uri uri) {
		// The extracted ".jpg" goes through MIME_TYPE again; its last dot is at index 0, so the
		// lookup key is unchanged.
		String extension = uri.getPath().substring(
				uri.getPath().lastIndexOf("."));
		return MIME_TYPE(extension);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public boolean onCreate() {
		return false;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		return null;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		return 0;
	}
}
