package app.print.order

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error.ApiResult
import app.printing.TopUpRepository
import payment.BuyPointsUiState
import payment.PaymentStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PaymentConfirmViewModel(
    private val repository: TopUpRepository,
    private val profileRepository: ProfileRepository,
) : ViewModel() {

    private val pendingPaymentState = MutableStateFlow<PendingPayment?>(null)

    private val uiState = MutableStateFlow(
        BuyPointsUiState(
            useDefaultPack = true,
            availablePoints = 0,
            phase = PaymentStatus.Idle,
            pendingCheckout = null,
            creditedPoints = 0,
            error = null,
        ),
    )
    val uiStateFlow: StateFlow<BuyPointsUiState> = uiState.asStateFlow()

    private var paymentPolling = false
    private var pollJob: Job? = null
    private var lastPageCount: Int? = null

    init {
        viewModelScope.launch { collectPaymentState() }
        viewModelScope.launch { FetchOrderCoroutine(this@PaymentConfirmViewModel) }
        viewModelScope.launch { observeProfile() }
    }

    /**
     * Also drops the polling flag, leaving the screen Idle with no pending checkout so payment can
     * start again.
     */
    fun setErrorMessage(message: String) {
        paymentPolling = false
        uiState.update {
            it.copy(
                error = message,
                phase = PaymentStatus.Idle,
                pendingCheckout = null,
            )
        }
    }

    // Polls the balance until it grows past the points held before paying.
    private suspend fun pollPaymentStatus(
        startingPoints: Int,
        reportFailure: Boolean,
    ) {
        repeat(POLL_ATTEMPTS) {
            // Waits before each fetch, so the first check comes 3 s after starting and ten misses
            // take at least 30 s.
            delay(POLL_INTERVAL_MS)
            // Stops early if another path already marked the payment successful.
            if (uiState.value.phase == PaymentStatus.Success) return
            val result = repository.fetch()
            // A failed fetch or missing data counts as not yet credited, and polling continues.
            val points = (result as? ApiResult.Success)?.data?.points

            if (points != null && points > startingPoints) {
                uiState.update {
                    // Re-checks inside update so a concurrent success is kept; e.g. 100 before and
                    // 150 now credits 50.
                    if (it.phase == PaymentStatus.Success) it else it.copy(
                        availablePoints = points,
                        phase = PaymentStatus.Success,
                        creditedPoints = points - startingPoints,
                    )
                }
                return
            }
        }
        // Reached only after every attempt missed; without reportFailure the phase is left
        // unchanged.
        if (reportFailure) {
            uiState.update {
                it.copy(
                    phase = PaymentStatus.Idle,
                    error = "We couldn't confirm the payment. If the amount was debited it will "
                        + "be credited automatically — check your balance in a minute before paying again.",
                )
            }
        }
    }

    private companion object {
        // Balance poll cadence for payment confirmation.
        const val POLL_ATTEMPTS = 10 // ~30 s at 3 s/attempt
        const val POLL_INTERVAL_MS = 3_000L
    }
}
