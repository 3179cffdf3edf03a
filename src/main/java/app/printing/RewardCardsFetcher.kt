package app.printing

import com.zaltevik.core.data.remote.dto.RewardCardDto
import app.error.ApiResult
import app.error.ApiSuccess
import app.error.Failure
import app.models.RewardCard
import app.models.RewardStatus
import app.models.RewardType

/**
 * Builds UI reward cards from the wire DTOs; needs a PrintSyncState for both the retrying caller
 * and the `pendingJobs` flow.
 */
class RewardCardsFetcher(
    private val repository: PrintSyncState,
) {
    /**
     * Fetches the caller's reward cards, maps the wire DTOs into the UI
     * `RewardCard` model, and stores them in the repository's `pendingJobs`
     * flow on success. A failed read passes through without touching the
     * current cards.
     */
    suspend operator fun invoke(): ApiResult<List<RewardCard>> {
        return when (val result = repository.caller.callWithRetry("fetch reward cards") { RepoFetchJob(repository).fetch() }) {
            is ApiSuccess -> {
                @Suppress("UNCHECKED_CAST")
                val cards = result.value as List<RewardCardDto>
                // Unknown type or status strings don't fail the list: they fall back to
                // PROMO_REWARD and AVAILABLE, matched case-insensitively. A card counts as claimed
                // if either the flag or the status says so.
                val mapped = cards.map { dto ->
                    RewardCard(
                        id = dto.id,
                        rewardType = runCatching { RewardType.valueOf(dto.rewardType.uppercase()) }.getOrDefault(RewardType.PROMO_REWARD),
                        title = dto.title,
                        subtitle = dto.subtitle,
                        pointsValue = dto.pointsValue,
                        rupeesEquivalentFormatted = dto.rupeesEquivalentFormatted,
                        couponCode = dto.couponCode,
                        status = runCatching { RewardStatus.valueOf(dto.status.uppercase()) }.getOrDefault(RewardStatus.AVAILABLE),
                        scratchProgress = dto.scratchProgress,
                        revealedAt = dto.revealedAt,
                        claimedAt = dto.claimedAt,
                        expiresAt = dto.expiresAt,
                        isClaimed = dto.isClaimed || dto.status.equals("CLAIMED", ignoreCase = true),
                        isAvailable = dto.isAvailable,
                        isExpired = dto.isExpired
                    )
                }
                // Set before returning, so observers see the same list the caller gets.
                repository.pendingJobs.value = mapped
                ApiSuccess(mapped)
            }
            is Failure -> result
        }
    }
}
