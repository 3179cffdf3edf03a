package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

/** Result of applying a referral code; every field is optional in the payload. */
@Serializable
data class ApplyReferralResponse(
    val ok: Boolean = false,
    val referrerName: String? = null,
    val message: String = "",
)
