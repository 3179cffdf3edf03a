/*
 * Serializable quote request for a document on a printer; usePoints defaults to false.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class QuoteRequest(
    val documentId: String,
    val printerId: String,
    val options: PrintOptionsDto,
    val usePoints: Boolean = false,
)
