/*
 * Serializable queue entry: only jobId is required, and an absent position defaults to 1 and pages
 * to 0.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class LiveQueueItemDto(
    val jobId: String,
    val orderCode: String? = null,
    val pages: Int = 0,
    val position: Int = 1,
    val queuedAt: String? = null,
    val isCurrentUser: Boolean = false,
)
