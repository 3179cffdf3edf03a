/*
 * Printer list response; a missing printers or total key decodes as an empty list or zero.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class PrintersListResponseDto(
    val printers: List<PrinterDto> = emptyList(),
    val total: Int = 0,
)
