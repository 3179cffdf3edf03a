/*
 * Serializable shared-print payload. Every field has a default, so decoding accepts missing keys
 * and falls back to ACTIVE status and usable false.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class SharedPrintRequestDto(
    val status: String = "ACTIVE",
    val usable: Boolean = false,
    val senderName: String = "A ExampleApp user",
    val documents: List<ShareDocumentDto> = emptyList(),
    val config: SharePrintConfigDto = SharePrintConfigDto(),
    val expiresInMs: Long = 0,
)
