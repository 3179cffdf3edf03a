package app.print2

/** Outcome of "print again" on the order detail screen: [ErrorResult] or [SuccessResult] once submitted. */
sealed interface PrintResult {
    /** Nothing submitted yet. */
    data object Loading : PrintResult
}
