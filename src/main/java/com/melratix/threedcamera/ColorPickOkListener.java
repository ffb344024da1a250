/*
 * Receives the chosen colour when the picker's ok button fires and applies it at once through
 * applyColor. It reaches the activity and the preview through the ColorButtonClickListener it was
 * built with.
 */
package com.melratix.threedcamera;

import android.content.DialogInterface;

class ColorPickOkListener implements b.a.a_2 {
	
	final ColorButtonClickListener picker;
	
	ColorPickOkListener(ColorButtonClickListener pickerParent){
		picker = pickerParent;
	}

	@Override
	public void a(DialogInterface dialog, int selectedColor,
			Integer[] allColors) {
		// Runs before allColors is looked at, so the colour is still applied when allColors is
		// null or empty.
		applyColor(selectedColor);
		if (allColors != null) {
        	StringBuilder sb = null;

        	for (Integer color : allColors) {
        		if (color == null)
        			continue;
        		
        		if (sb == null)
        			sb = new StringBuilder("Color List:");				                		
        		 			        		
        		sb.append("\r\n#" + Integer.toHexString(color).toUpperCase());									
        	}
        }
	}
	
	/**
	 * Keeps the instance field, the static selectedTextColor and the preview text colour in step.
	 */
	private void applyColor(int color) {
		
		picker.activity.textColor = color;
		Final_activitys.selectedTextColor = color;
        picker.colorPreview.setTextColor(color);
    }

}
