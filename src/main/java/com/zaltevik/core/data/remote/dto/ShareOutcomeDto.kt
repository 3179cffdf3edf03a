/*
 * Decodes an optional jobId and message, each defaulting to null when absent.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ShareOutcomeDto(val jobId: String? = null, val message: String? = null)
