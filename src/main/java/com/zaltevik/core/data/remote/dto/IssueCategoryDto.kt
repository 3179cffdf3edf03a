/*
 * Holds one category record for kotlinx.serialization, where the constructor defaults fill any
 * field missing from input.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class IssueCategoryDto(
    val value: String = "",
    val label: String = "",
    val icon: String = "other",
    val needsJob: Boolean = false
)
