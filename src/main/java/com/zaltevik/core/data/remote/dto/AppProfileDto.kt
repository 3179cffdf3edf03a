package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * User profile record; only id and name are required.
 */
@Serializable
data class AppProfileDto(
    val id: String,
    val name: String,
    val email: String? = null,
    val phone: String? = null,
    val photoUrl: String? = null,
    val createdAt: String? = null,
    val hasPhoto: Boolean? = null,
    val photoVersion: Long? = null
)
