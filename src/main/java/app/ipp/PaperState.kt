package app.ipp

/** Paper in the printer, as read from its `printer-state-reasons`. */
enum class PaperState { OK, LOW, EMPTY }
