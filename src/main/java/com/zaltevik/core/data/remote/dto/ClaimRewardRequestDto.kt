/*
 * Serializable wrapper for one required idempotencyKey string; it has no default value.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ClaimRewardRequestDto(val idempotencyKey: String)
