/*
 * Runs an issue-returning suspend call and folds its result into the view model's uiState. On
 * success it stores the issue, clears acting and then calls onDone. On failure it clears acting
 * and records the error message, and onDone is not called.
 */
package app.issues

import app.error.ApiResult
import app.error.ApiSuccess
import app.error.Failure
import app.models.Issue
import kotlinx.coroutines.flow.update

class LoadIssueAction(
    private val block: suspend () -> ApiResult<Issue>,
    private val controller: IssueDetailViewModel,
    private val onDone: () -> Unit,
) {

    suspend operator fun invoke() {
        when (val result = block()) {
            is ApiSuccess -> {
                controller.uiState.update { it.copy(issue = result.value, acting = false) }
                onDone()
            }
            is Failure -> controller.uiState.update {
                it.copy(acting = false, error = result.error.message)
            }
        }
    }
}
