/*
 * Points-spend request with the amount in paise. printerName and discountPercent have defaults,
 * yet as @Required they must appear in decoded input.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class SpendPointsRequest(
    val idempotencyKey: String,
    val amountPaise: Int,
    val documentName: String,
    @Required val printerName: String = "ExampleApp printer",
    @Required val discountPercent: Int = 0,
)
