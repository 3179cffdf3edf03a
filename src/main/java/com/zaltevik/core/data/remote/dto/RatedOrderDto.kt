/*
 * Decodes an order reference; absent fields fall back to empty strings or null.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class RatedOrderDto(
    val id: String = "",
    val orderCode: String = "",
    val createdAt: String? = null,
)
