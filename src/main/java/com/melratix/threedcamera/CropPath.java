/*
 * One shared, mutable list of points. CutTouchListener clears and fills it, Cut_activity refuses
 * to cut while it is empty, and the edit screen reads it.
 */
package com.melratix.threedcamera;

import java.util.ArrayList;
import java.util.List;

/**
 * The outline traced on the cut screen, in the photo's own coordinates. Edit_Activity clips the
 * cut-out to it.
 */
public class CropPath {
	public static final List<PathPoint> points = new ArrayList<PathPoint>();
}
