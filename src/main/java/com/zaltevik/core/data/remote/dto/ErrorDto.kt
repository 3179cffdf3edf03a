package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

// Every field is optional; missing ones fall back to their defaults.
@Serializable
data class ErrorDto(
    val message: String? = null,
    val error: String? = null,
    val fieldErrors: Map<String, String> = emptyMap(),
)
