/*
 * Suspending continuation that clears the app cache on the repository's coroutine context, then
 * writes a confirmation message and freshly collected storage usage into the view model's printer
 * state.
 */
package account.ui

import app.printing.ProfileRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

// Clears the app cache, then reloads the storage usage into the profile state.
internal class ClearCacheContinuation(private val viewModel: AccountViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel: AccountViewModel = this.viewModel
        val repository = viewModel.repository
        withContext(repository.coroutineContext) { repository.clearAppCache() }
        // Storage is read after clearing, so the figures reflect the emptied cache; update may
        // rerun its lambda on contention, which would collect usage again.
        viewModel.printerState.update { current ->
            current.copy(
                message = "Cache cleared.",
                storage =
                    withContext(repository.coroutineContext) { repository.collectStorageUsage() },
            )
        }
        return
    }
}
