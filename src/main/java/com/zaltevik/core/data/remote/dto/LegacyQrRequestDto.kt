/*
 * Serializable holder for one payload string, which has no default, so decoding fails when it is
 * missing.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class LegacyQrRequestDto(
    val payload: String
)
