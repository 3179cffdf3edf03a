/*
 * Serializable live-queue snapshot for one printer, where each field falls back to a default when
 * its JSON key is absent.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class PrinterLiveQueueDto(
    val printer: PrinterDto? = null,
    val currentlyPrinting: LiveQueueActiveJobDto? = null,
    val queue: List<LiveQueueItemDto> = emptyList(),
    val totalWaiting: Int = 0,
)
