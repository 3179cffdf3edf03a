/*
 * Holds a single count, which decodes as zero when the JSON omits it.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class IssueOpenCountResponse(
    val count: Int = 0,
)
