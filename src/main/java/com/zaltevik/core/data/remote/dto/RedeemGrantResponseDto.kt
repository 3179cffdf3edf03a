/*
 * Serializable redeem result; every field has a default, so a missing JSON key decodes as false or
 * null.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class RedeemGrantResponseDto(
    val ok: Boolean = false,
    val jobId: String? = null,
    val status: String? = null,
)
