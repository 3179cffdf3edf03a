/*
 * Serializable claim result holding a success flag, message, card and two balances; transactionId
 * and alreadyClaimed may be omitted and then default to null and false.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ClaimRewardResponseDto(
    val success: Boolean,
    val message: String,
    val card: RewardCardDto,
    val balancePoints: Int,
    val balancePaise: Int,
    val transactionId: String? = null,
    val alreadyClaimed: Boolean = false,
)
