/*
 * Receives a dialog button click and does nothing, changing neither the activity's colour fields
 * nor the preview.
 */
package com.melratix.threedcamera;

import android.content.DialogInterface;

class ColorDialogCancelListener implements android.content.DialogInterface.OnClickListener {
	
	final ColorButtonClickListener picker;
	
	ColorDialogCancelListener(ColorButtonClickListener pickerParent){
		picker = pickerParent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
						
	}

}
