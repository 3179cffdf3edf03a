/*
 * Serializable login body; client defaults to "mobile" and referralCode may stay null.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class GoogleLoginRequest(
    val credential: String,
    val userInfo: GoogleUserInfo,
    val client: String = "mobile",
    val referralCode: String? = null,
)
