package app.rewards

import app.models.RewardWalletSummary
import app.models.ScratchCampaign
import app.models.ScratchCard
import app.models.ScratchReward

/**
 * activeScratchCard and claimingCardId default to null, so they are the only fields a caller may
 * leave out when building this state.
 */
data class RewardsUiState(
    val loading: Boolean,
    val refreshing: Boolean,
    val walletSummary: RewardWalletSummary,
    val rewardCards: List<ScratchReward>,
    val coupons: List<ScratchCard>,
    val activeScratchCard: ScratchCard? = null,
    val claimingCardId: String? = null,
    val scratchCards: List<ScratchCard>,
    val scratchCampaign: ScratchCampaign?,
    val openScratchCardId: String?,
    val revealingCardId: String?,
    val message: String?,
    val errorMessage: String?,
)
