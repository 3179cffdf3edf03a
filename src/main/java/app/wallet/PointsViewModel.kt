/*
 * Keeps the wallet screen's state in one StateFlow that merges balance updates pushed by the
 * repository with a points history fetched on demand. The init block starts collecting the balance
 * flow, then runs the first refresh. Every write goes through update on the same MutableStateFlow,
 * which applies each change atomically, so the collector and refresh do not overwrite each other's
 * fields.
 */
package app.wallet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error.ApiSuccess
import app.error.Failure
import app.models.TopUpPack
import app.printing.TopUpRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PointsViewModel(private val repository: TopUpRepository) : ViewModel() {

    /**
     * Internal rather than private, so other code in the same module can also write state; the UI
     * should read uiStateFlow instead.
     */
    internal val mutableState = MutableStateFlow(PointsUiState())
    val uiStateFlow: StateFlow<PointsUiState> = mutableState.asStateFlow()

    /**
     * Fixed list of offers; only the 100-rupee pack carries a badge and is flagged popular.
     */
    val packs: List<TopUpPack> = listOf(
        TopUpPack(
            rupees = 10,
            badge = null,
            tagLine = "Great for light usage",
            popular = false
        ),
        TopUpPack(
            rupees = 20,
            badge = null,
            tagLine = "Quick prints refill",
            popular = false
        ),
        TopUpPack(
            rupees = 30,
            badge = null,
            tagLine = "Standard print refill",
            popular = false
        ),
        TopUpPack(
            rupees = 50,
            badge = null,
            tagLine = "Regular printing",
            popular = false
        ),
        TopUpPack(
            rupees = 100,
            badge = "POPULAR",
            tagLine = "Best value for students",
            popular = true
        )
    )

    init {
        viewModelScope.launch {
            // Null balances are skipped, so the last known balance, initially Balance(0, 0), stays
            // shown.
            repository.pointsFlow.collect { balance ->
                if (balance != null) mutableState.update { it.copy(balance = balance) }
            }
        }
        refresh()
    }

    fun refresh() {
        viewModelScope.launch {
            // Clears any earlier error first, so a retry that succeeds leaves no stale message
            // behind.
            mutableState.update { it.copy(loading = true, error = null) }
            // The fetch runs on the repository's dispatcher; on failure the previous history is
            // kept and only the error message changes.
            when (val result = withContext(repository.dispatcher) { repository.fetchPointsHistory() }) {
                is ApiSuccess -> mutableState.update { it.copy(history = result.value) }
                is Failure -> mutableState.update { it.copy(error = result.error.message) }
            }
            // Runs after either branch, so loading ends on both success and failure.
            mutableState.update { it.copy(loading = false) }
        }
    }

    /**
     * Only records the choice in state; nothing here starts a top-up.
     */
    fun selectPack(pack: TopUpPack) {
        mutableState.update { it.copy(selectedPack = pack) }
    }

    private companion object
}
