/*
 * Logs each colour it receives under the ColorPicker tag in hex, so 0xFF00FF00 is logged as
 * 0xff00ff00.
 */
package com.melratix.threedcamera;

import android.util.Log;

class ColorChangedLogger implements b.f {
	
	final ColorButtonClickListener picker;
	
	ColorChangedLogger(ColorButtonClickListener pickerParent){
		picker = pickerParent;
	}

	@Override
	public void a(int color) {
		Log.d("ColorPicker", "onColorChanged: 0x" + Integer.toHexString(color));
	}

}
