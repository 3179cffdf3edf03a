/*
 * Serializable request body to print one document on a printer with the given options.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class CreateOrderRequest(
    val documentId: String,
    val printerId: String,
    val options: PrintOptionsDto,
    val usePoints: Boolean = false,
)
