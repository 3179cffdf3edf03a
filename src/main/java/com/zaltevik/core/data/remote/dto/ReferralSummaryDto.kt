/*
 * Serializable referral summary with the user's own code, invite counts, earned points, code-usage
 * flags and the list of invitees.
 */
package com.zaltevik.core.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so JSON that leaves out any key still decodes without error.
 */
@Serializable
data class ReferralSummaryDto(
    val code: String = "",
    val invited: Int = 0,
    val rewarded: Int = 0,
    val pending: Int = 0,
    val pointsEarned: Int = 0,
    val canApplyCode: Boolean = false,
    val hasUsedCode: Boolean = false,
    val referredByName: String? = null,
    val referralBonusPaid: Boolean = false,
    val invitees: List<RefereeDto> = emptyList(),
)
