/*
 * Serializable shared-document entry; when a field is absent, fileName decodes as "Document" and
 * pageCount as 1.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ShareDocumentDto(val id: String, val fileName: String = "Document", val pageCount: Int = 1)
