/*
 * Shares the current image to WhatsApp. After prepareShare, a JPEG ACTION_SEND intent with
 * AppData.imagePath as its stream is tied to the WhatsApp package and opened through a chooser.
 */
package com.melratix.threedcamera;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class FullViewWhatsappShareListener implements View.OnClickListener {
	
	final Full_view_Activity activity;
	FullViewWhatsappShareListener(Full_view_Activity act){
		activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.prepareShare();
		Intent share = new Intent(android.content.Intent.ACTION_SEND);
	    share.setType("image/jpeg");
	    share.putExtra(Intent.EXTRA_STREAM, Uri.parse(AppData.imagePath));
	    if (Full_view_Activity.isAppInstalled(activity, "com.whatsapp", activity)) {
	    	share.setPackage("com.whatsapp");
	        activity.startActivity(Intent.createChooser(share, "Share Image"));           
	    }else{
	    	// Reached when the package check fails, so nothing is sent.
	    	Toast.makeText(activity.getApplicationContext(), "Please Install WhatsApp", 
	    			Toast.LENGTH_LONG).show();
	    }	
		
	}

}
