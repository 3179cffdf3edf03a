/*
 * Phone login request body; name, referral code and Firebase token are optional and default to
 * null.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class PhoneLoginRequest(
    val phone: String,
    val name: String? = null,
    val referralCode: String? = null,
    val firebaseToken: String? = null,
)
