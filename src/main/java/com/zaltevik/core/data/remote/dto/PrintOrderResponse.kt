/*
 * Serializable order reply with an order id, optional key, amount and paid flag; each absent field
 * takes its default.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class PrintOrderResponse(
    val razorpayOrderId: String = "",
    val keyId: String? = null,
    val amountPaise: Int = 0,
    val alreadyPaid: Boolean = false,
)
