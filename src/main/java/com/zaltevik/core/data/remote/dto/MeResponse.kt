/*
 * Serializable wrapper whose single required field nests a UserDto under user.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class MeResponse(
    val user: UserDto,
)
