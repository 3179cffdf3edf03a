package app.print3

/**
 * The error and documentId fields may be null; preparing flags work in progress.
 */
data class BlankPagesUiState(
    val pageCount: Int,
    val preparing: Boolean,
    val error: String?,
    val documentId: String?
)
