/*
 * Fades Edit_Activity's imageLayout in step with a SeekBar by turning progress into an alpha from
 * 0 to 1.
 */
package com.melratix.threedcamera;

import android.annotation.SuppressLint;
import android.widget.SeekBar;

class EditAlphaSeekListener implements SeekBar.OnSeekBarChangeListener {
	
	final Edit_Activity activity;
	
	EditAlphaSeekListener(Edit_Activity act){
		activity = act;
	}

	@SuppressLint("NewApi")
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// The float cast keeps the fraction: progress 50 of max 100 gives 0.5, where integer
		// division would give 0.
		final float alpha = (float) progress / seekBar.getMax();
		activity.imageLayout.setAlpha(alpha);
	}
	
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
				
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
				
	}

}
