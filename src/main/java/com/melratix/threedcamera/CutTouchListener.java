/*
 * Turns finger movement on the cut screen into the outline. It records points into CropPath.points
 * and draws each new segment onto the activity's trace canvas with its red paint.
 */
package com.melratix.threedcamera;

import android.view.MotionEvent;
import android.view.View;

class CutTouchListener implements View.OnTouchListener {

	final Cut_activity activity;

	CutTouchListener(Cut_activity act) {
		activity = act;
	}

	/**
	 * A touch down starts a new outline; each move adds a point, in the photo's coordinates since
	 * the DrawView draws the photo at its 0,0, and draws the line to it.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		float x = event.getX(), y = event.getY();
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			CropPath.points.clear();
			// Drawing the untouched photo over the trace bitmap wipes the red lines of the
			// previous outline.
			activity.traceCanvas.drawBitmap(activity.photo, 0, 0, null);
		} else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
			// The down position is never recorded, so the first move only adds a point. A down at
			// 10,10 followed by moves to 20,10 and 20,30 leaves two points and one line.
			if (!CropPath.points.isEmpty()) {
				PathPoint last = CropPath.points.get(CropPath.points.size() - 1);
				activity.traceCanvas.drawLine(last.x, last.y, x, y, activity.tracePaint);
			}
			CropPath.points.add(new PathPoint(x, y));
		}
		v.invalidate();
		// Returning true keeps the rest of the gesture's events coming to this listener.
		return true;
	}
}
