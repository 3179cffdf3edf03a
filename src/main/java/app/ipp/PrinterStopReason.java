package app.ipp;

import app.ui.ComposeUiNodeUpdater;

public final class PrinterStopReason {
    public static final PrinterStatusMapper Companion = new PrinterStatusMapper();
    public final String detail;
    public final PrinterState kind;
    public final String title;

    public PrinterStopReason(PrinterState kind, String title, String detail) {
        this.kind = kind;
        this.title = title;
        this.detail = detail;
    }

    public final String getDetail() {
        return this.detail;
    }

    public final PrinterState getKind() {
        return this.kind;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            return (obj instanceof PrinterStopReason) && this.kind == ((PrinterStopReason) obj).kind && this.title.equals(((PrinterStopReason) obj).title) && this.detail.equals(((PrinterStopReason) obj).detail);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = com.google.android.recaptcha.internal.a.t(this.kind.hashCode() * 31, 31, this.title);
        return ((this.detail.hashCode() + hash) * 31) + 1231;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PrinterStopReason(kind=");
        sb.append(this.kind);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", detail=");
        return ComposeUiNodeUpdater.finish(sb, this.detail, ", recoverable=true)");
    }
}
