/*
 * Shares the current image to Facebook. prepareShare runs first, then a JPEG ACTION_SEND intent
 * carries AppData.imagePath as its stream, limited to the Facebook package and shown through a
 * chooser.
 */
package com.melratix.threedcamera;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class FullViewFacebookShareListener implements View.OnClickListener{
	
	final Full_view_Activity activity;
	FullViewFacebookShareListener(Full_view_Activity act){
		activity = act;
	}
	
	@Override
	public void onClick(View v) {
		activity.prepareShare();
		Intent share = new Intent(android.content.Intent.ACTION_SEND);
	    share.setType("image/jpeg");
	    share.putExtra(Intent.EXTRA_STREAM, Uri.parse(AppData.imagePath));
	    // If the package check fails, no intent is started and a toast asks the user to install
	    // the app.
	    if (Full_view_Activity.isAppInstalled(activity, "com.facebook.katana", activity)) {
	    	share.setPackage("com.facebook.katana");
	        activity.startActivity(Intent.createChooser(share, "Share Image"));           
	    }else{
	    	Toast.makeText(activity.getApplicationContext(), "Please Install Facebook", 
	    			Toast.LENGTH_LONG).show();
	    }	
		
	}

}
