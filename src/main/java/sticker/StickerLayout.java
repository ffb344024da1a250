/*
 * A FrameLayout whose children are all StickerInit views. It decodes the three handle icons from
 * resources, centres new stickers and keeps at most one selected. Stickers reach back here through
 * getParent for the icons, select and removeView, so the icon setters must run before any sticker
 * draws selected or takes a touch.
 */
package sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds the stickers, a StickerInit each, and the icons of their handles.
 */
public class StickerLayout extends FrameLayout {

	Bitmap zoomIcon, removeIcon, rotateIcon;

	public StickerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setZoomRes(int res) {
		zoomIcon = BitmapFactory.decodeResource(getResources(), res);
	}

	public void setRemoveRes(int res) {
		removeIcon = BitmapFactory.decodeResource(getResources(), res);
	}

	public void setRotateRes(int res) {
		rotateIcon = BitmapFactory.decodeResource(getResources(), res);
	}

	public void addStickerResource(int res) {
		addStickerBitmap(BitmapFactory.decodeResource(getResources(), res));
	}

	/** A new sticker shows in the middle, with its handles. */
	public void addStickerBitmap(Bitmap bitmap) {
		StickerInit sticker = new StickerInit(getContext());
		sticker.bitmap = bitmap;
		// Centring uses the layout's current size, so the layout must already be measured. A 60 by
		// 60 sticker in a 480 by 800 layout lands at 210,370.
		sticker.matrix.setTranslate((getWidth() - bitmap.getWidth()) / 2f,
				(getHeight() - bitmap.getHeight()) / 2f);
		addView(sticker);
		select(sticker);
	}

	/** Only the given sticker shows its handles; null takes them all off. */
	void select(StickerInit sticker) {
		for (int i = 0; i < getChildCount(); i++) {
			// Every child is cast to StickerInit, so a child of any other kind would throw here.
			StickerInit child = (StickerInit) getChildAt(i);
			child.selected = child == sticker;
			child.invalidate();
		}
	}

	/** Takes the handles off, so that a capture shows the stickers alone. */
	public void getPreview() {
		// The stickers stay; only their borders and handles go, until a touch selects one again.
		select(null);
	}
}
