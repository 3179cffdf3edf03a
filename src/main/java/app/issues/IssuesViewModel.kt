/*
 * Keeps the issue list screen's state in one flow. Construction starts a single
 * LoadIssuesCoroutine run. Changing the filter or the search only rewrites state fields and
 * fetches nothing, because MyIssuesUiState derives the shown list. The mutable flow is public, and
 * helper coroutines update it directly.
 */
package app.issues

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.IssueRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class IssuesViewModel(
    val repository: IssueRepository
) : ViewModel() {

    /**
     * Loading starts as true so the first frame shows the loader before the first fetch finishes.
     */
    val uiState = MutableStateFlow(
        MyIssuesUiState(
            issues = emptyList(),
            filter = IssueFilter.ALL,
            search = "",
            loading = true,
            refreshing = false,
            error = null,
        )
    )

    val uiStateFlow = uiState.asStateFlow()

    init {
        viewModelScope.launch {
            LoadIssuesCoroutine(this@IssuesViewModel).run()
        }
    }

    fun setFilter(filter: IssueFilter) {
        uiState.update {
            it.copy(
                filter = filter
            )
        }
    }

    fun onSearchQueryChange(text: String) {
        uiState.update {
            it.copy(search = text)
        }
    }
}
