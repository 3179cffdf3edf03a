package app.ipp

/** What the printer did with a submitted document. */
sealed interface PrintResult

/** The printer refused the document format; another encoding may be tried. */
object EncodingRefused : PrintResult

/** The transfer was abandoned because the job was cancelled. */
object Cancelled : PrintResult
