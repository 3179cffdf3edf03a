package app.issues

import A0.k0_2
import kotlinx.coroutines.flow.update
import w0.D3_2

class SyncPrinterState(
    private val store: k0_2<IssueDetailUiState>,
    private val notifier: D3_2,
    private val viewModel: IssueDetailViewModel,
) {
    /**
     * Returns early when there is no error. Clearing it afterwards stops the same error being sent
     * again.
     */
    suspend operator fun invoke() {
        val error = store.value.error ?: return
        notifier.b(error)
        viewModel.uiState.update {
            it.copy(error = null)
        }
    }
}
