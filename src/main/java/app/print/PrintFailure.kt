package app.print

/** A structured failure with a user-facing message and optional technical detail. */
data class PrintFailure(
    val kind: PrintFailureKind,
    val message: String,
    val technical: String? = null,
    val retryable: Boolean = true,
)
