/*
 * Checks, through the application's ContentResolver, that the provider registered in the manifest
 * types .jpg and .jpeg paths as image/jpeg, whether nested or not.
 */
package com.melratix.threedcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentResolver;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageProviderTest {

	/** The manifest's provider types JPEG paths under its authority, and nothing else. */
	@Test
	public void typesJpegOnly() {
		ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
		assertEquals("image/jpeg", resolver.getType(Uri.withAppendedPath(ImageProvider.baseUri, "a/photo.jpg")));
		assertEquals("image/jpeg", resolver.getType(Uri.withAppendedPath(ImageProvider.baseUri, "photo.jpeg")));
		// A PNG under the same authority must give null rather than some default image type.
		assertNull(resolver.getType(Uri.withAppendedPath(ImageProvider.baseUri, "photo.png")));
	}
}
