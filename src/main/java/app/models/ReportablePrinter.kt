package app.models

/** A printer the user can report an issue against. */
data class ReportablePrinter(
    val id: String,
    val name: String,
    val shopName: String?,
    val locationName: String?,
)
