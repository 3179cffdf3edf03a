/*
 * Tracks a points purchase through PaymentStatus phases in uiState, the one mutable state the
 * screen reads through uiStateFlow. buyPoints moves the phase from Idle to CreatingOrder and
 * launches startPayment. pollPaymentStatus refreshes the balance and marks Success once it exceeds
 * the balance held before paying. setErrorMessage and a failed poll both return the phase to Idle
 * with an error, which lets buyPoints run again.
 */
package app.print.order

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error.ApiSuccess
import app.persistence.CachedProfileData
import app.printing.ProfileRepository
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
import topup.PaymentRequest

class PaymentConfirmViewModel(
    internal val orderRepository: TopUpRepository,
    internal val profileRepository: ProfileRepository,
) : ViewModel() {

    // The signed-in user, whose phone and email prefill checkout.
    internal val pendingPaymentState = MutableStateFlow<CachedProfileData?>(null)

    /**
     * Starts at Idle with a zero balance, no checkout and no error.
     */
    internal val uiState = MutableStateFlow(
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

    internal var paymentPolling = false
    internal var pollJob: Job? = null
    internal var lastPageCount: Int? = null

    init {
        viewModelScope.launch { collectOrderState() }
        viewModelScope.launch { fetchOrder() }
        // The cached user's phone and email prefill checkout.
        viewModelScope.launch { collectPaymentState() }
    }

    /** Asks the backend for a Razorpay order for [request]; the screen opens checkout once it is pending. */
    fun buyPoints(request: PaymentRequest) {
        // Any phase other than Idle ignores the call, so repeated taps cannot create a second
        // order while one is in progress.
        if (uiState.value.phase != PaymentStatus.Idle) return
        // Clears the previous error so a stale message does not stay on screen during the new
        // attempt.
        uiState.update { it.copy(phase = PaymentStatus.CreatingOrder, error = null) }
        viewModelScope.launch { startPayment(request) }
    }

    /**
     * Dropping pendingCheckout together with returning to Idle keeps checkout from reopening and
     * re-arms buyPoints.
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
    internal suspend fun pollPaymentStatus(
        startingPoints: Int,
        reportFailure: Boolean,
    ) {
        // Each attempt waits before refreshing, so the first balance check happens 3 s in and the
        // last at about 30 s.
        repeat(POLL_ATTEMPTS) {
            delay(POLL_INTERVAL_MS)
            // If Success is already set, the loop stops without another balance refresh.
            if (uiState.value.phase == PaymentStatus.Success) return
            val result = orderRepository.refresh()
            // A failed refresh gives null, which counts as not yet credited, and the loop goes on.
            val points = (result as? ApiSuccess)?.value?.points

            // With startingPoints 100, a balance of 150 gives Success with creditedPoints 50,
            // while a balance of 100 keeps polling.
            if (points != null && points > startingPoints) {
                uiState.update {
                    // Checking the phase again inside update keeps a Success set concurrently from
                    // being overwritten with different numbers.
                    if (it.phase == PaymentStatus.Success) it else it.copy(
                        availablePoints = points,
                        phase = PaymentStatus.Success,
                        creditedPoints = points - startingPoints,
                    )
                }
                return
            }
        }
        // Reached only after every attempt passes without a higher balance; with reportFailure
        // false the phase is left unchanged.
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
