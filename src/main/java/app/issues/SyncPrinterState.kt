/*
 * Shows the issue detail screen's pending error in a snackbar, suspending until it is dismissed,
 * then clears that error in the view model's uiState. Does nothing when no error is set.
 */
package app.issues

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.update

class SyncPrinterState(
    private val store: State<IssueDetailUiState>,
    private val notifier: SnackbarHostState,
    private val viewModel: IssueDetailViewModel,
) {
    suspend operator fun invoke() {
        val error = store.value.error ?: return
        notifier.showSnackbar(error)
        viewModel.uiState.update {
            it.copy(error = null)
        }
    }
}
