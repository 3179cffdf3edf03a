/*
 * Serializable request body for a reorder, carrying a tempKey plus print and payment options, with
 * a default for every other field.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Only tempKey must be supplied; every other field defaults to black-and-white, single-sided, one
 * copy, A4, paid with points.
 */
@Serializable
data class ReorderRequest(
    val tempKey: String,
    val colorMode: String = "BW",
    val sideMode: String = "SINGLE",
    val copies: Int = 1,
    val pageRange: String = "all",
    val pageColorModes: String = "",
    val paperSize: String = "A4",
    val printerId: String? = null,
    val paymentMethod: String = "POINTS",
    val payWithPoints: Boolean = true,
    val couponCode: String? = null,
    val clientJobId: String? = null
)
