/*
 * Shows urlState's error in a snackbar and, once showSnackbar returns on dismissal, clears error
 * in viewModel's state; with no error it returns at once.
 */
package app.print3

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.update

internal class PendingTaskJob(private val urlState: MutableState<SharePrintConfigUiState>, private val snackbarHostState: SnackbarHostState, private val viewModel: DocumentViewModel) {
    suspend fun run() {
        val value = urlState.value.error ?: return
        snackbarHostState.showSnackbar(value)
        viewModel.state.update { it.copy(error = null) }
    }
}
