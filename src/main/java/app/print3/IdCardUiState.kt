package app.print3

/**
 * UI state for the ID card builder.
 */
data class IdCardUiState(
    val front: String?,
    val back: String?,
    val building: Boolean,
    val error: String?,
    val documentId: String?,
)
