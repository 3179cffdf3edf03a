/*
 * Serializable flag for whether a profile photo exists, plus an optional version.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ProfilePhotoDto(
    val hasPhoto: Boolean = false,
    val photoVersion: Long? = null,
)
