package app.ipp

/** IPP `printer-state` values (RFC 8011 5.4.11); [UNKNOWN] when missing or unrecognised. */
enum class PrinterState(val code: Int) {
    UNKNOWN(0),
    IDLE(3),
    PROCESSING(4),
    STOPPED(5);

    companion object {
        fun fromCode(code: Int?): PrinterState = entries.firstOrNull { it.code == code } ?: UNKNOWN
    }
}
