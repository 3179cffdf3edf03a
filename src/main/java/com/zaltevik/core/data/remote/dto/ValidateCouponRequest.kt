/*
 * Serializable request that sends a coupon code together with the order subtotal, in paise, for
 * validation.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ValidateCouponRequest(
    val code: String,
    val subtotalPaise: Int,
)
