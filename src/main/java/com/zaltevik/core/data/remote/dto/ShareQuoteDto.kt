/*
 * Serializable quote with totals, point balance, an affordability flag, document strings and
 * nested print settings; omitted fields decode as zero, false, empty or default settings.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ShareQuoteDto(
    val totalPaise: Int = 0,
    val totalPoints: Int = 0,
    val totalPages: Int = 0,
    val balancePoints: Int = 0,
    val affordable: Boolean = false,
    val documents: List<String> = emptyList(),
    val config: SharePrintConfigDto = SharePrintConfigDto(),
)
