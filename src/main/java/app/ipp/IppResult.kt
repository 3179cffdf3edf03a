package app.ipp

/** The outcome of one IPP exchange: [Received], [Failed], or [Skipped] when the caller cancelled. */
sealed interface IppResult

/** The exchange was abandoned because the caller cancelled it. */
object Skipped : IppResult
