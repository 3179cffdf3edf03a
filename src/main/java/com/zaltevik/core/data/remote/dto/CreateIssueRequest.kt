/*
 * Serializable request body for reporting an issue, optionally tied to an order or a printer.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Only category, priority, description and idempotencyKey must be given; every other field
 * defaults to null or empty.
 */
@Serializable
data class CreateIssueRequest(
    val category: String,
    val priority: String,
    val description: String,
    val orderId: String? = null,
    val printerId: String? = null,
    val attachmentIds: List<String> = emptyList(),
    val deviceContext: Map<String, String> = emptyMap(),
    val idempotencyKey: String,
)
