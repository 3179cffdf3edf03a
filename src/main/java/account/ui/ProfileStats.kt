/*
 * Profile print counts, spending in paise, and an optional favourite printer.
 */
package account.ui

data class ProfileStats(
    val totalPrints: Int,
    val successfulPrints: Int,
    val failedPrints: Int,
    val pagesPrinted: Int,
    val moneySpentPaise: Int,
    val favouritePrinter: String?,
)
