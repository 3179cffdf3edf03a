/*
 * Holds everything the rewards screen draws: loading and refresh flags, the wallet summary,
 * reward, coupon and scratch-card lists, nullable ids for the card being claimed, opened or
 * revealed, and one-shot message and error text.
 */
package app.rewards

import app.models.Coupon
import app.models.RewardCard
import app.models.RewardWalletSummary
import app.models.ScratchCampaign
import app.models.ScratchCard

/**
 * Only the flags, summary and lists must be passed; every other field defaults to null, which
 * means nothing is active, pending or to be shown.
 */
data class RewardsUiState(
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val walletSummary: RewardWalletSummary,
    val rewardCards: List<RewardCard>,
    val coupons: List<Coupon>,
    val activeScratchCard: ScratchCard? = null,
    val claimingCardId: String? = null,
    val scratchCards: List<ScratchCard>,
    val scratchCampaign: ScratchCampaign? = null,
    val openScratchCardId: String? = null,
    val revealingCardId: String? = null,
    val message: String? = null,
    val error: String? = null,
)
