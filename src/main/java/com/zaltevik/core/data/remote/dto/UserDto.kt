/*
 * Serializable user record; only id is required, and absent fields take defaults such as role
 * CUSTOMER and zero points.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class UserDto(
    val id: String,
    val name: String = "",
    val email: String = "",
    val phone: String? = null,
    val role: String = "CUSTOMER",
    val pointsBalance: Int = 0,
    val emailVerified: Boolean = false,
    val createdAt: String? = null,
)
