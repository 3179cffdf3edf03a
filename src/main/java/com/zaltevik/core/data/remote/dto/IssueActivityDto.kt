/*
 * Serializable issue activity record; absent JSON keys fall back to defaults, with actorRole
 * falling back to SYSTEM.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class IssueActivityDto(
    val id: String = "",
    val action: String = "",
    val actorRole: String = "SYSTEM",
    val createdAt: String? = null
)
