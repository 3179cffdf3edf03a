/*
 * Serializable pair of a paise amount and a job id, both required when decoding.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class PrintOrderRequest(
    val amountPaise: Int,
    val jobId: String,
)
