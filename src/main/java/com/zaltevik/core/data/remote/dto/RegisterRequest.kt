/*
 * Serializable registration payload: name and password are required, while phone, email and
 * referral code are optional and default to null.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class RegisterRequest(
    val name: String,
    val password: String,
    val phone: String? = null,
    val email: String? = null,
    val referralCode: String? = null,
)
