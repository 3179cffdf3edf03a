/*
 * Serializable top-up request body carrying an amount in paise and an optional purpose that
 * defaults to null.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class TopUpRequest(
    val amountPaise: Int,
    val purpose: String? = null,
)
