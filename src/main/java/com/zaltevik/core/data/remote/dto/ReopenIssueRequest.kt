/*
 * Serializable request body that carries only the reason for reopening an issue.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ReopenIssueRequest(
    val reason: String,
)
