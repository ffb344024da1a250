package com.melratix.threedcamera;

import com.google.android.gms.ads.AdListener;

class CutAdClosedListener extends AdListener{
	
	final Cut_activity activity;
	CutAdClosedListener(Cut_activity act){
		activity = act;
	}

	@Override
	public void onAdClosed() {
		// When onAdClosed() fires, Cut_activity.exitAfterAd decides what happens next.
		activity.exitAfterAd();
	}

}
