package app.printing

import com.zaltevik.core.data.remote.dto.ApplyReferralRequest

/** Applies a referral code. */
suspend fun PrintAuthDeps.applyReferralCoroutine(code: String) = api.applyReferral(ApplyReferralRequest(code))
