/*
 * Holds a printer resolution as horizontal and vertical counts plus a flag for per-inch units,
 * with equality over all three fields.
 */
package app.ipp;

public final class ResolutionValue implements AttributeValue {
    public final int horizontal;
    public final boolean unitsPerInch;
    public final int vertical;

    public ResolutionValue(int horizontal, int vertical, boolean unitsPerInch) {
        this.horizontal = horizontal;
        this.vertical = vertical;
        this.unitsPerInch = unitsPerInch;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ResolutionValue) {
            ResolutionValue resolutionValue = (ResolutionValue) obj;
            if (this.horizontal == resolutionValue.horizontal && this.vertical == resolutionValue.vertical && this.unitsPerInch == resolutionValue.unitsPerInch) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: 300 by 300 per inch gives ((300*31)+300)*31 + 1231 = 9600*31 + 1231 = 298831;
        // the flag adds 1231 for true and 1237 for false.
        return ((((this.horizontal * 31) + this.vertical) * 31) + (this.unitsPerInch ? 1231 : 1237));
    }

    @Override
    public final String toString() {
        return "Resolution(x=" + this.horizontal + ", y=" + this.vertical + ", unitsPerInch=" + this.unitsPerInch + ")";
    }
}
