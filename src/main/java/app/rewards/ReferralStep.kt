package app.rewards

import Z0.g_2

/**
 * Holds the icon, title and detail shown for one referral step.
 */
data class ReferralStep(
    val icon: g_2,
    val title: String,
    val detail: String
)
