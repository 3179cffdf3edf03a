/*
 * Loads the referral summary with retry and copies the response field by field into a
 * ReferralSummary, turning each invitee into a Referee; failures pass through unchanged.
 */
package app.printing

import app.error.ApiResult
import app.error.ApiSuccess
import app.error.Failure
import app.models.Referee
import app.models.ReferralSummary
import app.network.ApiResponseHandler

suspend fun PrintAuthDeps.ReferralSummaryLoader(): ApiResult<ReferralSummary> {
    val result = caller.callWithRetry("referral summary") { ReferralSummaryCall() }
    return when (result) {
        is ApiSuccess -> {
            // Here it is a plain local holding the response, not a lambda parameter; inv names
            // each invitee in the mapping below.
            val it = result.value
            ApiSuccess(
                ReferralSummary(
                    code = it.code,
                    invited = it.invited,
                    rewarded = it.rewarded,
                    pending = it.pending,
                    pointsEarned = it.pointsEarned,
                    canApplyCode = it.canApplyCode,
                    invitees = it.invitees.map { inv -> Referee(inv.id, inv.name, inv.joinedAt, inv.rewarded) },
                    hasUsedCode = it.hasUsedCode,
                    referredByName = it.referredByName,
                    referralBonusPaid = it.referralBonusPaid
                )
            )
        }
        is Failure -> result
    }
}
