/*
 * Serializable payload of documents plus keepDays; missing fields default to 7 and an empty list.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class SavedDocumentsResponseDto(
    val keepDays: Int = 7,
    val documents: List<DocumentDto> = emptyList(),
)
