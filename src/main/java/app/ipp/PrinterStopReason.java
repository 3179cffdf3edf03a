/*
 * Holds why a printer stopped as a fixed kind, a short title and a longer detail, and compares two
 * reasons by all three fields.
 */
package app.ipp;

public final class PrinterStopReason {
    public final String detail;
    public final PrinterStopKind kind;
    public final String title;

    public PrinterStopReason(PrinterStopKind kind, String title, String detail) {
        this.kind = kind;
        this.title = title;
        this.detail = detail;
    }

    public final String getDetail() {
        return this.detail;
    }

    public final PrinterStopKind getKind() {
        return this.kind;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            // title and detail must be non-null: equals calls equals on them and hashCode calls
            // hashCode on them, so a null field throws NullPointerException.
            return (obj instanceof PrinterStopReason) && this.kind == ((PrinterStopReason) obj).kind && this.title.equals(((PrinterStopReason) obj).title) && this.detail.equals(((PrinterStopReason) obj).detail);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = (this.kind.hashCode() * 31 + this.title.hashCode()) * 31;
        // After kind, title and detail are combined with the usual 31 multiplier, a constant 1231
        // (the hash of true) is added, in step with the recoverable=true that toString always
        // prints.
        return ((this.detail.hashCode() + hash) * 31) + 1231;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PrinterStopReason(kind=");
        sb.append(this.kind);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", detail=");
        return sb.append(this.detail).append(", recoverable=true)").toString();
    }
}
