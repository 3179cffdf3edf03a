/*
 * Serializable attachment metadata; absent keys decode to defaults, such as uploadedByRole USER.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class IssueAttachmentDto(
    val id: String = "",
    val fileName: String = "",
    val mimeType: String = "",
    val sizeBytes: Int = 0,
    val uploadedByRole: String = "USER",
    val messageId: String? = null,
    val token: String = "",
    val tokenExpiresAt: Long? = null
)
