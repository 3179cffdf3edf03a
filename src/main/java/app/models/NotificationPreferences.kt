package app.models

/** Which notifications the user wants. */
data class NotificationPreferences(
    val printCompleted: Boolean,
    val printFailed: Boolean,
    val payments: Boolean,
)
