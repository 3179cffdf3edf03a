/*
 * Shows the stored error once in a snackbar, then clears it.
 */
package app.issues

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.update

class ShowPendingMessageCoroutine(
    private val uiState: State<MyIssuesUiState>,
    private val snackbarHost: SnackbarHostState,
    private val viewModel: IssuesViewModel
) {

    suspend fun run() {
        // Nothing happens when no error is stored.
        val message = uiState.value.error ?: return
        snackbarHost.showSnackbar(message)
        // showSnackbar suspends until the snackbar goes away, so the error is cleared only after
        // it was shown.
        viewModel.uiState.update { it.copy(error = null) }
    }
}
