package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

/** Auth result: the session token plus the signed-in user. */
@Serializable
data class AuthResponse(
    val token: String,
    val user: UserDto,
)
