/*
 * Serializable scratch-card reward decoded from remote data.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Only name, rewardType, deliveryMethod and isWin are required; absent numbers decode as zero,
 * absent text as null or empty.
 */
@Serializable
data class ScratchRewardDto(
    val name: String,
    val description: String? = null,
    val icon: String? = null,
    val rewardType: String,
    val deliveryMethod: String,
    val isWin: Boolean,
    val awardedPoints: Int = 0,
    val awardedRupeesFormatted: String = "",
    val couponCode: String? = null,
    val valuePercent: Int = 0,
    val freePages: Int = 0,
)
