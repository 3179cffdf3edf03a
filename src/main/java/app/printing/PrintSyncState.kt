package app.printing

import app.error.ApiResult
import app.models.Coupon
import app.models.RewardCard
import app.models.RewardWalletSummary
import app.network.ApiResponseHandler
import app.network.AppApiService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * The rewards wallet: its summary, the reward cards and the reward coupons (the DI's
 * RewardsRepositoryImpl).
 */
class PrintSyncState(val api: AppApiService, val caller: ApiResponseHandler, val scope: CoroutineContext) {
    /**
     * Writers set the mutable flows; observers use the read-only views. Null means not loaded yet.
     */
    val errorState: MutableStateFlow<RewardWalletSummary?> = MutableStateFlow(null)
    val walletSummary: StateFlow<RewardWalletSummary?> = errorState.asStateFlow()

    val pendingJobs: MutableStateFlow<List<RewardCard>> = MutableStateFlow(emptyList())
    val rewardCards: StateFlow<List<RewardCard>> = pendingJobs.asStateFlow()

    suspend fun loadRewards(): ApiResult<RewardWalletSummary> = withContext(scope) { LoadRewardsWalletAction(this@PrintSyncState)() }

    suspend fun loadRewardCards(): ApiResult<List<RewardCard>> = withContext(scope) { RewardCardsFetcher(this@PrintSyncState)() }

    suspend fun loadRewardCoupons(): ApiResult<List<Coupon>> = withContext(scope) { RewardCouponsFetcher(this@PrintSyncState).fetch() }
}
