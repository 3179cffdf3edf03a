/*
 * Serializable order record where every field except id has a default, so sparse payloads still
 * decode and status falls back to PENDING.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class OrderDto(
    val id: String,
    val orderCode: String? = null,
    val status: String = "PENDING",
    val documentId: String = "",
    val documentName: String = "",
    val pageCount: Int = 0,
    val options: PrintOptionsDto = PrintOptionsDto(),
    val printerId: String? = null,
    val printerName: String? = null,
    val amountPaise: Int = 0,
    val pointsUsed: Int = 0,
    val discountPaise: Int = 0,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val completedAt: String? = null,
)
