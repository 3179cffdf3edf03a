/*
 * Serializable active-job record: decoding needs only jobId, and missing fields take defaults,
 * with status becoming "PRINTING".
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class LiveQueueActiveJobDto(
    val jobId: String,
    val orderCode: String? = null,
    val pages: Int = 0,
    val status: String = "PRINTING",
    val startedAt: String? = null,
    val isCurrentUser: Boolean = false,
)
