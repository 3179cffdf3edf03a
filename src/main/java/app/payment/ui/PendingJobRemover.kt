package app.payment.ui

import app.print.order.PrintOrderViewModel
import kotlinx.coroutines.flow.update
import navigation.NavigatorState
import payment.PaymentUiState
import state.StateHolder

class PendingJobRemover(
    private val stateFlow: StateHolder,
    private val repository: NavigatorState,
    private val viewModel: PrintOrderViewModel,
) {
    suspend operator fun invoke() {
        // Returns early, showing nothing, when the state has no error or its message() is null.
        // The cast requires the holder to contain a PaymentUiState.
        val id = (stateFlow.value as PaymentUiState).error?.message() ?: return
        repository.showMessage(id)
        // The error is cleared only after showMessage returns, so if showing suspends or throws,
        // the error stays set.
        viewModel.orderStateFlow.update { it.copy(error = null) }
    }
}
