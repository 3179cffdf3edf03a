package app.models

/** IPP printer-state (RFC 8011 `printer-state`: 3 idle, 4 processing, 5 stopped). */
enum class PrinterState(val code: Int) {
    IDLE(3),
    PROCESSING(4),
    STOPPED(5),
    UNKNOWN(0);

    companion object {
        /** [UNKNOWN] when the code is missing or unrecognised. */
        @JvmStatic
        fun fromCode(code: Int?): PrinterState = entries.firstOrNull { it != UNKNOWN && it.code == code } ?: UNKNOWN
    }
}
