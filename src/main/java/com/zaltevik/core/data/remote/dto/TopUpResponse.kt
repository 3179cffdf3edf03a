/*
 * Top-up reply in which only razorpayOrderId is required; when missing, keyId and mode decode as
 * null and amountPaise as 0.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class TopUpResponse(
    val razorpayOrderId: String,
    val keyId: String? = null,
    val mode: String? = null,
    val amountPaise: Int = 0,
)
