/*
 * Robolectric tests of the cut screen through its real layout. Photos come from
 * GalleryProvider.pick, touches go in through the Screens helpers, and drawn colours are read back
 * to see what shows.
 */
package com.melratix.threedcamera;

import static com.melratix.threedcamera.Screens.drag;
import static com.melratix.threedcamera.Screens.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CutActivityTest {

	@Before
	public void noPhoto() {
		// AppData fields are static and outlive each activity, so the source is reset before every
		// test.
		AppData.currentSource = AppData.defaultSource;
	}

	/** The manifest's launcher is the cut screen, and it opens empty with its buttons. */
	@Test
	public void launcherOpensCutScreen() {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// Resolves the launcher intent against the manifest and checks which class it names.
		assertEquals(Cut_activity.class.getName(), RuntimeEnvironment.getApplication()
				.getPackageManager().resolveActivity(launch, 0).activityInfo.name);

		Cut_activity activity = Robolectric.buildActivity(Cut_activity.class, launch).setup().get();
		// With no source, showSource returns before adding a DrawView, so the layout holds
		// nothing.
		assertEquals(0, activity.cutLayout.getChildCount());
		assertTrue(activity.findViewById(R.id.bgallery).isShown());
		assertTrue(activity.findViewById(R.id.bcut).isShown());
	}

	/** A picked photo shows at the screen's width and becomes the source; a cancel keeps it. */
	@Test
	public void pickShowsPhoto() throws Exception {
		Cut_activity activity = Robolectric.buildActivity(Cut_activity.class).setup().get();
		activity.findViewById(R.id.bgallery).performClick();
		Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
		assertEquals("image/*", picker.getType());

		Uri photo = GalleryProvider.pick(Color.BLUE, 100, 50);
		shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(photo));
		// The cancel arrives after the pick, so the source must still be the photo just picked.
		shadowOf(activity).receiveResult(picker, Activity.RESULT_CANCELED, null);
		assertSame(photo, AppData.currentSource);
		int width = activity.getResources().getDisplayMetrics().widthPixels;
		// A 100 by 50 photo is scaled to the screen width w, with height 50*w/100 = w/2.
		assertEquals(width / 2, activity.photo.getHeight());
		// The bottom right pixel, w-1 by w/2-1, still lies inside the scaled photo.
		assertEquals(Color.BLUE, Screens.drawn(activity.cutLayout, width - 1, width / 2 - 1));
	}

	/** Tracing records the outline; Cut hands photo and outline to the edit screen. */
	@Test
	public void traceAndCut() throws Exception {
		AppData.currentSource = GalleryProvider.pick(Color.GREEN, 320, 320);
		Cut_activity activity = Robolectric.buildActivity(Cut_activity.class).setup().get();
		View area = activity.cutLayout.getChildAt(0);
		touch(area, MotionEvent.ACTION_DOWN, 10, 10);
		touch(area, MotionEvent.ACTION_MOVE, 20, 10);
		touch(area, MotionEvent.ACTION_MOVE, 20, 30);
		// The down point is not recorded, so the two moves give two points, the second at 20,30.
		assertEquals(2, CropPath.points.size());
		assertEquals(30f, CropPath.points.get(1).y, 0f);
		// The outline is drawn over the photo, and a new touch starts a new one.
		assertNotEquals(Color.GREEN, Screens.drawn(area, 20, 20));
		drag(area, 50, 50, 60, 50);
		// The new down clears the list and redraws the photo over the trace; the drag's movement
		// leaves one point.
		assertEquals(1, CropPath.points.size());
		assertEquals(Color.GREEN, Screens.drawn(area, 20, 20));

		activity.findViewById(R.id.bcut).performClick();
		Intent edit = shadowOf(activity).getNextStartedActivity();
		assertEquals(Edit_Activity.class.getName(), edit.getComponent().getClassName());
		assertTrue(edit.getBooleanExtra("crop", false));
		// The photo itself, without the red trace, is what the edit screen receives.
		assertSame(activity.photo, AppData.cutBitmap);
		assertEquals(Bitmap.Config.ARGB_8888, AppData.cutBitmap.getConfig());
	}

	/** Cut with no photo, or with no outline, says what is missing and starts nothing. */
	@Test
	public void cutNeedsPhotoAndOutline() throws Exception {
		Cut_activity activity = Robolectric.buildActivity(Cut_activity.class).setup().get();
		activity.findViewById(R.id.bcut).performClick();
		// With no source, photo is null, the first thing the Cut case checks.
		assertEquals("Pick a photo first", ShadowToast.getTextOfLatestToast());
		assertNull(Screens.started(activity));

		AppData.currentSource = GalleryProvider.pick(Color.GREEN, 50, 50);
		// A fresh activity makes onCreate show the new source, and showSource leaves the outline
		// empty.
		activity = Robolectric.buildActivity(Cut_activity.class).setup().get();
		activity.findViewById(R.id.bcut).performClick();
		assertEquals("Trace around the subject first", ShadowToast.getTextOfLatestToast());
		assertNull(Screens.started(activity));
	}
}
