/*
 * Carries one rating: overall and optional per-aspect stars, comment, tags, timestamps, vendor
 * reply, and the rated vendor, printer and order or orders.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization decodes input missing any key, with scope
 * falling back to "SINGLE" and lists to empty.
 */
@Serializable
data class MyRatingDto(
    val id: String = "",
    val stars: Int = 0,
    val comment: String? = null,
    val tags: List<String> = emptyList(),
    val ratingScope: String = "SINGLE",
    val createdAt: String? = null,
    val editedAt: String? = null,
    val qualityStars: Int? = null,
    val speedStars: Int? = null,
    val paperStars: Int? = null,
    val reliabilityStars: Int? = null,
    val vendorResponse: String? = null,
    val vendorResponseAt: String? = null,
    val vendor: RatedVendorDto? = null,
    val printer: RatedPrinterDto? = null,
    val order: RatedOrderDto? = null,
    val ratingOrders: List<RatedOrderDto> = emptyList(),
)
