package app.print.ui3

import app.models.AppConfig
import app.models.Balance
import app.models.Printer
import app.models.UserProfile
import app.print.PrintJob
import app.models.StoredDocument

/**
 * The profile and balance loading flags start true, so a new state reads as loading.
 * historyLoading starts false, and volume starts with zero counts.
 */
data class HomeUiState(
    val profile: UserProfile? = null,
    val isProfileLoading: Boolean = true,
    val profileError: String? = null,
    val config: AppConfig? = null,
    val welcomeName: String? = null,
    val balance: Balance? = null,
    val isBalanceLoading: Boolean = true,
    val printer: Printer? = null, 
    val nearbyPrinters: List<Printer> = emptyList(),
    val recentDocuments: List<StoredDocument> = emptyList(),
    val volume: PrintVolume = PrintVolume(0, null, 0, 0, 0, 0, 0),
    val activeJob: PrintJob? = null,
    val queuedCount: Int = 0,
    val attentionCount: Int = 0,
    val historyLoading: Boolean = false,
    val earnedPoints: Int = 0
)
