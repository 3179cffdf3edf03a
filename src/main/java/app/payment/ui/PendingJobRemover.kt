package app.payment.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import app.print.order.PrintOrderViewModel
import kotlinx.coroutines.flow.update
import payment.PaymentUiState

class PendingJobRemover(
    private val stateFlow: State<PaymentUiState>,
    private val repository: SnackbarHostState,
    private val viewModel: PrintOrderViewModel,
) {
    suspend operator fun invoke() {
        // Returns early, showing nothing, when the state has no error or its message() is null.
        val id = stateFlow.value.error?.message() ?: return
        repository.showSnackbar(id)
        // The error is cleared only after showMessage returns, so if showing suspends or throws,
        // the error stays set.
        viewModel.orderStateFlow.update { it.copy(error = null) }
    }
}
