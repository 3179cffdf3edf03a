/*
 * Clears print history, then recomputes storage usage and posts a confirmation in a single state
 * update.
 */
package account.ui

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun AccountViewModel.deleteDocumentsJob() {
        withContext(repository.coroutineContext) { repository.clearPrintHistory() }
        printerState.update { state ->
            val storage = withContext(repository.coroutineContext) { repository.collectStorageUsage() }
            state.copy(storage = storage, message = "All documents deleted.")
        }
    }
