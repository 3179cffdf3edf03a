package app.issues

/** Why a report could not be submitted, in plain English for the user. */
data class SubmitFailure(
    val reason: String,
    /** Longer explanation of the failure. */
    val detail: String,
    val canRetry: Boolean,
)
