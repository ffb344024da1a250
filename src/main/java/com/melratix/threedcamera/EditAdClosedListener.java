package com.melratix.threedcamera;

import com.google.android.gms.ads.AdListener;

class EditAdClosedListener extends AdListener {
		
		final Edit_Activity activity;
		EditAdClosedListener(Edit_Activity act){
			activity = act;
		}
		
		@Override
		public void onAdClosed() {
			// When onAdClosed() fires, Edit_Activity.exitAfterAd decides what happens next.
			activity.exitAfterAd();
		}

}
