/*
 * Makes Full_view_Activity's bannerAdView visible after an ad loads. On failure only the base
 * AdListener runs, so the banner keeps its visibility.
 */
package com.melratix.threedcamera;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class FullViewAdListener extends AdListener{
	
	final Full_view_Activity activity;
	FullViewAdListener(Full_view_Activity act){
		activity = act;
	}
	
	@Override
	public void onAdFailedToLoad(int errorCode) {
		super.onAdFailedToLoad(errorCode);
	}
	
	@Override
	public void onAdLoaded() {
		super.onAdLoaded();
		activity.bannerAdView.setVisibility(View.VISIBLE);				
	}

}
