/*
 * Recomputes storage usage on the repository's coroutine context and writes it into the printer
 * state, leaving the message and other fields as they are.
 */
package account.ui

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun AccountViewModel.clearMessageJob() {
        printerState.update { state ->
            val storage = withContext(repository.coroutineContext) { repository.collectStorageUsage() }
            state.copy(storage = storage)
        }
    }
