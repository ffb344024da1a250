/*
 * Load failures go straight to AdListener without touching any view, so bannerAdView keeps
 * whatever visibility the activity gave it when no ad arrives.
 */
package com.melratix.threedcamera;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the cut screen's banner once onAdLoaded() fires.
 */
class CutAdListener extends AdListener{
	
	final Cut_activity activity;
	CutAdListener(Cut_activity act){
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
