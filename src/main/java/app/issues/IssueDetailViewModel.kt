package app.issues

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error.ApiSuccess
import app.error.Failure
import data.IssueRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class IssueDetailViewModel(
    private val repository: IssueRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * A missing "issueId" argument becomes an empty string, so every load is skipped instead of
     * failing.
     */
    private var issueId = savedStateHandle.get<String>("issueId").orEmpty()

    private val uiState = MutableStateFlow(
        IssueDetailUiState(null, true, false, null, null, false, "")
    )

    val uiStateFlow = uiState
        .asStateFlow()

    init {
        if (issueId.isNotBlank()) {
            loadIssue()
        }
    }

    fun loadIssue() {
        // With a blank id this only clears the loading flag and never calls the repository.
        if (issueId.isBlank()) {
            uiState.update { it.copy(loading = false) }
            return
        }

        viewModelScope.launch {
            val result = repository.getIssue(issueId)

            when (result) {
                is ApiSuccess -> {
                    uiState.update { it.copy(issue = result.data, loading = false) }
                }

                is Failure -> {
                    // On failure any previously loaded issue stays in state. Only the loading flag
                    // and the error change.
                    uiState.update { it.copy(loading = false, error = result.error.getError()) }
                }
            }
        }
    }

    fun submitTicket(
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    ) {
        // Ignore repeated taps while an action is still running
        if (uiState.value.acting) return

        // The flag is set before launching, so a second call made before the coroutine starts
        // already sees acting and returns. Clearing the error drops any message left from an
        // earlier attempt.
        uiState.update { it.copy(acting = true, error = null) }

        viewModelScope.launch {
            val result = repository.updateIssueStatus(issueId = issueId)

            when (result) {
                is ApiSuccess -> {
                    onSuccess()
                }

                is Failure -> {
                    val message = result.error.getError()
                    uiState.update { it.copy(error = message) }
                    onError(message)
                }
            }

            // This runs after either branch, so acting is reset after success and failure alike.
            // The callbacks have already run by then.
            uiState.update { it.copy(acting = false) }
        }
    }

    fun updateUrl(url: String) {
        uiState.update { it.copy(reopenReason = url) }
    }

    companion object
}
