/*
 * A plain view that paints one fixed bitmap at its top left corner. The paint's colour-matrix
 * filter shifts every channel by the last brightness given. The cut screen shows its trace bitmap
 * through it.
 */
package com.melratix.threedcamera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

/**
 * Draws its bitmap at 0,0, brightened or darkened by setBrightProgress.
 */
public class DrawView extends View {

	final Bitmap bitmap;
	final Paint paint = new Paint();

	public DrawView(Context context, Bitmap bitmap) {
		super(context);
		this.bitmap = bitmap;
	}

	/**
	 * Adds brightness (minus darkens) to each colour channel, then redraws.
	 */
	public void setBrightProgress(int brightness) {
		// The fifth column adds the offset to red, green and blue, with results clamped to 0..255,
		// while alpha passes unchanged. A grey of 100 draws 150 with +50 and 0 with -100.
		paint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[] {
				1, 0, 0, 0, brightness,
				0, 1, 0, 0, brightness,
				0, 0, 1, 0, brightness,
				0, 0, 0, 1, 0 })));
		// The new filter only takes effect at the next onDraw, hence the invalidate.
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawBitmap(bitmap, 0, 0, paint);
	}
}
