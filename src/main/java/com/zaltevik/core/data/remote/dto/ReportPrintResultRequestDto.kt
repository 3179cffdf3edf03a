/*
 * Serializable body reporting a print outcome, with an optional device id.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ReportPrintResultRequestDto(
    val deviceId: String? = null,
    val outcome: PrintResultOutcomeDto,
)
