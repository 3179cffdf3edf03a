/*
 * Serializable request body that pairs a reset token with the new password; both fields are
 * required.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ResetPasswordRequest(
    val token: String,
    val password: String
)
