package app.models

/** Category option for the report form. */
data class IssueCategoryOption(
    val value: String,
    val label: String,
    /** Key of the icon shown for this category. */
    val iconKey: String,
    val needsJob: Boolean,
)
