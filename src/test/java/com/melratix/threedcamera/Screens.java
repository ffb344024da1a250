/*
 * Helpers the Robolectric tests use to drive views and read results. touch and drag dispatch
 * synthetic MotionEvents, and answer clicks a button of the newest AlertDialog. drawn and answer
 * first run the main looper's queue so that posted work has happened.
 */
package com.melratix.threedcamera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.shadows.ShadowAlertDialog;

/** What the tests do to a screen as a user would, and how they read what it shows. */
class Screens {

	static void idle() {
		// Runs everything queued on the paused main looper, such as the loads the ad stubs post.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The colour the view draws at x, y. */
	static int drawn(View view, float x, float y) {
		idle();
		// Sized to the view's laid-out size; a view not yet laid out has width or height 0, which
		// createBitmap rejects.
		Bitmap out = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(out));
		// Coordinates round to the nearest pixel, e.g. 10.5 becomes 11; a point outside the view
		// makes getPixel throw.
		return out.getPixel(Math.round(x), Math.round(y));
	}

	static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Down time and event time are both now, and meta state is 0.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	static void drag(View view, float fromX, float fromY, float toX, float toY) {
		// One move straight to the end point, so a drag is three events with no positions in
		// between.
		touch(view, MotionEvent.ACTION_DOWN, fromX, fromY);
		touch(view, MotionEvent.ACTION_MOVE, toX, toY);
		touch(view, MotionEvent.ACTION_UP, toX, toY);
	}

	/** Presses a button of the newest alert dialog. */
	static void answer(int button) {
		// getButton takes a DialogInterface button constant such as BUTTON_POSITIVE.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		idle();
	}

	/** The class of the next screen the activity started, or null. */
	static String started(Activity activity) {
		android.content.Intent next = shadowOf(activity).getNextStartedActivity();
		// getNextStartedActivity removes the intent it returns, so a second call reports the next
		// one or null.
		return next == null ? null : next.getComponent().getClassName();
	}
}
