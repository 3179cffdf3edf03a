/*
 * Serializable staged-attachment record whose fields default to empty or zero when absent.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class StagedAttachmentDto(
    val id: String = "",
    val fileName: String = "",
    val sizeBytes: Int = 0,
    val mimeType: String = "",
)
