/*
 * Holds the user's scratch cards in a state flow and runs each scratch-card server call on the
 * injected dispatcher. Each call builds a one-shot action object around this instance, so the
 * action can reach the api, the response handler and the shared card list. Screens collect
 * scratchCards, while the actions write state. The companion turns a server card into the app
 * model, including its optional reward.
 */
package app.printing

import app.error.ApiResult
import app.models.ScratchCampaign
import app.models.ScratchCard
import app.models.ScratchCardStatus
import app.models.ScratchReward
import app.network.ApiResponseHandler
import app.network.AppApiService
import com.zaltevik.core.data.remote.dto.ScratchCardDto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

/**
 * The user's scratch cards and the active scratch campaign (the DI's ScratchRepositoryImpl).
 */
class ScratchCardMapper(val api: AppApiService, val caller: ApiResponseHandler, val dispatcher: CoroutineDispatcher) {
    /** The cards last loaded; a failed load keeps the previous list. */
    val state = MutableStateFlow<List<ScratchCard>>(emptyList())
    /**
     * A read-only view of state for collectors; only code holding this instance can replace the
     * list.
     */
    val scratchCards: StateFlow<List<ScratchCard>> = state.asStateFlow()

    /**
     * withContext moves the call onto the dispatcher, and the caller suspends until the action
     * returns its result.
     */
    suspend fun loadScratchCards(): ApiResult<List<ScratchCard>> = withContext(dispatcher) { FetchScratchCardsAction(this@ScratchCardMapper)() }

    suspend fun loadActiveScratchCampaign(): ApiResult<ScratchCampaign> = withContext(dispatcher) { ScratchCampaignFetcher(this@ScratchCardMapper)() }

    suspend fun markScratchStarted(cardId: String) = withContext(dispatcher) { MarkScratchStartedAction(this@ScratchCardMapper, cardId)() }

    /**
     * Unlike the other calls, this action is started through run() instead of being invoked.
     */
    suspend fun revealAndClaim(cardId: String): ApiResult<ScratchCard> = withContext(dispatcher) { RevealScratchCardJob(this@ScratchCardMapper, cardId).run() }

    /**
     * The status text is compared to each entry name ignoring case, so a lower- or mixed-case
     * server value still matches its entry.
     */
    companion object {
        /** Unknown statuses fall back to the first [ScratchCardStatus]. */
        fun toScratchCard(repository: ScratchCardMapper, dto: ScratchCardDto): ScratchCard = ScratchCard(
            id = dto.id,
            code = dto.code,
            status = ScratchCardStatus.entries.firstOrNull { it.name.equals(dto.status, ignoreCase = true) }
                ?: ScratchCardStatus.entries.first(),
            deliveryStatus = dto.deliveryStatus,
            qualifyingPages = dto.qualifyingPages,
            orderCode = dto.orderCode,
            createdAt = dto.createdAt,
            revealedAt = dto.revealedAt,
            expiresAt = dto.expiresAt,
            isExpired = dto.isExpired,
            isRevealed = dto.isRevealed,
            reward = dto.reward?.let {
                // The reward fields are passed by position, so their order must follow
                // ScratchReward's constructor parameters. A null reward leaves reward null.
                ScratchReward(
                    it.name, it.description, it.icon, it.rewardType, it.deliveryMethod, it.isWin,
                    it.awardedPoints, it.awardedRupeesFormatted, it.couponCode, it.valuePercent, it.freePages,
                )
            },
        )
    }
}
