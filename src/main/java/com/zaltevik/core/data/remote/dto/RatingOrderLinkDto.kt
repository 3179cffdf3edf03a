/*
 * Wraps an optional order reference; a missing order field decodes as null.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class RatingOrderLinkDto(
    val order: RatedOrderDto? = null,
)
