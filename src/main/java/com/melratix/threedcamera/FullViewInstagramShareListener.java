/*
 * Shares the current image to Instagram. It runs prepareShare, then sends a JPEG ACTION_SEND
 * intent whose stream is AppData.imagePath, limited to the Instagram package.
 */
package com.melratix.threedcamera;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class FullViewInstagramShareListener implements View.OnClickListener{
	
	final Full_view_Activity activity;
	FullViewInstagramShareListener(Full_view_Activity act){
		activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.prepareShare();
		Intent share = new Intent(android.content.Intent.ACTION_SEND);
	    share.setType("image/jpeg");
	    share.putExtra(Intent.EXTRA_STREAM, Uri.parse(AppData.imagePath));
	    // Without the app installed, the built intent is dropped and a long toast is shown
	    // instead.
	    if (Full_view_Activity.isAppInstalled(activity, "com.instagram.android", activity)) {
	    	share.setPackage("com.instagram.android");
	        activity.startActivity(Intent.createChooser(share, "Share Image"));           
	    }else{
	    	Toast.makeText(activity.getApplicationContext(), "Please Install Instagram", 
	    			Toast.LENGTH_LONG).show();
	    }	
		
	}

}
