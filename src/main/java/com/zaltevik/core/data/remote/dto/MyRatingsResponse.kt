/*
 * Serializable wrapper for rating entries; a missing list decodes as empty.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class MyRatingsResponse(val ratings: List<MyRatingDto> = emptyList())
