/*
 * Passes SeekBar progress to drawView as a brightness offset centred on 255.
 */
package com.melratix.threedcamera;

import android.widget.SeekBar;

class EditBrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
	
	final Edit_Activity activity;
	
	EditBrightnessSeekListener(Edit_Activity act){
		activity = act;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Subtracting 255 means progress 255 gives 0, progress 0 gives -255 and progress 510 gives
		// 255.
		activity.drawView.setBrightProgress(progress - 255);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
				
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
				
	}

}
