/*
 * Serializable per-vendor group of order and printer IDs; absent lists decode empty and
 * withinLimit decodes true.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class VendorOrderGroupDto(
    val vendorId: String,
    val vendorName: String,
    val orders: List<String> = emptyList(),
    val printerIds: List<String> = emptyList(),
    val withinLimit: Boolean = true,
)
