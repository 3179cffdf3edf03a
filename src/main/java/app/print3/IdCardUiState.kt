package app.print3

/**
 * UI state for the ID card builder.
 */
data class IdCardUiState(
    val front: String? = null,
    val back: String? = null,
    val building: Boolean = false,
    val error: String? = null,
    val documentId: String? = null,
)
