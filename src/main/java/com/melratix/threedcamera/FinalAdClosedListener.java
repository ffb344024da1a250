package com.melratix.threedcamera;

import com.google.android.gms.ads.AdListener;

class FinalAdClosedListener extends AdListener{
	
	final Final_activitys activity;
	
	FinalAdClosedListener(Final_activitys act){
		activity = act;
	}

	@Override
	public void a() {
		// When a() fires, Final_activitys.exitAfterAd decides what happens next.
		activity.exitAfterAd();
	}

}
