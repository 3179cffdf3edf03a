/*
 * Serializable user info: email is required, while name and sub default to null.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class GoogleUserInfo(
    val email: String,
    val name: String? = null,
    val sub: String? = null,
)
