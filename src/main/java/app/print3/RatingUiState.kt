/*
 * Three flags and an optional error, all false or null by default.
 */
package app.print3

data class RatingUiState(
    val open: Boolean = false,
    val submitting: Boolean = false,
    val submitted: Boolean = false,
    val error: String? = null
)
