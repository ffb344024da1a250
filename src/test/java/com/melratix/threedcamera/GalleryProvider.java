/*
 * Stands in for a gallery app in Robolectric tests. pick writes a solid-colour PNG to a temp file,
 * registers this provider under the gallery authority and returns its content URI. query and
 * openFile then serve that same file whatever URI is asked. The static photo is the only link
 * between pick and the provider, so pick must run before either method is called.
 */
package com.melratix.threedcamera;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The host's gallery in tests: it answers the picker's URI with a one-colour photo. */
public class GalleryProvider extends ContentProvider {

	/**
	 * Shared by every instance and set only by pick; query and openFile read it without a check.
	 */
	static File photo;

	/** Registers the gallery with a width x height photo of the colour and returns its URI. */
	static Uri pick(int color, int width, int height) throws IOException {
		// Each call makes a new temp file and replaces the reference, so only the latest photo is
		// served.
		photo = File.createTempFile("photo", ".png");
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		try (FileOutputStream out = new FileOutputStream(photo)) {
			// PNG is lossless, so every pixel read back keeps the exact colour.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// Robolectric creates the provider and binds it to the gallery authority, so the returned
		// URI resolves through the app's ContentResolver.
		Robolectric.setupContentProvider(GalleryProvider.class, "gallery");
		return Uri.parse("content://gallery/photo");
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
		// One row whose DATA column holds the file path, for readers that look up a path instead
		// of opening a stream; projection, selection and order are ignored.
		MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.ImageColumns.DATA });
		cursor.addRow(new Object[] { photo.getPath() });
		return cursor;
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
		// A read-only descriptor on the same file, whatever uri or mode is asked for.
		return ParcelFileDescriptor.open(photo, ParcelFileDescriptor.MODE_READ_ONLY);
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public String getType(Uri uri) {
		return "image/png";
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return 0;
	}
}
