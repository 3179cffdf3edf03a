package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

/** Wrapper for the list of coupons available to the caller. */
@Serializable
data class AvailableCouponsResponseDto(
    val coupons: List<CouponDto>,
)
