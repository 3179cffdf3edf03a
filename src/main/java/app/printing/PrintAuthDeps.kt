package app.printing

import app.error.ApiResult
import app.models.ReferralSummary
import app.network.ApiResponseHandler
import app.network.AppApiService
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Referrals: the user's referral summary and applying a friend's code (the DI's
 * ReferralRepositoryImpl). Callers run these calls on [dispatcher], which is optional and may be
 * null.
 */
class PrintAuthDeps(
    val api: AppApiService,
    val caller: ApiResponseHandler,
    val dispatcher: CoroutineDispatcher?
) {
    suspend fun getSummary(): ApiResult<ReferralSummary> = ReferralSummaryLoader()

    suspend fun applyReferralCode(code: String): ApiResult<String> = ApplyReferralCodeCoroutine(code)
}
