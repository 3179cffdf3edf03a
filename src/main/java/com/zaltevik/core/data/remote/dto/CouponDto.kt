/*
 * Serializable coupon with a discount type and value; every field after discountValue has a
 * default when omitted, e.g. minimumOrderPaise becomes 0 and applicable becomes true.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class CouponDto(
    val id: String,
    val code: String,
    val discountType: String,
    val discountValue: Int,
    val minimumOrderPaise: Int = 0,
    val maximumDiscountPaise: Int? = null,
    val expiryDate: String? = null,
    val firstOrderOnly: Boolean = false,
    val applicable: Boolean = true,
    val estimatedDiscountPaise: Int = 0,
)
