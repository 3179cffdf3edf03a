package app.printing

import app.error.ApiResult
import app.error.ApiSuccess
import app.error.Failure
import app.models.ScratchCampaign
import app.network.ApiResponseHandler

internal class ScratchCampaignFetcher(private val repository: ScratchCardMapper) {
    /**
     * A failure is passed through as is. A success copies the active flag, the minimum pages and
     * the card validity.
     */
    suspend operator fun invoke(): ApiResult<ScratchCampaign> =
        when (val response = repository.caller.callWithRetry("fetch scratch campaign") { ApiCountCall(repository)() }) {
            is ApiSuccess -> {
                val campaign = response.value
                ApiSuccess(ScratchCampaign(campaign.active, campaign.minPages, campaign.cardValidityDays))
            }
            is Failure -> response
        }
}
