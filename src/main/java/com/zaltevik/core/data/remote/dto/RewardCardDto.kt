/*
 * Serializable reward card that carries a points value, a preformatted rupee amount, an optional
 * coupon code, a status and flags for claimed, available and expired.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Timestamps stay raw strings; scratchProgress, the flags and the optional fields fall back to
 * their defaults when absent, while the other fields must be present.
 */
@Serializable
data class RewardCardDto(
    val id: String,
    val rewardType: String,
    val title: String,
    val subtitle: String,
    val pointsValue: Int,
    val rupeesEquivalentFormatted: String,
    val couponCode: String? = null,
    val status: String,
    val scratchProgress: Float = 0f,
    val revealedAt: String? = null,
    val claimedAt: String? = null,
    val expiresAt: String? = null,
    val isClaimed: Boolean = false,
    val isAvailable: Boolean = true,
    val isExpired: Boolean = false
)
