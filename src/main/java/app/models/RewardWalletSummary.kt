/*
 * Holds a user's reward balance in points and paise with preformatted rupee strings, plus monthly
 * and lifetime totals and invite, reward and print counts.
 */
package app.models

data class RewardWalletSummary(
    val userId: String,
    val balancePoints: Int,
    val balancePaise: Int,
    val balanceRupeesFormatted: String,
    val monthlyEarnedPoints: Int,
    val monthlyEarnedRupeesFormatted: String,
    val lifetimeEarnedPoints: Int,
    val lifetimeRedeemedPoints: Int,
    val invitedCount: Int,
    val rewardedCount: Int,
    val successfulPrintsCount: Int,
) {
    companion object {
        /**
         * All-zero summary with an empty user id and "₹0" for both formatted amounts.
         */
        val EMPTY = RewardWalletSummary(
            userId = "",
            balancePoints = 0, balancePaise = 0, balanceRupeesFormatted = "₹0",
            monthlyEarnedPoints = 0, monthlyEarnedRupeesFormatted = "₹0",
            lifetimeEarnedPoints = 0, lifetimeRedeemedPoints = 0,
            invitedCount = 0, rewardedCount = 0, successfulPrintsCount = 0,
        )
    }
}
