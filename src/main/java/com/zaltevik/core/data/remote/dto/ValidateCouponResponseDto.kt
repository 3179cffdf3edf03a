/*
 * Serializable coupon-validation result where only valid is required, so every other field is
 * nullable and decodes to null when absent from the payload.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ValidateCouponResponseDto(
    val valid: Boolean,
    val couponId: String? = null,
    val couponCode: String? = null,
    val discountType: String? = null,
    val discountValue: Int? = null,
    val discountAmountPaise: Int? = null,
    val subtotalPaise: Int? = null,
    val finalAmountPaise: Int? = null,
    val message: String? = null,
    val error: String? = null,
)
