/*
 * Keeps the rewards screen state in one flow, filled from three repositories. On creation it
 * starts two collectors that copy the repository's wallet summary and reward cards into state. It
 * also starts one load that fetches the wallet, reward cards, coupons, scratch cards and the
 * active scratch campaign in parallel. Scratch-card actions open or close the dialog, report a
 * card as started, and reveal it, reloading the wallet and points when the reveal awards points.
 */
package app.rewards

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error.ApiSuccess
import app.error.Failure
import app.models.RewardWalletSummary
import app.printing.PrintSyncState
import app.printing.ScratchCardMapper
import app.printing.TopUpRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ReferralViewModel(
    private val rewardsRepository: PrintSyncState,
    private val scratchRepository: ScratchCardMapper,
    private val pointsRepository: TopUpRepository
) : ViewModel() {
    /**
     * Starts in the loading state with an empty wallet and empty lists until loadRewardsScreenData
     * clears isLoading.
     */
    internal val stateFlow = MutableStateFlow(
        RewardsUiState(
            isLoading = true,
            isRefreshing = false,
            walletSummary = RewardWalletSummary.EMPTY,
            rewardCards = emptyList(),
            coupons = emptyList(),
            scratchCards = emptyList()
        )
    )
    /**
     * Read-only view for the UI; this class changes state only through stateFlow.update.
     */
    val uiState: StateFlow<RewardsUiState> = stateFlow.asStateFlow()

    init {
        viewModelScope.launch {
            launchWalletStateCollector()
        }
        viewModelScope.launch {
            launchRewardsStateCollector()
        }
        viewModelScope.launch {
            loadRewardsScreenData()
        }
    }

    fun dismissError() {
        stateFlow.update { it.copy(error = null) }
    }

    /** Opens a card's scratch dialog; an unscratched card is reported as started. */
    fun openScratchCard(cardId: String) {
        // The dialog id is set even when no card with that id is in the list; the early return
        // only skips the started report.
        stateFlow.update { it.copy(openScratchCardId = cardId) }
        val card = stateFlow.value.scratchCards.firstOrNull { it.id == cardId } ?: return
        if (!card.isRevealed && !card.isExpired) viewModelScope.launch { scratchRepository.markScratchStarted(cardId) }
    }

    fun closeScratchCard() {
        stateFlow.update { it.copy(openScratchCardId = null) }
    }

    // Reveals the card; if it awarded points, the wallet and the points balance are reloaded.
    fun claimCard(cardId: String) {
        // Only one card is revealed at a time (the first commit's app/printer/ActionRunner, case 2).
        if (stateFlow.value.revealingCardId != null) return
        // Set before launching, so a second tap that arrives before the coroutine runs is already
        // stopped by the guard.
        stateFlow.update { it.copy(revealingCardId = cardId) }
        viewModelScope.launch {
            val result = scratchRepository.revealAndClaim(cardId)
            // Cleared before the result is handled, so a failed reveal also allows further claims.
            stateFlow.update { it.copy(revealingCardId = null) }
            when (result) {
                is ApiSuccess -> {
                    val card = result.value
                    // Swaps in the returned card by id; if no card has that id, the list stays
                    // unchanged.
                    stateFlow.update { state ->
                        state.copy(
                            scratchCards = state.scratchCards.map { if (it.id == cardId) card else it }
                        )
                    }
                    val reward = card.reward
                    // A missing reward or null awardedPoints counts as 0, so only a positive award
                    // triggers the reloads.
                    if ((reward?.awardedPoints ?: 0) > 0) {
                        rewardsRepository.loadRewards()
                        pointsRepository.refresh()
                        // The two reloads' results are not checked; the wallet keeps the current
                        // summary when the repository value is null.
                        stateFlow.update { state ->
                            state.copy(walletSummary = rewardsRepository.walletSummary.value ?: state.walletSummary)
                        }
                    }
                }
                is Failure -> stateFlow.update { it.copy(error = result.error.message) }
            }
        }
    }

    /**
     * forceRefresh true sets isLoading and false sets isRefreshing; init uses the default true.
     * All five requests start at once as async children of the caller's scope and are awaited
     * afterwards.
     */
    private suspend fun CoroutineScope.loadRewardsScreenData(forceRefresh: Boolean = true) {
        stateFlow.update {
            if (forceRefresh) it.copy(isLoading = true) else it.copy(isRefreshing = true)
        }

        val walletDeferred = async {
            rewardsRepository.loadRewards()
        }
        val rewardCardsDeferred = async {
            rewardsRepository.loadRewardCards()
        }
        val couponsDeferred = async {
            rewardsRepository.loadRewardCoupons()
        }
        val scratchCardsDeferred = async {
            scratchRepository.loadScratchCards()
        }
        val scratchCampaignDeferred = async {
            scratchRepository.loadActiveScratchCampaign()
        }

        val walletResult = walletDeferred.await()
        val rewardCardsResult = rewardCardsDeferred.await()
        val couponsResult = couponsDeferred.await()

        // Only wallet and reward-card failures become the shown error, and the wallet's comes
        // first: if both fail with "timeout" and "denied", error is "timeout". Coupon,
        // scratch-card and campaign failures are ignored, so those fields keep their previous
        // values.
        var error: String? = null
        when (walletResult) {
            is ApiSuccess -> stateFlow.update { it.copy(walletSummary = walletResult.value) }
            is Failure -> error = walletResult.error.message
        }
        when (rewardCardsResult) {
            is ApiSuccess -> stateFlow.update { it.copy(rewardCards = rewardCardsResult.value) }
            is Failure -> if (error == null) error = rewardCardsResult.error.message
        }
        when (couponsResult) {
            is ApiSuccess -> stateFlow.update { it.copy(coupons = couponsResult.value) }
            is Failure -> Unit
        }
        val scratchCardsResult = scratchCardsDeferred.await()
        when (scratchCardsResult) {
            is ApiSuccess -> stateFlow.update { it.copy(scratchCards = scratchCardsResult.value) }
            is Failure -> Unit
        }
        val scratchCampaignResult = scratchCampaignDeferred.await()
        when (scratchCampaignResult) {
            is ApiSuccess -> stateFlow.update { it.copy(scratchCampaign = scratchCampaignResult.value) }
            is Failure -> Unit
        }
        // Writes error even when it is null, so a fully successful load clears any earlier
        // message.
        stateFlow.update { it.copy(isLoading = false, isRefreshing = false, error = error) }
    }

    private suspend fun launchWalletStateCollector() {
        // A null wallet emission keeps the current summary instead of clearing it.
        rewardsRepository.walletSummary.collect { wallet ->
            stateFlow.update { it.copy(walletSummary = wallet ?: it.walletSummary) }
        }
    }

    private suspend fun launchRewardsStateCollector() {
        rewardsRepository.rewardCards.collect { cards ->
            stateFlow.update { it.copy(rewardCards = cards) }
        }
    }
}
