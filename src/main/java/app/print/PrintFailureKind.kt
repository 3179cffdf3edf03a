package app.print

/** Why a print job failed. */
enum class PrintFailureKind {
    PERMISSION,
    NETWORK_JOIN,
    NETWORK_LOST,
    PRINTER_UNREACHABLE,
    NOT_AUTHORIZED,
    FILE_MISSING,
    FORMAT_REJECTED,
    PRINTER_STOPPED,
    PRINTER_ABORTED,
    UNKNOWN,
}
