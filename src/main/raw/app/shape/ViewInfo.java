/*
 * Declares getters for a view's bounds, title, rotation, corner points and count.
 */
package app.shape;

import android.graphics.Point;
import android.graphics.Rect;

public interface ViewInfo
{
	public Rect getBounds();
	public String getTitle();
	public int getRotation();
	public Point[] getCorners();
	public int getCount();
}
