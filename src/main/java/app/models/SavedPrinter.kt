/*
 * Printer the user saved, with optional nickname, default flag and last connection time.
 */
package app.models

data class SavedPrinter(
    val printer: Printer,
    val nickname: String?,
    val isDefault: Boolean,
    val lastConnectedAt: Long,
)
