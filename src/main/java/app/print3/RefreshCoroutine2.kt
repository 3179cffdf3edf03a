/*
 * Runs as a coroutine body that reloads the shared-links list into the view model's UI state. It
 * first marks the state as loading and clears any old error. It then suspends on the repository's
 * getShareLinks, and finally clears loading while storing either the returned links or the
 * failure's message. Each state change is a compare-and-set retry loop on a fresh copy, so fields
 * changed by other writers in the meantime are kept.
 */
package app.print3

import app.error.ApiSuccess
import app.error.Failure
import kotlinx.coroutines.CoroutineScope

class RefreshCoroutine2(val viewModel: SharedLinksViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.uiState
        while (true) {
            val stateValue = state.value
            if (state.compareAndSet(stateValue, stateValue.copy(loading = true, error = null))) {
                break
            }
        }
        // Loading stays true while this call suspends, and one of the branches below sets it back
        // to false.
        val result = viewModel.repository.getShareLinks()
        when (result) {
            is ApiSuccess -> {
                while (true) {
                    val stateValue = state.value
                    if (state.compareAndSet(stateValue, stateValue.copy(loading = false, links = result.value))) {
                        break
                    }
                }
            }

            is Failure -> {
                while (true) {
                    val stateValue = state.value
                    if (state.compareAndSet(
                            stateValue,
                            stateValue.copy(loading = false, error = result.error.message)
                        )
                    ) {
                        break
                    }
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
