/*
 * Decodes a redeem error body; absent fields default to UNKNOWN, retryable false and no message.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class RedeemGrantErrorDto(
    val error: String = "UNKNOWN",
    val retryable: Boolean = false,
    val message: String? = null,
)
