/*
 * Serializable request pairing a print job ID with an order ID; both names are optional.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class PrintReconcileRequest(
    val jobId: String,
    val razorpayOrderId: String,
    val documentName: String? = null,
    val printerName: String? = null,
)
