/*
 * Marks the printer state busy, calls the account deletion API, and on failure clears busy and
 * shows the error's message.
 */
package account.ui

import app.error.ApiSuccess
import app.error.Failure
import kotlinx.coroutines.flow.update

internal suspend fun AccountViewModel.loadAuthJob() {
        printerState.update { state -> state.copy(busy = true) }
        when (val result = authRepository.deleteAccount()) {
            is ApiSuccess<*> -> busy.value = true
            is Failure -> printerState.update { state ->
                state.copy(busy = false, message = result.error.message)
            }
        }
    }
