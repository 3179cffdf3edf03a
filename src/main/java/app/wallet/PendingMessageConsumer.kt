package app.wallet

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.update

/**
 * Shows the message pending in the UI state in the snackbar, then clears it from the
 * view model's state.
 */
internal class PendingMessageConsumer(
    private val uiState: State<PointsUiState>,
    private val snackbarHostState: SnackbarHostState,
    private val viewModel: PointsViewModel
) {

    suspend fun run() {
        val pending = uiState.value.error ?: return
        snackbarHostState.showSnackbar(pending)
        // Cleared only after showSnackbar returns; if the coroutine is cancelled while the
        // snackbar shows, the label stays set.
        viewModel.mutableState.update { it.copy(error = null) }
    }
}
