/*
 * Launches Cut_activity from a dialog button, using the application context. Edit_Activity is not
 * finished here.
 */
package com.melratix.threedcamera;

import android.content.DialogInterface;
import android.content.Intent;

class EditOpenCutClickListener implements DialogInterface.OnClickListener {
		
		final Edit_Activity activity;
		EditOpenCutClickListener(Edit_Activity act){
			activity = act;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			Intent cutter = new Intent(activity.getApplicationContext(), 
					Cut_activity.class);
			activity.startActivity(cutter);
		}
		

	}
