/*
 * Closes the Dialog passed in at construction whenever the view it is set on is clicked, and
 * changes nothing else.
 */
package com.melratix.threedcamera;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener{
	
	final Final_activitys activity;
	final Dialog dialog;
	
	DialogDismissClickListener(Final_activitys act, Dialog dial){
		activity = act;
		dialog = dial;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();	
	}

}
