package app.ipp

/** What stopped the printer, as read from its `printer-state-reasons`. */
enum class PrinterStopKind { PAPER_JAM, PAPER_OUT, COVER_OPEN, TONER, OFFLINE, OTHER }
