/*
 * Maps an integer index to a call on a ReportViewModel receiver so it can run as a plain () ->
 * Unit: 0 submits, 1 reloads and any other index resets.
 */
package app.issues

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Runs one of the [ReportViewModel] actions, chosen by [index]. */
class IssueActionFunction(
    private val index: Int,
    private val receiver: Any?,
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> (receiver as ReportViewModel).submit()
            1 -> {
                val viewModel = receiver as ReportViewModel
                // reload runs in a coroutine launched in viewModelScope, which is cancelled when
                // the view model is cleared.
                viewModel.viewModelScope.launch { viewModel.reload() }
            }
            2 -> (receiver as ReportViewModel).reset()
            3 -> (receiver as ReportViewModel).reset()
            else -> (receiver as ReportViewModel).reset()
        }
    }
}
