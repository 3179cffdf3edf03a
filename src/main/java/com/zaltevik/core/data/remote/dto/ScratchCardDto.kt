/*
 * Serializable scratch card record; only id, code, status and createdAt must be present, while
 * every other field takes its default when missing.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Status values stay plain strings, and deliveryStatus falls back to PENDING.
 */
@Serializable
data class ScratchCardDto(
    val id: String,
    val code: String,
    val status: String,
    val deliveryStatus: String = "PENDING",
    val qualifyingPages: Int = 0,
    val orderCode: String? = null,
    val createdAt: String,
    val revealedAt: String? = null,
    val expiresAt: String? = null,
    val isExpired: Boolean = false,
    val isRevealed: Boolean = false,
    val reward: ScratchRewardDto? = null,
)
