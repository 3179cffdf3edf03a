/*
 * Carries attachment and message counts, each decoding as zero when absent from input.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class IssueCountDto(
    val attachments: Int = 0,
    val messages: Int = 0
)
