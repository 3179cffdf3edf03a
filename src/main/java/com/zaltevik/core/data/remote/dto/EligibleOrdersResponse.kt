/*
 * Response listing orders and suggestion groups; every field has a default, so absent keys still
 * decode.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class EligibleOrdersResponse(
    val orders: List<EligibleOrderDto> = emptyList(),
    val groups: List<RateAllSuggestionDto> = emptyList(),
    val suggestion: RateAllSuggestionDto? = null,
    val maxOrdersPerRating: Int = 10,
    val windowDays: Int = 30,
)
