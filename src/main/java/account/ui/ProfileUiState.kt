/*
 * Immutable profile screen state whose defaults are an empty printer list, three true notification
 * flags, zero storage and zero stats, with no connected printer, message or busy flag. Changes are
 * made by copying, as the cache-clear continuation does for message and storage.
 */
package account.ui

import app.models.NotificationPreferences
import app.models.SavedPrinter
import app.models.StorageUsage

data class ProfileUiState(
    val screen: AppScreen = NoPrinterState,
    val savedPrinters: List<SavedPrinter> = emptyList(),
    val notifications: NotificationPreferences = NotificationPreferences(true, true, true),
    val storage: StorageUsage = StorageUsage(0L, 0L, 0L, 0),
    val stats: ProfileStats =
        ProfileStats(
            totalPrints = 0,
            successfulPrints = 0,
            failedPrints = 0,
            pagesPrinted = 0,
            moneySpentPaise = 0,
            favouritePrinter = null,
        ),
    val connectedPrinterId: String? = null,
    val message: String? = null,
    val busy: Boolean = false,
)
