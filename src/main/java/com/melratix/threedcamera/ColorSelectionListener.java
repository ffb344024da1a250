/*
 * Receives a selected colour and ignores it; only the ok listener applies colours.
 */
package com.melratix.threedcamera;

class ColorSelectionListener implements b.g{
	
	final ColorButtonClickListener picker;
	
	ColorSelectionListener(ColorButtonClickListener pickerParent){
		picker = pickerParent;
	}

	@Override
	public void a(int color) {
		
	}

}
