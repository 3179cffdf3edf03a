/*
 * Immutable state made of a page count, a preparing flag, and an optional error and document id.
 */
package app.print3

data class BlankPagesUiState(
    val pageCount: Int,
    val preparing: Boolean = false,
    val error: String? = null,
    val documentId: String? = null
)
