/*
 * Serializable vendor with its order IDs; orderCount is its own field, not counted from the list.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class RateAllSuggestionDto(
    val vendorId: String,
    val vendorName: String,
    val orderIds: List<String> = emptyList(),
    val orderCount: Int = 0,
)
