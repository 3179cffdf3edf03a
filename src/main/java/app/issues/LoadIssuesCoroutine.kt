/*
 * Fetches the issue list once and writes the outcome into the view model's state. It first resets
 * the flags and then suspends on the repository. Success replaces the list, while failure keeps
 * the old list and stores the message.
 */
package app.issues

import app.error.ApiSuccess
import app.error.Failure
import kotlinx.coroutines.flow.update

class LoadIssuesCoroutine(
    private val viewModel: IssuesViewModel
) {

    suspend fun run() {
        // Only show the loader when nothing has been loaded yet
        viewModel.uiState.update {
            it.copy(
                loading = it.issues.isEmpty(),
                refreshing = false,
                error = null
            )
        }

        when (val result = viewModel.repository.loadIssues()) {

            is ApiSuccess -> {
                viewModel.uiState.update {
                    it.copy(
                        issues = result.value,
                        loading = false,
                        refreshing = false
                    )
                }
            }

            is Failure -> {
                viewModel.uiState.update {
                    // Leaving issues untouched means a failed reload keeps the old list on screen
                    // beside the error.
                    it.copy(
                        loading = false,
                        refreshing = false,
                        error = result.error.message
                    )
                }
            }
        }
    }
}
