/*
 * Serializable status of one queued job; only jobId and status must be present when decoding.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Missing jobsAhead decodes as 0 and active as false; each other missing optional field decodes as
 * null.
 */
@Serializable
data class JobQueueStatusDto(
    val jobId: String,
    val status: String,
    val position: Int? = null,
    val jobsAhead: Int = 0,
    val active: Boolean = false,
    val grantToken: String? = null,
    val printer: PrinterDto? = null,
    val queuedAt: String? = null,
    val startedAt: String? = null,
    val estimatedWaitSeconds: Int? = null
)
