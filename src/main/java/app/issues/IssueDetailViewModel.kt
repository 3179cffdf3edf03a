/*
 * Holds the state of one issue's detail screen. The id is read from saved state under "issueId",
 * and construction at once runs loadIssue, which fetches the issue and clears the loading flag on
 * either outcome. submitTicket guards and raises the shared acting flag before handing a suspend
 * action to LoadIssueAction, and closeIssue goes through it. load hands the reload to
 * RefreshIssueAction. The helper action classes receive this view model itself.
 */
package app.issues

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error.ApiSuccess
import app.error.Failure
import app.domain.IssueRepository
import app.error.ApiResult
import app.models.Issue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class IssueDetailViewModel(
    internal val repository: IssueRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * A missing id becomes an empty string, which loadIssue treats as nothing to load.
     */
    internal var issueId = savedStateHandle.get<String>("issueId").orEmpty()

    internal val uiState = MutableStateFlow(
        IssueDetailUiState(null, true, false, null, null, false, "")
    )

    val uiStateFlow = uiState
        .asStateFlow()

    init {
        loadIssue()
    }

    fun loadIssue() {
        // A blank id ends loading at once with no issue and no error, so the loader stops instead
        // of waiting forever.
        if (issueId.isBlank()) {
            uiState.update { it.copy(loading = false) }
            return
        }

        viewModelScope.launch {
            val result = repository.getIssue(issueId)

            when (result) {
                is ApiSuccess -> {
                    uiState.update { it.copy(issue = result.value, loading = false) }
                }

                is Failure -> {
                    // On failure the issue field keeps whatever it held, and only the message is
                    // stored.
                    uiState.update { it.copy(loading = false, error = result.error.message) }
                }
            }
        }
    }

    fun submitTicket(
        onDone: () -> Unit,
        action: suspend () -> ApiResult<Issue>
    ) {
        // Ignore repeated taps while an action is still running
        if (uiState.value.acting) return

        // The acting flag is raised before the launch, so a second tap that arrives before the
        // coroutine starts is already rejected by the check above. The old error is cleared at the
        // same moment.
        uiState.update { it.copy(acting = true, error = null) }

        // LoadIssueAction resets acting after either outcome and runs onDone only on success.
        viewModelScope.launch { LoadIssueAction(action, this@IssueDetailViewModel, onDone)() }
    }

    /** Reloads the issue, keeping the shown one while the request runs. */
    fun load() {
        viewModelScope.launch { RefreshIssueAction(this@IssueDetailViewModel)() }
    }

    /** Withdraws the issue (the cancel call). */
    fun closeIssue() {
        // The empty onDone means nothing extra runs after a successful close.
        submitTicket({}, FetchIssueAction(this))
    }

    fun onReplyChange(url: String) {
        // Stores the typed text as the reopen reason on every change.
        uiState.update { it.copy(reopenReason = url) }
    }

    companion object
}
