/*
 * Wraps raw attribute bytes and compares and hashes them by array content rather than by array
 * identity.
 */
package app.ipp;

import java.util.Arrays;

public final class RawValue implements AttributeValue {
    public final byte[] bytes;

    public RawValue(byte[] bytes) {
        // The array is kept by reference, so later writes to it by the caller change the results
        // of equals and hashCode.
        this.bytes = bytes;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof RawValue) && Arrays.equals(this.bytes, ((RawValue) obj).bytes);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.bytes);
    }

    @Override
    public final String toString() {
        return "Raw(bytes=" + Arrays.toString(this.bytes) + ")";
    }
}
