/*
 * Cancels the dialog whose button was pressed and does nothing else to Edit_Activity.
 */
package com.melratix.threedcamera;

import android.content.DialogInterface;

class EditCancelClickListener implements DialogInterface.OnClickListener {
		
		final Edit_Activity activity;
		EditCancelClickListener(Edit_Activity act){
			activity = act;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.cancel();
		}
		

	}
