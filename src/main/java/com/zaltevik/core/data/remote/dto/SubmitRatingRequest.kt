package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

// Rating DTOs
@Serializable
data class SubmitRatingRequest(
    val stars: Int,
    val comment: String? = null,
)
