package printer.wifi

/**
 * Last connect attempt failed with [reason].
 */
data class Failed(
    val reason: JoinFailureReason,
    val message: String,
    )
