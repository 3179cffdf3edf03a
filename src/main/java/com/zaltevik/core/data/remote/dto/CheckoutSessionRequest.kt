package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

/** Request body carrying the Razorpay order id for a checkout session. */
@Serializable
data class CheckoutSessionRequest(val razorpayOrderId: String)
