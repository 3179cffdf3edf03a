package app.ipp

/** IPP operation ids the app sends. */
enum class IppOperation(val code: Int) {
    PRINT_JOB(0x0002),
    CANCEL_JOB(0x0008),
    GET_JOB_ATTRIBUTES(0x0009),
    GET_PRINTER_ATTRIBUTES(0x000B),
}
