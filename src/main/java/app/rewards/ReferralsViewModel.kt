package app.rewards

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutine.CoroutineUtils
import app.error.ApiResult
import app.error.ApiSuccess
import app.error.Failure
import app.flow.MutableStateFlow
import app.flow.ReadOnlyStateFlow
import app.flow.StateFlowFactory
import app.models.ReferralSummary
import app.printing.ApplyReferralCodeCoroutine
import app.printing.PrintAuthDeps
import app.printing.ReferralSummaryLoader
import app.printing.TopUpRepository
import app.support.chat.StateCollector

class ReferralsViewModel(
    val repository: PrintAuthDeps,
    val pointsRepository: TopUpRepository
) : ViewModel() {

    val _uiState: MutableStateFlow<ReferralsUiState> =
        StateFlowFactory.mutableStateFlow(ReferralsUiState(true, ReferralSummary.EMPTY, 0, false, "", null))
    val uiStateLiveData: ReadOnlyStateFlow<ReferralsUiState> = ReadOnlyStateFlow(_uiState)

    init {
        // The summary load, the points collection and the points refresh run as separate
        // coroutines in viewModelScope.
        loadSummary()

        CoroutineUtils.launch(viewModelScope) {
            (pointsRepository.points.flow as MutableStateFlow<*>).collect(StateCollector(this@ReferralsViewModel, 14))
        }

        CoroutineUtils.launch(viewModelScope) {
            pointsRepository.refresh()
        }
    }

    private fun loadSummary() {
        CoroutineUtils.launch(viewModelScope) {
            // Retry until the state is swapped atomically
            do {
                val value = _uiState.value
            } while (!_uiState.compareAndSet(value, value.copy(loading = true)))

            val apiResult = CoroutineUtils.withContext(
                repository.dispatcher,
                ReferralSummaryLoader(repository, null)
            ) as ApiResult
            when (apiResult) {
                is ApiSuccess -> {
                    do {
                        val value = _uiState.value
                    } while (!_uiState.compareAndSet(
                            value,
                            value.copy(loading = false, summary = apiResult.data as ReferralSummary)
                        )
                    )
                }
                is Failure -> {
                    // The previous summary is kept; only loading and message change.
                    do {
                        val value = _uiState.value
                    } while (!_uiState.compareAndSet(
                            value,
                            value.copy(loading = false, message = apiResult.error.getError())
                        )
                    )
                }
            }
        }
    }

    /**
     * The code comes from the passed snapshot, not the current state. Applying is cleared on both
     * outcomes but never set here.
     */
    suspend fun applyCode(uiState: ReferralsUiState) {
        val apiResult = CoroutineUtils.withContext(
            repository.dispatcher,
            ApplyReferralCodeCoroutine(repository, null, uiState.enteredCode)
        ) as ApiResult
        when (apiResult) {
            is ApiSuccess -> {
                do {
                    val value = _uiState.value
                } while (!_uiState.compareAndSet(
                        value,
                        value.copy(applying = false, enteredCode = "", message = apiResult.data as String)
                    )
                )
                // This launches a new load and returns without waiting; loading goes back to true
                // until that load finishes.
                loadSummary()
            }
            is Failure -> {
                // The entered code is kept on failure, whereas success clears it.
                do {
                    val value = _uiState.value
                } while (!_uiState.compareAndSet(
                        value,
                        value.copy(applying = false, message = apiResult.error.getError())
                    )
                )
            }
        }
    }
}
