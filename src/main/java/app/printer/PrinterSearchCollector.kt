package app.printer

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State

class PrinterSearchCollector(
    private val uiState: State<NearbyPrintersUiState>,
    private val repository: SnackbarHostState
) {
    /**
     * Shows the current UI state's message in a snackbar, if there is one.
     */
    suspend fun showMessage() {
        val message = uiState.value.message
        if (message != null) {
            // showSnackbar suspends until the snackbar is dismissed. The message is not cleared
            // here.
            repository.showSnackbar(message)
        }
    }
}
