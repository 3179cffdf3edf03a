/*
 * Serializable document record decoded from remote data; every field except id has a default, so
 * missing keys still decode.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class DocumentDto(
    val id: String,
    val fileName: String = "Document",
    val mimeType: String = "application/pdf",
    val sizeBytes: Long = 0L,
    val pageCount: Int = 0,
    val uploadedAt: String? = null,
    val previewUrl: String? = null,
    val expiresAt: String? = null,
)
