/*
 * Shows a pending UI error once in a snackbar, then sets the view model's error back to null so it
 * is not shown again.
 */
package app.print3

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.update

class StorageStateUpdater(
    private val uiState: State<SharedPrintUiState>,
    private val snackbarHostState: SnackbarHostState,
    private val viewModel: ShareLinkViewModel
) {
    suspend fun update() {
        val states = uiState.value
        val error = states.error
        if(error != null) {
            // showSnackbar suspends until the snackbar is dismissed, so the error is cleared only
            // afterwards.
            snackbarHostState.showSnackbar(error)
            viewModel._uiState.update {
                it.copy(error = null)
            }
        }
    }
}
