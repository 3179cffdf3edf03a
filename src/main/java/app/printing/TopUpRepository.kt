package app.printing

import app.error.ApiResult
import app.error.ApiSuccess
import app.error.Failure
import app.models.Balance
import app.models.PointsEntry
import app.network.AppApiService
import app.network.ApiResponseHandler
import app.persistence.UserSessionCache
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Owns the points balance. Everything converges on one StateFlow so every
 * screen shows the same number.
 */
class TopUpRepository(
    val api: AppApiService,
    val caller: ApiResponseHandler,
    val preferenceStore: UserSessionCache,
    val dispatcher: CoroutineDispatcher,
    private val scope: CoroutineScope,
) {
    /**
     * Stays null until the cache seed or a server value arrives.
     */
    private val pointsState = MutableStateFlow<Balance?>(null)
    val pointsFlow: StateFlow<Balance?> = pointsState.asStateFlow()

    /** Seeds the balance from the preference store. */
    init {
        scope.launch(dispatcher) {
            val points = preferenceStore.cachedBalancePointsFlow.first()
            val paise = preferenceStore.cachedBalancePaiseFlow.first()
            // The null check keeps a slow cache read from overwriting a balance that was already
            // emitted.
            if (points != null && paise != null && pointsState.value == null) pointsState.value = Balance(points, paise)
        }
    }

    /**
     * Runs on the injected dispatcher; a failure leaves the current balance unchanged.
     */
    suspend fun refresh(): ApiResult<Balance> = withContext(dispatcher) {
        when (val result = caller.callWithRetry(
            tag = "points balance",
            call = { api.getPoints() },
        )) {
            is ApiSuccess -> ApiSuccess(Balance(result.value.balancePoints, result.value.balancePaise).also { emitPoints(it) })
            is Failure -> result
        }
    }

    /** The points history, newest first; a success also publishes the balance it carries. */
    suspend fun fetchPointsHistory(): ApiResult<List<PointsEntry>> = withContext(dispatcher) { fetchPointsHistoryCoroutine(this@TopUpRepository) }

    /** Forgets the balance, e.g. on sign-out. */
    fun clear() {
        pointsState.value = null
    }

    /** Points returned straight from a payment response (already mapped). */
    fun emitPoints(balance: Balance) {
        pointsState.value = balance
        // The flow updates at once, but the cache write runs later on the scope, so the cache can
        // briefly lag the flow.
        scope.launch(dispatcher) {
            submitPointsCoroutine(this@TopUpRepository, balance)
        }
    }
}
