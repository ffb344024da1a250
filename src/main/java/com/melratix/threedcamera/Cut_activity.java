/*
 * Runs the first screen. It loads the picked photo, scales it to the screen's width and puts a
 * DrawView of a drawable copy into cutLayout, where CutTouchListener draws the outline through
 * traceCanvas and tracePaint. The gallery button asks for an image with request code 0, and
 * onActivityResult stores the returned URI in AppData.currentSource and rebuilds the view. The Cut
 * button checks that a photo and an outline exist, then passes the photo through
 * AppData.cutBitmap, starts the edit screen and shows the interstitial if one has loaded.
 */
package com.melratix.threedcamera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;

/**
 * The app's start. The user picks a photo, traces around the subject, and Cut hands photo and
 * outline (CropPath.points) to Edit_Activity.
 */
public class Cut_activity extends AppCompatActivity {

	AdView bannerAdView;
	private InterstitialAd interstitialAd;

	RelativeLayout cutLayout;
	/** The photo scaled to the screen's width, and the copy the outline is drawn on. */
	Bitmap photo, traceBitmap;
	Canvas traceCanvas;
	final Paint tracePaint = new Paint();

	/**
	 * Loads only when no load is under way and none is waiting, so repeated calls never start a
	 * second request.
	 */
	private void requestInterstitialAd() {
		if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitialAd.loadAd(adRequest);
		}
	}

	final void exitAfterAd() {}

	private void showAdOrExit() {
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
		else {
			exitAfterAd();
		}
	}

	/**
	 * Shows AppData.currentSource at the screen's width, with no outline, or nothing when none is
	 * picked.
	 */
	private void showSource() {
		// Everything starts from blank each time: the old view, outline and photo are dropped
		// before loading. A failed load therefore leaves photo null, and Cut then refuses.
		cutLayout.removeAllViews();
		CropPath.points.clear();
		photo = null;
		if (AppData.currentSource == null)
			return;
		// try-with-resources closes the stream whether decoding succeeds or throws.
		try (InputStream in = getContentResolver().openInputStream(AppData.currentSource)) {
			Bitmap decoded = BitmapFactory.decodeStream(in);
			int width = getResources().getDisplayMetrics().widthPixels;
			// The height keeps the aspect ratio in integer arithmetic. A 100 by 50 photo on a
			// 1080-pixel-wide screen becomes 1080 by 50*1080/100 = 540.
			photo = Bitmap.createScaledBitmap(decoded, width,
					decoded.getHeight() * width / decoded.getWidth(), true);
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		// The outline is drawn on a mutable copy, so photo itself stays unmarked and is what Cut
		// hands on. A new touch redraws photo over the copy to erase the old trace.
		traceBitmap = photo.copy(Bitmap.Config.ARGB_8888, true);
		traceCanvas = new Canvas(traceBitmap);
		DrawView drawView = new DrawView(this, traceBitmap);
		drawView.setOnTouchListener(new CutTouchListener(this));
		cutLayout.addView(drawView);
	}

	public void btm_onclick(View v) {
		switch (v.getId()) {
			case R.id.bgallery:
				Intent to = new Intent(Intent.ACTION_GET_CONTENT, null);
				to.setType("image/*");
				// Request code 0 is the one onActivityResult matches.
				startActivityForResult(to, 0);
				break;
			case R.id.bcut:
				if (photo == null) {
					Toast.makeText(this, "Pick a photo first", Toast.LENGTH_SHORT).show();
				} else if (CropPath.points.isEmpty()) {
					Toast.makeText(this, "Trace around the subject first", Toast.LENGTH_SHORT).show();
				} else {
					// The untraced photo is handed on, and the outline travels separately in
					// CropPath.points.
					AppData.cutBitmap = photo;
					Intent intent = new Intent(getApplicationContext(), Edit_Activity.class);
					intent.putExtra("crop", true);
					startActivity(intent);
					showAdOrExit();
				}
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick keeps the photo that was there.
		if (requestCode == 0 && resultCode == RESULT_OK) {
			AppData.currentSource = data.getData();
			showSource();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cut_activity);

		cutLayout = (RelativeLayout) findViewById(R.id.rl_cut);
		tracePaint.setColor(Color.RED);
		tracePaint.setStrokeWidth(4f);
		// A source left in AppData.currentSource by an earlier visit shows again here. With none,
		// the layout stays empty.
		showSource();

		bannerAdView = (AdView) findViewById(R.id.ad_view);
		bannerAdView.setAdListener(new CutAdListener(this));
		bannerAdView.loadAd(new AdRequest.Builder().build());

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
		interstitialAd.setAdListener(new CutAdClosedListener(this));
		// The first interstitial starts loading at once, so it may be ready by the time Cut is
		// pressed.
		requestInterstitialAd();
	}
}
