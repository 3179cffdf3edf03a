/*
 * Applies a referral code through the retrying caller, returning the response message on success
 * and any failure unchanged.
 */
package app.printing

import app.error.ApiResult
import app.error.ApiSuccess
import app.error.Failure
import app.network.ApiResponseHandler

suspend fun PrintAuthDeps.ApplyReferralCodeCoroutine(code: String): ApiResult<String> {
    // Example: " ab-12 " becomes "AB12".
    val normalized = code.trim().uppercase().filter { it.isLetterOrDigit() }
    val result = caller.callWithRetry("apply referral code") {
        applyReferralCoroutine(normalized)
    }
    return when (result) {
        is ApiSuccess -> ApiSuccess(result.value.message)
        is Failure -> result
    }
}
