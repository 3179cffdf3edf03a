/*
 * Removes temporary print files, then stores fresh storage usage together with a confirmation
 * message.
 */
package account.ui

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun AccountViewModel.deleteTempFilesJob() {
        // Cleaning runs first so that the usage read below already reflects the deleted files.
        withContext(repository.coroutineContext) { repository.cleanTemporaryPrintFiles() }
        printerState.update { state ->
            val storage = withContext(repository.coroutineContext) { repository.collectStorageUsage() }
            state.copy(storage = storage, message = "Temporary files deleted.")
        }
    }
