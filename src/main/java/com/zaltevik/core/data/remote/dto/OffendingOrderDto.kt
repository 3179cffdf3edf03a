/*
 * Serializable order id, code and reason; decoding fails unless every field is present.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class OffendingOrderDto(
    val id: String,
    val orderCode: String,
    val reason: String,
)
