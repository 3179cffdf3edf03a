/*
 * Takes a pending checkout from the payment state, runs it through startPayment and passes the
 * result to the view model. The checkout is cleared before payment starts, so it is handled only
 * once. On success the phase moves to Verifying and submitOrder is launched in the view model
 * scope. On cancellation the state returns to Idle, and on error the message is passed to
 * setErrorMessage.
 */
package app.payment.ui

import android.app.Activity
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.payment.result.startPayment
import app.print.order.PaymentConfirmViewModel
import app.print.order.submitOrder
import payment.BuyPointsUiState
import app.payment.result.PaymentCancelled
import app.payment.result.PaymentError
import app.payment.result.PaymentSuccess
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal suspend fun PaymentTopUpCoroutine(
    paymentViewModel: PaymentConfirmViewModel,
    activity: Activity?,
    paymentState: State<BuyPointsUiState>
) {
    val state = paymentViewModel.uiState
    val pending = paymentState.value.pendingCheckout
        ?: return

    // This is cleared before anything else, so a later call sees null and returns early.
    state.update { it.copy(pendingCheckout = null) }
    // Without an activity the checkout is dropped and not retried, because it has already been
    // cleared.
    val act = activity ?: run {
        paymentViewModel.setErrorMessage("Could not open payment on this screen.")
        return
    }

    paymentViewModel.paymentPolling = true

    val result = startPayment(
        activity = act,
        authKeyId = pending.keyId,
        orderId = pending.razorpayOrderId,
        amountPaise = pending.amountPaise,
        name = "Papyra balance top-up",
        description = pending.description,
        email = pending.email
    )

    when (result) {
        is PaymentSuccess -> {
            // If the result has a blank order id, the order id from the pending checkout is used.
            val orderRef = result.orderId.ifBlank { pending.razorpayOrderId }

            state.update {
                it.copy(
                    phase = payment.PaymentStatus.Verifying,
                    error = null
                )
            }

            // lastPageCount is used when it is not null; otherwise the current availablePoints
            // becomes the starting value passed to submitOrder.
            val startingPoints = paymentViewModel.lastPageCount ?: state.value.availablePoints
            // Cancel any running poll before starting a new one for this order
            paymentViewModel.pollJob?.cancel()
            // viewModelScope ties submitOrder to the view model's lifetime, not to this coroutine.
            paymentViewModel.viewModelScope.launch {
                paymentViewModel.submitOrder(orderRef, result.paymentId, result.signature, startingPoints)
            }
        }
        PaymentCancelled -> {
            paymentViewModel.paymentPolling = false
            state.update {
                it.copy(
                    phase = payment.PaymentStatus.Idle,
                    pendingCheckout = null
                )
            }
        }
        is PaymentError -> {
            // Only the message is set here; phase and paymentPolling keep their values.
            paymentViewModel.setErrorMessage(result.message)
        }
    }
}
