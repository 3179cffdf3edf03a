/*
 * Carries a user's rewards wallet totals as a serializable record, giving the balance as points,
 * paise and a preformatted rupee string, and monthly earnings as points plus formatted rupees.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class RewardsWalletSummaryDto(
    val userId: String,
    val balancePoints: Int,
    val balancePaise: Int,
    val balanceRupeesFormatted: String,
    val monthlyEarnedPoints: Int,
    val monthlyEarnedRupeesFormatted: String,
    val lifetimeEarnedPoints: Int,
    val lifetimeRedeemedPoints: Int,
    val invitedCount: Int,
    val rewardedCount: Int,
    val successfulPrintsCount: Int,
)
