/*
 * An immutable x, y pair in the photo's pixel coordinates, one point of the traced outline.
 */
package com.melratix.threedcamera;

public class PathPoint {
	public final float x, y;

	public PathPoint(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
