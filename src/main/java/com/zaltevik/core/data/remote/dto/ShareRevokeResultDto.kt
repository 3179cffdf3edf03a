/*
 * Serializable revoke result; omitted fields decode as not refunded with status "REVOKED".
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ShareRevokeResultDto(
    val refunded: Boolean = false,
    val status: String = "REVOKED",
)
