/*
 * Keeps the referrals screen state in one flow that two sources fill: a summary fetch and a stream
 * of point balances. Construction starts the summary load, subscribes to the balance stream and
 * asks the points repository to refresh. applyCode submits the entered code and reports the
 * outcome in the message. On success it also clears the entered code and reloads the summary.
 */
package app.rewards

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error.ApiSuccess
import app.error.Failure
import app.models.ReferralSummary
import app.printing.PrintAuthDeps
import app.printing.TopUpRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReferralsViewModel(
    val repository: PrintAuthDeps,
    val pointsRepository: TopUpRepository
) : ViewModel() {

    /**
     * Starts in the loading state, with an empty summary, zero points and no message, so the
     * screen can render before any fetch returns.
     */
    val state: MutableStateFlow<ReferralsUiState> =
        MutableStateFlow(ReferralsUiState(true, ReferralSummary.EMPTY, 0, false, "", null))
    val uiStateLiveData: StateFlow<ReferralsUiState> = state.asStateFlow()

    init {
        loadSummary()

        viewModelScope.launch {
            pointsRepository.pointsFlow.collect { balance ->
                if (balance != null) state.update { it.copy(availablePoints = balance.points) }
            }
        }

        viewModelScope.launch {
            pointsRepository.refresh()
        }
    }

    private fun loadSummary() {
        viewModelScope.launch {
            state.update { it.copy(loading = true) }

            // Uses the repository's dispatcher when it has one and the IO dispatcher otherwise;
            // either outcome clears the loading flag.
            val apiResult = withContext(repository.dispatcher ?: Dispatchers.IO) { repository.getSummary() }
            when (apiResult) {
                is ApiSuccess -> state.update { it.copy(loading = false, summary = apiResult.value) }
                is Failure -> state.update { it.copy(loading = false, message = apiResult.error.message) }
            }
        }
    }

    suspend fun applyCode(uiState: ReferralsUiState) {
        val apiResult = withContext(repository.dispatcher ?: Dispatchers.IO) {
            repository.applyReferralCode(uiState.enteredCode)
        }
        when (apiResult) {
            is ApiSuccess -> {
                state.update { it.copy(applying = false, enteredCode = "", message = apiResult.value) }
                // loadSummary launches its own coroutine, so applyCode returns before the
                // refreshed summary arrives.
                loadSummary()
            }
            is Failure -> state.update { it.copy(applying = false, message = apiResult.error.message) }
        }
    }
}
