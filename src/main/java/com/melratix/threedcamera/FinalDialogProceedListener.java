package com.melratix.threedcamera;

import android.content.DialogInterface;
import android.content.Intent;

class FinalDialogProceedListener implements DialogInterface.OnClickListener{
	
	final Final_activitys activity;
	FinalDialogProceedListener(Final_activitys act){
		activity = act;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent full = new Intent(activity.getApplicationContext(), 
				Cut_activity.class);
		// The reset and the save both finish before Cut_activity is launched; a failed save stays here.
		AppData.currentSource = AppData.defaultSource;
		if (activity.saveImageSilently())
			activity.startActivity(full);	
	}

}
