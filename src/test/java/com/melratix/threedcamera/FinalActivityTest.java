/*
 * Robolectric tests of the final screen, built each time over a yellow 100 by 100
 * AppData.editedBitmap, as the edit screen's Done would leave it. They cover the banner, the
 * sticker list round trip, touch handling on the real StickerLayout, the text dialog with its font
 * grid and colour list, saving with the full view's sharing, the wallpaper and the back dialog.
 * Saved files go to a folder on external storage that may already hold files, so tests compare
 * counts before and after. A shadow of WallpaperManager records the bitmap handed to it.
 */
package com.melratix.threedcamera;

import static com.melratix.threedcamera.Screens.answer;
import static com.melratix.threedcamera.Screens.drag;
import static com.melratix.threedcamera.Screens.drawn;
import static com.melratix.threedcamera.Screens.idle;
import static com.melratix.threedcamera.Screens.started;
import static com.melratix.threedcamera.Screens.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import sticker.StickerLayout;

@RunWith(RobolectricTestRunner.class)
public class FinalActivityTest {

	Final_activitys activity;
	StickerLayout stickers;

	/** As Edit_Activity's Done leaves it. */
	@Before
	public void afterDone() {
		AppData.editedBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		AppData.editedBitmap.eraseColor(Color.YELLOW);
		activity = Robolectric.buildActivity(Final_activitys.class).setup().get();
		// The final screen's own sticker layout, which the sticker tests touch and read directly.
		stickers = activity.stickerLayout;
	}

	static File[] saved() {
		// listFiles gives null while the folder does not exist, so returning an empty array makes
		// the count before the first save 0.
		File[] files = new File(Environment.getExternalStorageDirectory(), "3D Camera").listFiles();
		return files == null ? new File[0] : files;
	}

	/** The banner starts hidden and shows once its ad has loaded. */
	@Test
	public void bannerShowsWhenLoaded() {
		ActivityController<Final_activitys> controller = Robolectric.buildActivity(Final_activitys.class).create();
		// The activity is only created, not resumed, so the banner's ad has not loaded yet.
		assertEquals(View.GONE, controller.get().findViewById(R.id.ad_view).getVisibility());
		// Once the pending work runs, the ad loads and its listener shows the banner.
		idle();
		assertEquals(View.VISIBLE, controller.get().findViewById(R.id.ad_view).getVisibility());
	}

	/** The sticker list opens for request 200 and its pick lands on the sticker layout. */
	@Test
	public void stickerList() {
		activity.findViewById(R.id.sticker).performClick();
		ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(200, request.requestCode);

		Sticker_Selector_List_Activity list = Robolectric.buildActivity(
				Sticker_Selector_List_Activity.class, request.intent).setup().get();
		// The list activity sets the GridView itself as its content, so the grid is the content
		// frame's first child.
		GridView grid = (GridView) ((android.view.ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(4, grid.getAdapter().getCount());
		// Position 2 is the third entry, sticker3.
		grid.performItemClick(null, 2, 2);
		assertTrue(list.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
		Intent result = shadowOf(list).getResultIntent();
		assertEquals(R.drawable.sticker3, result.getIntExtra("res", 0));

		shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
		// The returned id becomes one sticker on the layout.
		assertEquals(1, stickers.getChildCount());
		// A list closed with back returns no data, and nothing is added.
		shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
		assertEquals(1, stickers.getChildCount());
	}

	/** A sticker moves, resizes and turns by touch, and its remove handle takes it away. */
	@Test
	public void stickerTouch() {
		Bitmap square = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
		square.eraseColor(Color.BLUE);
		// A 60 by 60 square is centred, so its corners sit 30 off the middle each way.
		stickers.addStickerBitmap(square);
		float cx = stickers.getWidth() / 2f, cy = stickers.getHeight() / 2f;
		// New, in the middle, with the remove handle at its top left corner.
		assertEquals(Color.BLUE, drawn(stickers, cx, cy));
		assertEquals(0xFFD32F2F, drawn(stickers, cx - 30, cy - 30));

		// Dragging from the middle hits the body, so the move shifts the square 40 to the right,
		// and cx follows the new middle.
		drag(stickers, cx, cy, cx + 40, cy);
		cx += 40;
		assertEquals(Color.BLUE, drawn(stickers, cx + 20, cy));
		// cx-40 is the old middle; the square now spans cx-30 to cx+30, so nothing is drawn there.
		assertEquals(0, drawn(stickers, cx - 40, cy));

		// The resize handle, bottom right, makes it half as big again.
		drag(stickers, cx + 30, cy + 30, cx + 45, cy + 45);
		// From 30,30 to 45,45 off the middle the distance grows by 1.5, so the square becomes 90
		// wide and 40 right of the middle lies inside.
		assertEquals(Color.BLUE, drawn(stickers, cx + 40, cy));

		// The rotate handle, top right, turns it by 45 degrees.
		drag(stickers, cx + 45, cy - 45, cx + 63.64f, cy);
		// Turned 45 degrees, the corners lie on the axes, 63.64 from the middle. cx+40, cy-40 maps
		// back to 0,-56.6 in the square's frame, outside its half side of 45.
		assertEquals(0, drawn(stickers, cx + 40, cy - 40));

		// Without handles the turned corner shows; the top left corner now stands above the middle.
		stickers.getPreview();
		// 50 right of the middle maps back to 35.4,-35.4, within the square.
		assertEquals(Color.BLUE, drawn(stickers, cx + 50, cy));
		// 70 above the middle is past the top left corner at 63.64, and no handle is drawn while
		// nothing is selected.
		assertEquals(0, drawn(stickers, cx, cy - 70));
		// A touch on the body selects the sticker again, so the remove handle returns to that
		// corner.
		drag(stickers, cx, cy, cx, cy);
		assertEquals(0xFFD32F2F, drawn(stickers, cx, cy - 70));
		// A down on the selected sticker's remove handle removes it at once.
		touch(stickers, MotionEvent.ACTION_DOWN, cx, cy - 63.64f);
		assertEquals(0, stickers.getChildCount());
	}

	/**
	 * The text dialog opens from the ivstickerdelete button; the latest dialog shown is returned.
	 */
	Dialog openTextDialog() {
		activity.findViewById(R.id.ivstickerdelete).performClick();
		return ShadowDialog.getLatestDialog();
	}

	/** The colour dialog's list: taps the colour at index, or none for -1, then presses button. */
	static void pickColour(Dialog dialog, int index, int button) {
		dialog.findViewById(R.id.color3).performClick();
		if (index >= 0) {
			ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, index, index);
		}
		answer(button);
	}

	/** The text dialog's preview, font, colour, Done and cancel. */
	@Test
	public void textDialog() {
		Dialog dialog = openTextDialog();
		TextView preview = (TextView) dialog.findViewById(R.id.text3);
		EditText edit = (EditText) dialog.findViewById(R.id.edit3);
		edit.setText("Hi");
		// The watcher copies each change of the edit field into the preview.
		assertEquals("Hi", preview.getText().toString());

		GridView fonts = (GridView) dialog.findViewById(R.id.text_grid3);
		assertEquals(AppData.fontPaths.length, fonts.getAdapter().getCount());
		// Tapping a font stores its typeface in AppData and puts it on both the preview and the
		// edit field.
		fonts.performItemClick(null, 1, 1);
		assertNotNull(AppData.typeface);
		assertSame(AppData.typeface, preview.getTypeface());
		assertSame(AppData.typeface, edit.getTypeface());

		// Ok hands the tapped colour to the preview, and the next dialog starts on it; cancel does
		// nothing.
		int green = Color.HSVToColor(new float[] { 120, 1, 1 });
		pickColour(dialog, 4, DialogInterface.BUTTON_POSITIVE);
		assertEquals(green, preview.getCurrentTextColor());
		// Negative after tapping index 0 discards that tap.
		pickColour(dialog, 0, DialogInterface.BUTTON_NEGATIVE);
		// Ok with no tap keeps the colour the dialog started on, the green picked before.
		pickColour(dialog, -1, DialogInterface.BUTTON_POSITIVE);
		assertEquals(green, preview.getCurrentTextColor());
		assertEquals(green, activity.textColor);

		dialog.findViewById(R.id.done3).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(1, stickers.getChildCount());
		// The sticker bitmap takes the preview's laid-out width, as DoneClickListener makes it.
		assertEquals(preview.getWidth(), Final_activitys.stickerBitmap.getWidth());

		// Done with nothing typed only closes, as cancel does.
		dialog = openTextDialog();
		dialog.findViewById(R.id.done3).performClick();
		assertFalse(dialog.isShowing());
		dialog = openTextDialog();
		dialog.findViewById(R.id.cancel3).performClick();
		assertFalse(dialog.isShowing());
		// Neither the empty Done nor cancel added a sticker.
		assertEquals(1, stickers.getChildCount());
	}

	/** Save writes a PNG, says so, has it scanned, and the full view shares it. */
	@Test
	public void saveOpensFullView() {
		int before = saved().length;
		activity.findViewById(R.id.save).performClick();
		// The folder has one more file than before the save.
		assertEquals(before + 1, saved().length);
		assertEquals("Save Successfully", ShadowToast.getTextOfLatestToast());
		File file = new File(AppData.imagePath);
		// Only the shape of the name is checked: the fixed prefix, digits and .png.
		assertTrue(file.getName().matches("Cut_pest \\d+\\.png"));
		assertEquals("3D Camera", file.getParentFile().getName());
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Decoding bounds only reads the header, which is enough for the MIME type.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file.getPath(), options);
		assertEquals("image/png", options.outMimeType);
		// The first broadcast is the media scan of the new file.
		Intent scan = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
		assertEquals(Uri.fromFile(file), scan.getData());

		Intent next = shadowOf(activity).getNextStartedActivity();
		// The full view is built from the intent the save started, and it reads AppData.imagePath.
		Full_view_Activity full = Robolectric.buildActivity(Full_view_Activity.class, next).setup().get();

		PackageInfo instagram = new PackageInfo();
		instagram.packageName = "com.instagram.android";
		// Installing the package in the shadow package manager makes isAppInstalled return true
		// for it.
		shadowOf(full.getPackageManager()).installPackage(instagram);
		full.findViewById(R.id.instagram).performClick();
		// The share intent comes wrapped in a chooser, under EXTRA_INTENT.
		Intent toInstagram = shadowOf(full).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Uri.fromFile(file), toInstagram.getParcelableExtra(Intent.EXTRA_STREAM));

		// With the app absent a toast asks for it and nothing starts.
		full.findViewById(R.id.whatsapp).performClick();
		assertEquals("Please Install WhatsApp", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(full).getNextStartedActivity());

		PackageInfo whatsapp = new PackageInfo();
		whatsapp.packageName = "com.whatsapp";
		shadowOf(full.getPackageManager()).installPackage(whatsapp);
		full.findViewById(R.id.whatsapp).performClick();
		Intent chooser = shadowOf(full).getNextStartedActivity();
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("image/jpeg", share.getType());
		assertEquals("com.whatsapp", share.getPackage());
		assertEquals(Uri.fromFile(file), share.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	/**
	 * The wallpaper service in tests: Robolectric 4.18.1's own shadow of it needs a class that
	 * SDK 35 lacks.
	 */
	@Implements(WallpaperManager.class)
	public static class WallpaperService {
		/**
		 * Static, so the test can read the bitmap the activity's WallpaperManager received.
		 */
		static Bitmap wallpaper;

		@Implementation
		protected int setBitmap(Bitmap image, Rect visibleCropHint, boolean allowBackup, int which) {
			wallpaper = image;
			// A non-zero id reports that the wallpaper was set.
			return 1;
		}

		/**
		 * Accepts the size hint and does nothing with it.
		 */
		@Implementation
		protected void suggestDesiredDimensions(int width, int height) {
		}
	}

	/** The captured picture becomes the wallpaper. */
	@Test
	@Config(shadows = WallpaperService.class)
	public void setWallpaper() {
		activity.findViewById(R.id.setwall).performClick();
		Bitmap wallpaper = WallpaperService.wallpaper;
		// The wallpaper is the full capture of captureLayout.
		assertEquals(activity.captureLayout.getWidth(), wallpaper.getWidth());
		assertEquals(activity.captureLayout.getHeight(), wallpaper.getHeight());
		assertEquals("Set As Wallpaper", ShadowToast.getTextOfLatestToast());
	}

	/** Share sends the captured picture's file. */
	@Test
	public void share() {
		activity.findViewById(R.id.ivshare).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
		// A file: URI to a non-empty file, written before the share starts.
		assertEquals("file", stream.getScheme());
		assertTrue(new File(stream.getPath()).length() > 0);
	}

	/** Yes resets the photo, saves without a toast and opens the cut screen; No stays. */
	@Test
	public void backDialog() {
		// Any source other than the default, so that the reset on Yes can be seen.
		AppData.currentSource = Uri.parse("content://gallery/photo");
		activity.onBackPressed();
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertNull(started(activity));
		// No leaves the photo source in place.
		assertNotNull(AppData.currentSource);

		int before = saved().length;
		activity.onBackPressed();
		answer(DialogInterface.BUTTON_POSITIVE);
		assertSame(AppData.defaultSource, AppData.currentSource);
		assertEquals(before + 1, saved().length);
		// Unlike the save button, the save on leaving shows no toast.
		assertNull(ShadowToast.getTextOfLatestToast());
		assertEquals(Cut_activity.class.getName(), started(activity));
		assertNull(started(activity));
	}
}
