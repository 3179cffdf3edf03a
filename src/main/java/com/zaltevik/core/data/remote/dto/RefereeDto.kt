package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

/** One entry in the referral list. */
@Serializable
data class RefereeDto(
    val id: String = "",
    val name: String = "",
    val joinedAt: String? = null,
    val rewarded: Boolean = false,
)
