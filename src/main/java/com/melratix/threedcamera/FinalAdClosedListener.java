package com.melratix.threedcamera;

import com.google.android.gms.ads.AdListener;

class FinalAdClosedListener extends AdListener{
	
	final Final_activitys activity;
	
	FinalAdClosedListener(Final_activitys act){
		activity = act;
	}

	@Override
	public void onAdClosed() {
		// When onAdClosed() fires, Final_activitys.exitAfterAd decides what happens next.
		activity.exitAfterAd();
	}

}
