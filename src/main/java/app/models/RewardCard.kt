/*
 * One reward card: its points value, preformatted rupee text, optional coupon, status and status
 * flags, scratch progress, and optional reveal, claim and expiry times.
 */
package app.models

data class RewardCard(
    val id: String,
    val rewardType: RewardType,
    val title: String,
    val subtitle: String,
    val pointsValue: Int,
    val rupeesEquivalentFormatted: String,
    val couponCode: String?,
    val status: RewardStatus,
    val scratchProgress: Float,
    val revealedAt: String?,
    val claimedAt: String?,
    val expiresAt: String?,
    val isClaimed: Boolean,
    val isAvailable: Boolean,
    val isExpired: Boolean,
)
