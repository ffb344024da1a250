/*
 * Shares the current image to Twitter the same way the other share listeners do, but wraps the
 * whole sequence in a try block.
 */
package com.melratix.threedcamera;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class FullViewTwitterShareListener implements View.OnClickListener{
	
	final Full_view_Activity activity;
	FullViewTwitterShareListener(Full_view_Activity act){
		activity = act;
	}
	
	@Override
	public void onClick(View v) {
		try{
			activity.prepareShare();
			Intent share = new Intent(android.content.Intent.ACTION_SEND);
		    share.setType("image/jpeg");
		    share.putExtra(Intent.EXTRA_STREAM, Uri.parse(AppData.imagePath));
		    
		    if (Full_view_Activity.isAppInstalled(activity, "com.twitter.android", activity)) {
		    	share.setPackage("com.twitter.android");
		        activity.startActivity(Intent.createChooser(share, "Share Image"));           
		    }else{
		    	Toast.makeText(activity.getApplicationContext(), "Please Install Twitter", 
		    			Toast.LENGTH_LONG).show();
		    }	
		}catch(Exception ex){
			// Any exception from prepareShare, the URI parse or startActivity is printed and
			// dropped, so the click ends with neither a toast nor a share.
			ex.printStackTrace();
		}			
	}
}
