/*
 * Cancels the dialog whose button was pressed and leaves Final_activitys state alone.
 */
package com.melratix.threedcamera;

import android.content.DialogInterface;

class FinalDialogCancelListener implements DialogInterface.OnClickListener{
	
	final Final_activitys activity;
	FinalDialogCancelListener(Final_activitys act){
		activity = act;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();	
	}

}
