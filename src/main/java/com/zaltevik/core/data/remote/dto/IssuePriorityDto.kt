/*
 * Serializable priority choice; any absent field decodes as an empty string.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class IssuePriorityDto(
    val value: String = "",
    val label: String = "",
    val hint: String = "",
)
