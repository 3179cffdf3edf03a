/*
 * Rating edit payload where every field is nullable and defaults to null, so a caller can fill in
 * only some ratings.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class EditRatingRequest(
    val stars: Int? = null,
    val comment: String? = null,
    val qualityStars: Int? = null,
    val speedStars: Int? = null,
    val paperStars: Int? = null,
    val reliabilityStars: Int? = null,
)
