/*
 * Wraps one printer with a legacySticker flag that is false when absent.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class PrinterEnvelopeDto(
    val printer: PrinterDto,
    val legacySticker: Boolean = false,
)
