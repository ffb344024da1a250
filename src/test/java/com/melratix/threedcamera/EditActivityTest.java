/*
 * Robolectric tests of the edit screen, each starting from what the cut screen hands over: a grey
 * 200 by 200 photo in AppData.cutBitmap, a closed square in CropPath.points and the crop extra set
 * to true. They check the clipped cut-out, the background choices, the tool panels and bars, and
 * Done with and without a loaded interstitial. They also cover the back dialog and the options
 * menu it shares with the final screen. Colours are read back from drawn views and bitmaps.
 */
package com.melratix.threedcamera;

import static com.melratix.threedcamera.Screens.answer;
import static com.melratix.threedcamera.Screens.drawn;
import static com.melratix.threedcamera.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {

	/**
	 * Each channel is 100, so the brightness shifts of +50 and -100 give round results.
	 */
	static final int GREY = Color.rgb(100, 100, 100);

	Edit_Activity activity;

	/** As Cut_activity leaves it: a grey photo, and a square outline from 10,10 to 60,60. */
	@Before
	public void afterCut() {
		AppData.cutBitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		AppData.cutBitmap.eraseColor(GREY);
		// CropPath.points is static, so clearing it keeps points from earlier tests out of this
		// outline.
		CropPath.points.clear();
		// The last point repeats the first, closing the square from 10,10 to 60,60.
		float[][] square = { { 10, 10 }, { 60, 10 }, { 60, 60 }, { 10, 60 }, { 10, 10 } };
		for (float[] p : square) {
			CropPath.points.add(new PathPoint(p[0], p[1]));
		}
		activity = Robolectric.buildActivity(Edit_Activity.class,
				new Intent().putExtra("crop", true)).setup().get();
	}

	int background() {
		ImageView view = (ImageView) activity.findViewById(R.id.iv_back_img);
		// Reads the top left pixel of the background ImageView's bitmap, which the background
		// tests compare with each choice's colour.
		return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0);
	}

	/** The cut-out, clipped to the outline, sits over the first background. */
	@Test
	public void opensWithCutOut() {
		// The image layout holds just the DrawView of the cut-out.
		assertEquals(1, activity.imageLayout.getChildCount());
		assertSame(activity.drawView, activity.imageLayout.getChildAt(0));
		// 30,30 lies inside the square outline and keeps the grey; 100,100 lies outside and is cut
		// away to transparent.
		assertEquals(GREY, drawn(activity.drawView, 30, 30));
		assertEquals(Color.TRANSPARENT, drawn(activity.drawView, 100, 100));
		assertEquals(0xFFE53935, background());
	}

	/** A button shows the background its case names; a picked photo becomes one. */
	@Test
	public void backgrounds() throws Exception {
		activity.findViewById(R.id.bbg8).performClick();
		assertEquals(0xFF00897B, background());
		activity.findViewById(R.id.bbg17).performClick();
		assertEquals(0xFF546E7A, background());

		activity.findViewById(R.id.bgalalry1).performClick();
		ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
		// The background picker uses request code 0, as the cut screen's does.
		assertEquals(0, picker.requestCode);
		assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
		// A cancelled pick keeps the last chosen background.
		shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
		assertEquals(0xFF546E7A, background());
		Uri photo = GalleryProvider.pick(Color.MAGENTA, 40, 40);
		shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(photo));
		assertEquals(Color.MAGENTA, background());
	}

	/** Each tool opens its panel alone and closes it again; the bars set alpha and brightness. */
	@Test
	public void tools() {
		// Each row pairs a tool button with the panel it opens.
		int[][] toolPanels = { { R.id.ivbg, R.id.hs_bg }, { R.id.ivbritnes, R.id.rl_sb_brightnes },
				{ R.id.ivopecity, R.id.rl_sb_opecity } };
		for (int[] tool : toolPanels) {
			activity.findViewById(tool[0]).performClick();
			for (int[] other : toolPanels) {
				// After each tap only that tool's panel is visible, and the others are gone.
				assertEquals(other == tool ? View.VISIBLE : View.GONE,
						activity.findViewById(other[1]).getVisibility());
			}
		}
		// The opacity panel is open from the loop's last tap, so a second tap on its tool closes
		// it.
		activity.findViewById(R.id.ivopecity).performClick();
		assertEquals(View.GONE, activity.findViewById(R.id.rl_sb_opecity).getVisibility());

		((SeekBar) activity.findViewById(R.id.sb_opecity)).setProgress(50);
		// Progress 50 sets the whole image layout's alpha to 0.5.
		assertEquals(0.5f, activity.imageLayout.getAlpha(), 0.001f);

		SeekBar brightness = (SeekBar) activity.findViewById(R.id.sb_britness);
		// The brightness bar's middle is 255, so progress 305 adds 50 per channel: 100 + 50 = 150.
		brightness.setProgress(255 + 50);
		assertEquals(Color.rgb(150, 150, 150), drawn(activity.drawView, 30, 30));
		// Progress 155 subtracts 100, bringing each channel to 0, which is black.
		brightness.setProgress(255 - 100);
		assertEquals(Color.BLACK, drawn(activity.drawView, 30, 30));
	}

	/**
	 * Done shows the captured picture on the final screen, and the loaded interstitial;
	 * with none loaded it goes on all the same.
	 */
	@Test
	public void doneOpensFinalScreen() {
		// The private interstitial field is read by reflection to see its state before and after
		// Done.
		InterstitialAd ad = ReflectionHelpers.getField(activity, "interstitialAd");
		assertTrue(ad.isLoaded());
		activity.findViewById(R.id.bdone).performClick();
		// Done showed the loaded ad, which leaves it no longer loaded.
		assertFalse(ad.isLoaded());

		Intent next = shadowOf(activity).getNextStartedActivity();
		// The final screen is built from the intent Done started. It must show the very bitmap
		// Done captured into AppData.editedBitmap.
		Final_activitys done = Robolectric.buildActivity(Final_activitys.class, next).setup().get();
		ImageView shown = (ImageView) done.findViewById(R.id.ivmainimg);
		assertSame(AppData.editedBitmap, ((BitmapDrawable) shown.getDrawable()).getBitmap());
		// The capture is as tall as saveLayout.
		assertEquals(activity.saveLayout.getHeight(), AppData.editedBitmap.getHeight());

		// This second Done finds no ad loaded, and the final screen must still start.
		activity.findViewById(R.id.bdone).performClick();
		assertEquals(Final_activitys.class.getName(), started(activity));
	}

	/** The back dialog's No leaves the screen as it was; Yes opens the cut screen. */
	@Test
	public void backDialog() {
		activity.onBackPressed();
		answer(DialogInterface.BUTTON_NEGATIVE);
		// No closes the dialog and starts nothing.
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertNull(started(activity));

		activity.onBackPressed();
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals(Cut_activity.class.getName(), started(activity));
	}

	/** The menu, on both screens that have it. */
	@Test
	public void menu() {
		// The final screen is also built here, so it is given a bitmap in AppData.editedBitmap to
		// show.
		AppData.editedBitmap = AppData.cutBitmap;
		checkMenu(activity);
		checkMenu(Robolectric.buildActivity(Final_activitys.class).setup().get());
	}

	private static void checkMenu(Activity activity) {
		// Share app sends the share text followed by the store link.
		shadowOf(activity).clickMenuItem(R.id.share_app);
		Intent share = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(AppData.shareText + AppData.appLink, share.getStringExtra(Intent.EXTRA_TEXT));

		shadowOf(activity).clickMenuItem(R.id.moreapp);
		assertEquals(Uri.parse(AppData.moreAppsLink), shadowOf(activity).getNextStartedActivity().getData());
		shadowOf(activity).clickMenuItem(R.id.rate_us);
		assertEquals(Uri.parse(AppData.appLink), shadowOf(activity).getNextStartedActivity().getData());

		// With nothing to open a market link, a toast says so.
		shadowOf(activity.getApplication()).checkActivities(true);
		shadowOf(activity).clickMenuItem(R.id.rate_us);
		assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
		shadowOf(activity.getApplication()).checkActivities(false);

		// The home button opens the back dialog.
		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}
}
