/*
 * Serializable request whose snake_case property names become the Razorpay order, payment and
 * signature keys as written; every field is required.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class PrintVerifyRequest(
    val razorpay_order_id: String,
    val razorpay_payment_id: String,
    val razorpay_signature: String,
    val jobId: String,
    val documentName: String,
    val printerName: String,
)
