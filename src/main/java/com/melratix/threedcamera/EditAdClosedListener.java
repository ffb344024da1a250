package com.melratix.threedcamera;

import com.google.android.gms.ads.AdListener;

class EditAdClosedListener extends AdListener {
		
		final Edit_Activity activity;
		EditAdClosedListener(Edit_Activity act){
			activity = act;
		}
		
		@Override
		public void a() {
			// When a() fires, Edit_Activity.exitAfterAd decides what happens next.
			activity.exitAfterAd();
		}

}
