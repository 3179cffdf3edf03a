/*
 * Describes one issue message for kotlinx.serialization; every field has a default, so absent keys
 * still decode, with senderRole falling back to VENDOR.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class IssueMessageDto(
    val id: String = "",
    val senderRole: String = "VENDOR",
    val body: String = "",
    val readAt: String? = null,
    val createdAt: String? = null,
)
