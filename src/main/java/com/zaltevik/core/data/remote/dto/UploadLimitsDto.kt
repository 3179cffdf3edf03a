/*
 * Upload limits in which an omitted maxBytes decodes as 25 * 1024 * 1024 = 26,214,400 bytes,
 * maxPages as 0, and file types as empty.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class UploadLimitsDto(
    val maxBytes: Long = 25 * 1024 * 1024,
    val maxPages: Int = 0,
    val allowedFileTypes: List<String> = emptyList(),
)
