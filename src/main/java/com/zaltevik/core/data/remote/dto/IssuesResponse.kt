/*
 * Serializable holder for a list of issues; missing issues decode as an empty list.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class IssuesResponse(
    val issues: List<IssueDto> = emptyList()
)
