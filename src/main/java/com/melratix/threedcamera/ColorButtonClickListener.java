/*
 * Opens a colour dialog on each click, starting from the activity's textColor. The listeners
 * attached here log changes, and only the ok listener writes a choice back to the activity and to
 * colorPreview.
 */
package com.melratix.threedcamera;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

class ColorButtonClickListener implements android.view.View.OnClickListener{
	
	final Final_activitys activity;
	final TextView colorPreview;
	
	ColorButtonClickListener(Final_activitys act, TextView textview){
		activity = act;
		colorPreview = textview;
	}

	@Override
    public void onClick(View v) {
        b.a.c_2 dialogBuilder = b.a.c_2.a(activity);

        // Passes in activity.textColor, which ColorPickOkListener updates on ok, so each new
        // dialog reads the latest applied value.
        dialogBuilder.b(activity.textColor);
        dialogBuilder.a(b.e.a_2.FLOWER);
        dialogBuilder.a(12);

        dialogBuilder.a(new ColorChangedLogger(this));
        dialogBuilder.a(new ColorSelectionListener(this));

        // Only the ok listener writes the colour back; cancel leaves textColor unchanged.
        dialogBuilder.a("ok", new ColorPickOkListener(this));
        dialogBuilder.a("cancel", new ColorDialogCancelListener(this));

        dialogBuilder.a(true);
        dialogBuilder.c(ContextCompat.getColor(activity, android.R.color.holo_blue_bright));
        // a() yields the dialog and it is shown at once, so a fresh dialog is built on every
        // click.
        dialogBuilder.a().show();
        
    }
}
