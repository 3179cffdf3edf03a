/*
 * Serializable scratch update holding a progress value, with revealed defaulting to false when
 * omitted.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class UpdateScratchDto(
    val progress: Float,
    val revealed: Boolean = false,
)
