/*
 * Request body for an order status update; printed-page count and failure reason may be null.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class OrderStatusRequest(
    val status: String,
    val pagesPrinted: Int? = null,
    val failureReason: String? = null,
)
