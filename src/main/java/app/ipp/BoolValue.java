/*
 * Wraps a single boolean as an attribute value with value-based equality, so two instances holding
 * the same flag compare equal and hash alike.
 */
package app.ipp;

/** One value of an IPP attribute. */
public final class BoolValue implements AttributeValue {
    public final boolean value;

    public BoolValue(boolean value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof BoolValue) && this.value == ((BoolValue) obj).value;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same constants as Boolean.hashCode, 1231 for true and 1237 for false, so the
        // hash matches that of the boxed flag.
        return this.value ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "Bool(value=" + this.value + ")";
    }
}
