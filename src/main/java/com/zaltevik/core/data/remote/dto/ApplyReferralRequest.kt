package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

/** Request body carrying the referral code to apply. */
@Serializable
data class ApplyReferralRequest(val code: String)
