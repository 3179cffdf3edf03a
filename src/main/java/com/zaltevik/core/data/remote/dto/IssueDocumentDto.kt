/*
 * Wraps a single file name, which decodes as empty when absent.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class IssueDocumentDto(
    val fileName: String = ""
)
