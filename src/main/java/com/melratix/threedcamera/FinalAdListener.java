/*
 * Makes Final_activitys' ad_banner visible once an ad loads. Load failures reach only the base
 * AdListener and leave the banner as it was.
 */
package com.melratix.threedcamera;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class FinalAdListener extends AdListener{
	
	final Final_activitys activity;
	
	FinalAdListener(Final_activitys act){
		activity = act;
	}
	
	@Override
	public void onAdFailedToLoad(int code) {
		super.onAdFailedToLoad(code);
	}
	
	@Override
	public void onAdLoaded() {
		super.onAdLoaded();
		activity.ad_banner.setVisibility(View.VISIBLE);
	}

}
