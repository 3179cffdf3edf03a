/*
 * Upload reply for a document; the serialized key tempKey maps to serverId, the only field that
 * has no default.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DocumentUploadResponseDto(
    @SerialName("tempKey")
    val serverId: String,
    val fileName: String = "Document",
    val fileType: String = "pdf",
    val pageCount: Int = 0,
    val fileToken: String? = null,
    val fileTokenExpiresAt: Long? = null,
)
