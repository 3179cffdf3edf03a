/*
 * Serializable order record; the printer, completion time and document fields may be absent and
 * then decode as null.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class EligibleOrderDto(
    val id: String,
    val orderCode: String,
    val vendorId: String,
    val vendorName: String,
    val printerId: String? = null,
    val printerName: String? = null,
    val pagesToPrint: Int = 0,
    val costPaise: Int = 0,
    val colorMode: String = "BW",
    val completedAt: String? = null,
    val documentName: String? = null,
)
