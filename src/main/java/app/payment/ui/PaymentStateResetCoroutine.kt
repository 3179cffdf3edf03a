/*
 * Shows the current payment error once in a snackbar, then clears it from the view model state; it
 * does nothing when there is no error.
 */
package app.payment.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import payment.BuyPointsUiState
import app.print.order.PaymentConfirmViewModel
import kotlinx.coroutines.flow.update

internal suspend fun PaymentStateResetCoroutine(
    paymentState: State<BuyPointsUiState>,
    snackbarHostState: SnackbarHostState,
    paymentViewModel: PaymentConfirmViewModel
) {
    val error = paymentState.value.error ?: return
    snackbarHostState.showSnackbar(error)
    // This runs only after the snackbar is dismissed, since showSnackbar suspends until then.
    paymentViewModel.uiState.update { it.copy(error = null) }
}
