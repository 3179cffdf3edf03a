package app.models

/** The user's own referral code, the counts of people they referred, and those people. */
data class ReferralSummary(
    val code: String,
    val invited: Int, val rewarded: Int, val pending: Int, val pointsEarned: Int,
    val canApplyCode: Boolean,
    val invitees: List<Referee>,
    val hasUsedCode: Boolean = false,
    val referredByName: String? = null,
    val referralBonusPaid: Boolean = false,
) { companion object { val EMPTY = ReferralSummary("", 0, 0, 0, 0, false, emptyList()) } }
