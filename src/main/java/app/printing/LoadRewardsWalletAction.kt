/*
 * Routes a rewards-wallet read through the repository's retrying caller via
 * FetchRewardsWalletAction. It then copies the returned wire summary field by field into the app's
 * RewardWalletSummary model.
 */
package app.printing

import com.zaltevik.core.data.remote.dto.RewardsWalletSummaryDto
import app.error.ApiResult
import app.error.ApiSuccess
import app.error.Failure
import app.models.RewardWalletSummary

class LoadRewardsWalletAction(private val repository: PrintSyncState) {
    /**
     * Fetches the caller's rewards wallet and, on success, stores the mapped
     * summary in the repository's `errorState` flow and returns it. A failed
     * read passes through without touching it.
     */
    suspend operator fun invoke(): ApiResult<RewardWalletSummary> {
        // Each attempt builds a new FetchRewardsWalletAction on the same repository; the string
        // names the operation for callWithRetry.
        return when (val result = repository.caller.callWithRetry("fetch rewards wallet") { FetchRewardsWalletAction(repository)() }) {
            is ApiSuccess -> {
                // The success value is cast without a check; a value of any other type throws here
                // instead of returning a Failure.
                val dto = result.value as RewardsWalletSummaryDto
                val summary = RewardWalletSummary(
                    userId = dto.userId,
                    balancePoints = dto.balancePoints,
                    balancePaise = dto.balancePaise,
                    balanceRupeesFormatted = dto.balanceRupeesFormatted,
                    monthlyEarnedPoints = dto.monthlyEarnedPoints,
                    monthlyEarnedRupeesFormatted = dto.monthlyEarnedRupeesFormatted,
                    lifetimeEarnedPoints = dto.lifetimeEarnedPoints,
                    lifetimeRedeemedPoints = dto.lifetimeRedeemedPoints,
                    invitedCount = dto.invitedCount,
                    rewardedCount = dto.rewardedCount,
                    successfulPrintsCount = dto.successfulPrintsCount
                )
                // Writing the flow before returning means collectors of errorState already hold
                // the new summary when the caller gets its result.
                repository.errorState.value = summary
                ApiSuccess(summary)
            }
            is Failure -> result
        }
    }
}
