/*
 * Serializable body holding a grant token and a printer id, both required strings.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class RedeemGrantRequestDto(
    val grantToken: String,
    val printerId: String,
)
