package app.models

/** Built-in issue categories; [value] is the server's name and, lowercased, the icon key. */
enum class IssueCategory(val label: String) {
    PAPER_JAM("Paper jam"),
    NO_PAPER("Out of paper"),
    HARDWARE("Printer hardware"),
    TONER("Toner or ink"),
    QUALITY("Print quality"),
    MISSING_PAGES("Missing pages"),
    DUPLICATE_PAGES("Duplicate pages"),
    PRINTER("Printer offline"),
    PAYMENT("Payment"),
    REFUND("Refund"),
    JOB_FAILED("Print failed"),
    UPLOAD("Upload"),
    QR("QR code"),
    OTHER("Other");

    val value: String get() = name
    val serverName: String get() = name
}
