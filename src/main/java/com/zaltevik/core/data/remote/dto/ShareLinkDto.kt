/*
 * Serializable share link; every field except id and token has a default, so JSON lacking those
 * keys still decodes.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ShareLinkDto(
    val id: String,
    val token: String,
    val status: String = "ACTIVE",
    val amountPoints: Int = 0,
    val amountPaise: Int = 0,
    val createdAt: String? = null,
    val expiresAt: String? = null,
    val config: SharePrintConfigDto = SharePrintConfigDto(),
    val documents: List<ShareDocumentDto> = emptyList(),
    val refunded: Boolean = false,
)
