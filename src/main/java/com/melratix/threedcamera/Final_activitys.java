/*
 * Final screen: AppData.editedBitmap is shown under a StickerLayout where image stickers and text
 * can be added, and captureLayout's drawing cache is the image that save, share and
 * set-as-wallpaper all use. Image stickers come from Sticker_Selector_List_Activity with request
 * code 200 and are added in onActivityResult. Text comes from a full-screen dialog whose listeners
 * get this activity. A save writes a PNG under "3D Camera" on external storage, tells the media
 * scanner, stores the path in AppData.imagePath and opens Full_view_Activity. A banner ad loads at
 * creation, and an interstitial is requested then and shown before a save when it is ready.
 */
package com.melratix.threedcamera;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import sticker.StickerLayout;

public class Final_activitys extends AppCompatActivity {
	//Declaring Global variables

	// For Sticker
	public static int fontIndex;
	/**
	 * Static fields hold one value shared by all instances of this activity; addSticker reads
	 * stickerBitmap from here.
	 */
	public static int selectedTextColor;
	public static Bitmap stickerBitmap;
	/**
	 * Starts as white.
	 */
	int textColor = Color.WHITE;

	ImageView mainImageView,saveButton;


	private InterstitialAd ad_interstitial;

	AdView ad_banner;

	/**
	 * The view whose drawing cache becomes the saved, shared or wallpaper bitmap, so everything
	 * inside it (photo and stickers) ends up in the output.
	 */
	RelativeLayout captureLayout;

	public StickerLayout stickerLayout;


	private void requestInterstitialAd() {
		// Starts a load only when none is running and none is ready, so repeated calls do not
		// request duplicate ads.
		if (!ad_interstitial.isLoading() && !ad_interstitial.isLoaded()) {
			AdRequest adRequest = new AdRequest.Builder().build();
			ad_interstitial.loadAd(adRequest);
		}
	}

	final void exitAfterAd(){}

	//Add sticker function
	final void addSticker() {
		// Uses the current static stickerBitmap, so it must be set before this call.
		this.stickerLayout.addStickerBitmap(stickerBitmap);
	}

	private void showTextDialog() {
		// A full-screen dialog with its own layout. The typed text, font grid, colour, done and
		// cancel buttons are each wired to a listener that gets this activity and the demoText
		// preview.
		final Dialog dialog = new Dialog(Final_activitys.this,
				android.R.style.Theme_Light_NoTitleBar_Fullscreen);
		dialog.setContentView(R.layout.addtext_dialog);

		ImageView doneButton = (ImageView) dialog.findViewById(R.id.done3);
		ImageView cancelButton = (ImageView) dialog.findViewById(R.id.cancel3);
		ImageView colorButton = (ImageView) dialog.findViewById(R.id.color3);

		final TextView demoText = (TextView) dialog.findViewById(R.id.text3);
		EditText editText = (EditText) dialog.findViewById(R.id.edit3);
		GridView fontView = (GridView) dialog.findViewById(R.id.text_grid3);

		editText.addTextChangedListener(new TextWatcherListener(this, demoText));
		fontView.setAdapter(new TextGridAdapter(Final_activitys.this,
				AppData.fonts));
		fontView.setOnItemClickListener(new FontItemClickListener(this,
				editText, demoText));

		colorButton.setOnClickListener(new ColorButtonClickListener(this,
				demoText));

		doneButton.setOnClickListener(new DoneClickListener(this, demoText,
				dialog));
		cancelButton
				.setOnClickListener(new DialogDismissClickListener(this, dialog));

		dialog.show();

	}

	//Save Photo
	private void saveImage() {
		// For save picture
		captureLayout.setDrawingCacheEnabled(true);
		// Enabling the cache first makes getDrawingCache return the view's current rendering as a
		// bitmap.
		Bitmap bitmap = captureLayout.getDrawingCache();
		String extr = Environment.getExternalStorageDirectory().toString();
		File mFolder = new File(extr + "/3D Camera");
		if (!mFolder.exists()) {
			mFolder.mkdirs();
		}
		// The name ends with the current time in milliseconds, so each save makes a new file
		// unless two saves fall in the same millisecond.
		String s = "Cut_pest " + System.currentTimeMillis() + ".png";
		File f = new File(mFolder.getAbsolutePath(), s);
		String strMyImagePath = f.getPath();
		try {
			if (f.exists()) {
				f.delete();
			}
			if (!f.exists()) {
				f.createNewFile();
			}
			FileOutputStream fos = new FileOutputStream(f);
			try {
				// PNG is lossless, and Bitmap.compress ignores the quality value of 10 for this
				// format.
				bitmap.compress(Bitmap.CompressFormat.PNG, 10, fos);
			} finally {
				fos.close();
			}
			captureLayout.setDrawingCacheEnabled(false);
			Toast.makeText(getApplicationContext(), "Save Successfully",
					Toast.LENGTH_SHORT).show();

		} catch (Exception e) {
			e.printStackTrace();
			// On failure the partly written file is removed and the method returns before the scan
			// and the full view.
			f.delete();
			Toast.makeText(getApplicationContext(), "Save Failed",
					Toast.LENGTH_SHORT).show();
			return;
		}

		// The scan broadcast lets gallery apps list the new file.
		Intent intent = new Intent(
				Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		intent.setData(Uri.fromFile(f));
		sendBroadcast(intent);

		// The full view shows and shares the file just written.
		AppData.imagePath = strMyImagePath;
		startActivity(new Intent(getApplicationContext(), Full_view_Activity.class));
	}

	//Save image without a success toast
	final boolean saveImageSilently() {
		// For save picture
		captureLayout.setDrawingCacheEnabled(true);
		Bitmap bitmap = captureLayout.getDrawingCache();
		String extr = Environment.getExternalStorageDirectory().toString();
		File mFolder = new File(extr + "/3D Camera");
		if (!mFolder.exists()) {
			mFolder.mkdirs();
		}
		String s = "Cut_pest " + System.currentTimeMillis() + ".png";
		File f = new File(mFolder.getAbsolutePath(), s);
		try {
			if (f.exists()) {
				f.delete();
			}
			if (!f.exists()) {
				f.createNewFile();
			}
			FileOutputStream fos = new FileOutputStream(f);
			try {
				bitmap.compress(Bitmap.CompressFormat.PNG, 10, fos);
			} finally {
				fos.close();
			}
			captureLayout.setDrawingCacheEnabled(false);

		} catch (Exception e) {
			e.printStackTrace();
			f.delete();
			Toast.makeText(getApplicationContext(), "Save Failed",
					Toast.LENGTH_SHORT).show();
			return false;
		}


		// Tell the media scanner about the new file so that it is
		// immediately available to the user.
		Intent intent = new Intent(
				Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		intent.setData(Uri.fromFile(f));
		sendBroadcast(intent);
		return true;
	}

	//Share image function
	private void shareImage() {
//For save picture
		captureLayout.setDrawingCacheEnabled(true);
		Bitmap bitmap = captureLayout.getDrawingCache();
		String extr = Environment.getExternalStorageDirectory().toString();
		File mFolder = new File(extr + "/3D Camera");
		if (!mFolder.exists()) {
			mFolder.mkdirs();
		}
		// Uses one fixed name, so each share overwrites the previous share file instead of adding
		// a new one.
		String s = "Cut_pest " + ".png";
		File f = new File(mFolder.getAbsolutePath(), s);
		try {
			if (f.exists()) {
				f.delete();
			}
			if (!f.exists()) {
				f.createNewFile();
			}
			FileOutputStream fos = new FileOutputStream(f);
			try {
				bitmap.compress(Bitmap.CompressFormat.PNG, 10, fos);
			} finally {
				fos.close();
			}
			captureLayout.setDrawingCacheEnabled(false);

		} catch (Exception e) {
			// A write failure is only logged; the share intent below is built and started in
			// either case.
			e.printStackTrace();
			f.delete();
		}
		Toast.makeText(getApplicationContext(), "Share Image",
				Toast.LENGTH_SHORT).show();

		Intent shareIntent = new Intent();
		shareIntent.setAction(Intent.ACTION_SEND);

		Uri uri = Uri.fromFile(f);

		shareIntent.setType("image/*");
		shareIntent.putExtra(Intent.EXTRA_TEXT, "3D Camera Create By : "
				+ AppData.appLink);
		shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

		// A chooser lets the user pick the receiving app each time; EXTRA_STREAM carries a file
		// Uri to the image.
		Intent i = Intent.createChooser(shareIntent, "Share image using");

		startActivity(i);
	}

	//Show interstitial ad
	private void showAdOrExit() {
		// Shows the ad only when it is loaded; otherwise control goes to exitAfterAd.
		if(ad_interstitial != null && ad_interstitial.isLoaded()) {
			ad_interstitial.show();
		}
		else {
			exitAfterAd();
		}
	}

	//SetAs wallpapers function
	private void setAsWallpaper(){
		//for getting the drawn image
		captureLayout.setDrawingCacheEnabled(true);
		final Bitmap image = captureLayout.getDrawingCache();

		//for getting screen dimensions
		DisplayMetrics dm = new DisplayMetrics();
		// The screen size is passed to suggestDesiredDimensions after setBitmap.
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenHeight = dm.heightPixels;
		int screenWidth = dm.widthPixels;

		//for setting the wallpaper
		WallpaperManager wm = WallpaperManager.getInstance(this);
		try {
			wm.setBitmap(image);
			//suggest desired dimensions of wallpaper
			wm.suggestDesiredDimensions(screenWidth, screenHeight);
			Toast.makeText(getApplicationContext(), "Set As Wallpaper",
					Toast.LENGTH_SHORT).show();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void btm_onclick(View v) {
		switch (v.getId()) {
			// This button opens the add-text dialog.
			case R.id.ivstickerdelete:
				showTextDialog();
				break;

			case R.id.save:
				try{
					// getPreview runs before the capture, so anything it changes in stickerLayout
					// is part of the saved image.
					stickerLayout.getPreview();
				     // The ad is shown before saveImage, which then starts Full_view_Activity.
				     showAdOrExit();
					saveImage();

				}catch (Exception e){
					e.printStackTrace();
				}
				break;

			case R.id.setwall:
				setAsWallpaper();
				break;


			case R.id.ivshare:
				shareImage();
				break;
		}
	}

	//Receives the sticker picked in the sticker list
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
		super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

		// A null result intent is dropped before the result code is checked, so cancelled picks
		// add nothing.
		if (imageReturnedIntent == null)
			return;

		if (resultCode == RESULT_OK) {
			if (requestCode == 200) {
				try {
					// A missing "res" extra reads as 0, and that value is still passed to
					// addStickerResource.
					int Res = imageReturnedIntent.getIntExtra("res", 0);
					stickerLayout.addStickerResource(Res);
				} catch (NullPointerException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void onclickhandler(View v) {
		if (v.getId() == R.id.sticker) {
			try {
				startActivityForResult(new Intent(getApplicationContext(),
						Sticker_Selector_List_Activity.class), 200);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	//Alerts user before going back
	@Override
	public void onBackPressed(){
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(Final_activitys.this);
		alertDialog.setTitle("Warning!");
		// Not cancelable; only the Yes and No listeners close the dialog.
		alertDialog.setMessage("Are you sure you want to Save And Back?").setCancelable(false)
				.setPositiveButton("Yes", new FinalDialogProceedListener(this))
				.setNegativeButton("No", new FinalDialogCancelListener(this));
		AlertDialog alert = alertDialog.create();
		alert.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fianl_activitys);
		overridePendingTransition(R.anim.slideinleft, R.anim.slideinright);

//Initializing ImageViews
		mainImageView = (ImageView) findViewById(R.id.ivmainimg);
		saveButton = (ImageView) findViewById(R.id.save);


		captureLayout = (RelativeLayout) findViewById(R.id.rlmain);

		try {
			// The bitmap set by Edit_Activity before it started this one; an exception here is
			// logged and the view stays empty.
			mainImageView.setImageBitmap(AppData.editedBitmap);

		} catch (Exception e) {
			e.printStackTrace();
		}

// StickerLayout

		stickerLayout = (StickerLayout) findViewById(R.id.sticker_layout);
		// The control icons are set on the sticker layout before any sticker is added.
		stickerLayout.setZoomRes(R.mipmap.ic_resize);
		stickerLayout.setRemoveRes(R.mipmap.ic_remove);
		stickerLayout.setRotateRes(R.mipmap.ic_rotate);

//Banner Ad Loading

		ad_banner = (AdView) findViewById(R.id.ad_view);
		AdRequest adRequest = new AdRequest.Builder().build();
		// The listener is set after loadAd has been called.
		ad_banner.loadAd(adRequest);
		ad_banner.setAdListener(new FinalAdListener(this));

		//Sets the Font Style of our Application Name
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle(R.string.app_name);

		TextView mTitle = ((TextView) toolbar.findViewById(R.id.toolbar_title));
		Typeface mTitleTypeface = Typeface.createFromAsset(getAssets(),
				AppData.titleFont);
		mTitle.setTypeface(mTitleTypeface);

		//Sets the Toolbar as the action bar
		setSupportActionBar(toolbar);
		// Clears the action bar title so only the toolbar_title TextView shows the name in the
		// asset font.
		getSupportActionBar().setTitle(null);
		ActionBar ab = getSupportActionBar();
		ab.setDisplayHomeAsUpEnabled(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			ab.setElevation(25f);
		}


		ad_interstitial = new InterstitialAd(this);
		ad_interstitial.setAdUnitId(getString(R.string.ad_id_interstitial));
		ad_interstitial.setAdListener(new FinalAdClosedListener(this));
		// Must follow the creation of ad_interstitial, because requestInterstitialAd reads its
		// loading state.
		requestInterstitialAd();
	}

	//Menu item setter
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	//onclick of menu item or any functions on click of an item
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {


//go to homepage on navbar back arrow click

		if (item.getItemId() == android.R.id.home) {
			try {
				// The back arrow shows the same save-and-back dialog as the system back key.
				this.onBackPressed();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return true;
		}
// share the link of this App on share menu item click
		else if (item.getItemId() == R.id.share_app) {
			// Share, more apps and rate fall through to the super call and return its result.
			String url = AppData.shareText
					+ AppData.appLink;
			Intent i = new Intent();
			i.setAction(Intent.ACTION_SEND);
			i.setType("text/plain");
			i.putExtra(Intent.EXTRA_TEXT, url);
			startActivity(i);
		}
// Otherwise open the link to the developer's apps
		else if (item.getItemId() == R.id.moreapp) {
			String url = AppData.moreAppsLink;
			Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			try {
				startActivity(i);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(getApplicationContext(),
						" unable to find market app", Toast.LENGTH_LONG).show();
			}
		}
//Otherwise open the link to this App
		else if (item.getItemId() == R.id.rate_us) {
			String url = AppData.appLink;
			Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			try {
				startActivity(i);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(getApplicationContext(),
						" unable to find market app", Toast.LENGTH_LONG).show();
			}
		}
		return super.onOptionsItemSelected(item);
	}
}
