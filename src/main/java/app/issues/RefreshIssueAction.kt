/*
 * Reloads the current issue from the repository into uiState, clearing any earlier error before
 * the request.
 */
package app.issues

import app.error.ApiSuccess
import app.error.Failure
import kotlinx.coroutines.flow.update

class RefreshIssueAction(private val controller: IssueDetailViewModel) {

    suspend operator fun invoke() {
        // The loading flag is set only when no issue is shown yet, so a refresh keeps the existing
        // issue on screen while it runs.
        controller.uiState.update { it.copy(loading = it.issue == null, error = null) }
        when (val result = controller.repository.getIssue(controller.issueId)) {
            is ApiSuccess -> controller.uiState.update { it.copy(issue = result.value, loading = false) }
            is Failure -> controller.uiState.update {
                it.copy(loading = false, error = result.error.message)
            }
        }
    }
}
