/*
 * Serializable vendor record; a missing id or shopName decodes as an empty string.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class IssueVendorDto(
    val id: String = "",
    val shopName: String = ""
)
