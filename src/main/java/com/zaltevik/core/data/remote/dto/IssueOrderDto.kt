/*
 * Serializable order record with its cost in paise; absent keys decode to defaults such as BW
 * colorMode, zero counts and a null document.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class IssueOrderDto(
    val id: String = "",
    val orderCode: String = "",
    val status: String = "",
    val costPaise: Int = 0,
    val pagesToPrint: Int = 0,
    val colorMode: String = "BW",
    val createdAt: String? = null,
    val document: IssueDocumentDto? = null,
)
