/*
 * Immutable pair of float coordinates with value-based equals, hashCode and toString.
 */
package app.print3;

public final class PointF2 {
    public final float x;
    public final float y;

    public PointF2(final float x, final float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PointF2)) {
            return false;
        }
        final PointF2 pointF2 = (PointF2)o;
        final float x = pointF2.x;
        // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f,
        // which keeps equals consistent with the floatToIntBits hash.
        return Float.compare(this.x, x) == 0 && Float.compare(this.y, pointF2.y) == 0;
    }

    @Override
    public final int hashCode() {
        // The x bits are weighted by 31 before y is added, so swapping the coordinates usually
        // gives a different hash.
        return Float.floatToIntBits(this.y) + Float.floatToIntBits(this.x) * 31;
    }

    @Override
    public final String toString() {
        return "PointF2(x=" + this.x + ", y=" + this.y + ")";
    }
}
