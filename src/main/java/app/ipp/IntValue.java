/*
 * Wraps one int as an attribute value; equality and hash follow the number, and toString labels it
 * Number rather than Int.
 */
package app.ipp;

public final class IntValue implements AttributeValue {
    public final int value;

    public IntValue(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof IntValue && this.value == ((IntValue) obj).value;
    }

    @Override
    public final int hashCode() {
        // The hash is the int itself, so IntValue(7) hashes to 7.
        return this.value;
    }

    @Override
    public final String toString() {
        return "Number(value=" + this.value + ")";
    }
}
