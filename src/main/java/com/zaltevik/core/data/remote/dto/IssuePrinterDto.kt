/*
 * Printer record whose absent JSON fields decode to empty strings or null.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class IssuePrinterDto(
    val id: String = "",
    val name: String = "",
    val shopName: String? = null,
    val locationName: String? = null,
)
