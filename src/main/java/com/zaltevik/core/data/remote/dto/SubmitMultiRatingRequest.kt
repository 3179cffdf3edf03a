/*
 * Serializable request body that gives several orders one shared star rating, with an optional
 * comment, tags and per-aspect star scores.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be left out of the JSON, depending on the encoder's encodeDefaults
 * setting.
 */
@Serializable
data class SubmitMultiRatingRequest(
    val orderIds: List<String>,
    val stars: Int,
    val comment: String? = null,
    val tags: List<String> = emptyList(),
    val qualityStars: Int? = null,
    val speedStars: Int? = null,
    val paperStars: Int? = null,
    val reliabilityStars: Int? = null,
    val idempotencyKey: String? = null,
)
