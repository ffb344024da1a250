/*
 * A full-size child view that draws one bitmap through its own matrix and tests touches by mapping
 * points through that matrix. On a down it picks a mode from the handle or body that was hit and
 * selects itself through the parent StickerLayout. Later moves change the matrix by translating,
 * or by scaling or turning about the sticker's middle. The handle icons belong to the parent, so
 * the sticker must sit in a StickerLayout whose icons are set before it draws selected or is
 * touched.
 */
package sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * One sticker on a StickerLayout: its picture and the matrix that places it. While selected it
 * shows its handles: remove at the top left corner, rotate at the top right, resize at the bottom
 * right.
 */
public class StickerInit extends View {

	/**
	 * The mode is chosen on ACTION_DOWN and used by each following ACTION_MOVE. Its starting value
	 * 0 matches none of these, so moves before any down change nothing.
	 */
	private static final int MOVE = 1, ZOOM = 2, ROTATE = 3;

	Bitmap bitmap;
	final Matrix matrix = new Matrix();
	boolean selected;
	private final Paint border = new Paint();
	private int mode;
	/**
	 * Stored after every handled event, the down included, so each move applies only the change
	 * since the previous event.
	 */
	private float lastX, lastY;

	public StickerInit(Context context) {
		super(context);
		border.setColor(Color.WHITE);
		border.setStrokeWidth(2f);
	}

	/** The corners as placed, clockwise from the top left, then the middle. */
	private float[] points() {
		float w = bitmap.getWidth(), h = bitmap.getHeight();
		// Pairs of x,y: indices 0-1 top left, 2-3 top right, 4-5 bottom right, 6-7 bottom left,
		// 8-9 middle.
		float[] p = { 0, 0, w, 0, w, h, 0, h, w / 2, h / 2 };
		matrix.mapPoints(p);
		return p;
	}

	private static boolean onHandle(float[] p, int corner, Bitmap icon, float x, float y) {
		// A hit is within half the icon's width of the corner, a circle whatever the icon's
		// height. With a 40-pixel-wide icon, that is within 20 pixels.
		return Math.hypot(p[2 * corner] - x, p[2 * corner + 1] - y) <= icon.getWidth() / 2f;
	}

	private boolean contains(float x, float y) {
		// Maps the touch back into the bitmap's own pixels, so a turned or scaled sticker is hit
		// by its true shape, not its bounding box.
		Matrix inverse = new Matrix();
		matrix.invert(inverse);
		float[] p = { x, y };
		inverse.mapPoints(p);
		return p[0] >= 0 && p[1] >= 0 && p[0] <= bitmap.getWidth() && p[1] <= bitmap.getHeight();
	}

	/**
	 * A touch that misses the sticker and its handles goes on to the sticker below.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		StickerLayout layout = (StickerLayout) getParent();
		float x = event.getX(), y = event.getY();
		float[] p = points();
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				// The remove handle counts only while selected, so a touch on an unselected
				// sticker's corner falls through to the body test.
				if (selected && onHandle(p, 0, layout.removeIcon, x, y)) {
					layout.removeView(this);
					return true;
				}
				if (selected && onHandle(p, 2, layout.zoomIcon, x, y)) {
					mode = ZOOM;
				} else if (selected && onHandle(p, 1, layout.rotateIcon, x, y)) {
					mode = ROTATE;
				} else if (contains(x, y)) {
					mode = MOVE;
				} else {
					// A false answer to the down means this view gets no more events from that
					// gesture.
					return false;
				}
				// Any hit selects this sticker and clears the handles of all the others.
				layout.select(this);
				break;
			case MotionEvent.ACTION_MOVE:
				// Resize and rotate turn about the middle, following the finger.
				float cx = p[8], cy = p[9];
				if (mode == MOVE) {
					// postTranslate works in screen space after any scale and turn, so the sticker
					// follows the finger pixel for pixel.
					matrix.postTranslate(x - lastX, y - lastY);
				} else if (mode == ZOOM) {
					// The ratio of the finger's distances from the middle. Going from 30,30 to
					// 45,45 off the middle gives 1.5.
					float scale = (float) (Math.hypot(x - cx, y - cy) / Math.hypot(lastX - cx, lastY - cy));
					matrix.postScale(scale, scale, cx, cy);
				} else if (mode == ROTATE) {
					// The change in the finger's angle about the middle, in degrees. With y
					// pointing down, going from 45,-45 to 63.64,0 off the middle gives +45, a
					// clockwise turn.
					matrix.postRotate((float) Math.toDegrees(Math.atan2(y - cy, x - cx)
							- Math.atan2(lastY - cy, lastX - cx)), cx, cy);
				}
				invalidate();
				break;
		}
		lastX = x;
		lastY = y;
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawBitmap(bitmap, matrix, null);
		if (selected) {
			StickerLayout layout = (StickerLayout) getParent();
			float[] p = points();
			// Indices taken modulo 8 close the border, so the last side runs from the bottom left
			// back to the top left.
			for (int i = 0; i < 8; i += 2) {
				canvas.drawLine(p[i], p[i + 1], p[(i + 2) % 8], p[(i + 3) % 8], border);
			}
			// Icon i is centred on corner i: remove on the top left, rotate on the top right, zoom
			// on the bottom right.
			Bitmap[] icons = { layout.removeIcon, layout.rotateIcon, layout.zoomIcon };
			for (int i = 0; i < 3; i++) {
				canvas.drawBitmap(icons[i], p[2 * i] - icons[i].getWidth() / 2f,
						p[2 * i + 1] - icons[i].getHeight() / 2f, null);
			}
		}
	}
}
