package app.print3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error.ApiSuccess
import app.error.Failure
import app.printing.ShareRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The sender's share links (route `share/links`): loads them, and revokes one. */
class SharedLinksViewModel(val repository: ShareRepository) : ViewModel() {
    val uiState = MutableStateFlow(
        SharedLinksUiState(loading = true, links = emptyList(), revoking = null, message = null, error = null)
    )

    init {
        refresh()
    }

    fun refresh() {
        viewModelScope.launch(block = RefreshCoroutine2(this))
    }

    /** Revokes the link with this token, then reloads the list; one revoke at a time. */
    fun revoke(token: String) {
        if (uiState.value.revoking != null) return
        uiState.update { it.copy(revoking = token, error = null) }
        viewModelScope.launch {
            when (val result = repository.revokeShareLink(token)) {
                is ApiSuccess -> {
                    uiState.update { it.copy(revoking = null) }
                    refresh()
                }
                is Failure -> uiState.update { it.copy(revoking = null, error = result.error.message) }
            }
        }
    }
}
