/*
 * Serializable Razorpay order ID, payment ID and signature; the snake_case property names are the
 * serialized keys.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class VerifyNativeRequest(
    val razorpay_order_id: String,
    val razorpay_payment_id: String,
    val razorpay_signature: String,
)
