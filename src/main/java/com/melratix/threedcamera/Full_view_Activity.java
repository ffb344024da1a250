/*
 * Opens on the file named by AppData.imagePath, decodes it into the full-size ImageView and gives
 * each sharing button its own listener, each holding this activity. isAppInstalled asks the
 * package manager whether a package is present, and prepareShare rewrites AppData.imagePath as a
 * file URI string of the same picture. A banner ad loads with its own listener.
 */
package com.melratix.threedcamera;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;

/**
 * Shows the picture just saved (AppData.imagePath) and shares it to one app.
 */
public class Full_view_Activity extends AppCompatActivity {

	AdView bannerAdView;
	File imageFile;

	/**
	 * Returns false only when getPackageInfo throws NameNotFoundException. In the share test a
	 * missing app gives a toast and starts nothing.
	 */
	static boolean isAppInstalled(Context context, String packageName, Full_view_Activity activity) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * Puts the shown picture's file into AppData.imagePath as a file URI.
	 */
	void prepareShare() {
		// Afterwards AppData.imagePath holds a file: URI string, not the plain path onCreate read.
		AppData.imagePath = Uri.fromFile(imageFile).toString();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.full_view_activity);

		// Reads the path the final screen's save left, and decodes the picture at full size.
		imageFile = new File(AppData.imagePath);
		((ImageView) findViewById(R.id.iv_full)).setImageBitmap(
				BitmapFactory.decodeFile(imageFile.getPath()));

		findViewById(R.id.facebook).setOnClickListener(new FullViewFacebookShareListener(this));
		findViewById(R.id.instagram).setOnClickListener(new FullViewInstagramShareListener(this));
		findViewById(R.id.twitter).setOnClickListener(new FullViewTwitterShareListener(this));
		findViewById(R.id.whatsapp).setOnClickListener(new FullViewWhatsappShareListener(this));

		bannerAdView = (AdView) findViewById(R.id.ad_view);
		bannerAdView.setAdListener(new FullViewAdListener(this));
		bannerAdView.loadAd(new AdRequest.Builder().build());
	}
}
