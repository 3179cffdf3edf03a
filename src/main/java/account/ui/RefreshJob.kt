/*
 * Syncs the profile on the repository's coroutine context and changes no UI state itself.
 */
package account.ui

import kotlinx.coroutines.withContext

internal suspend fun AccountViewModel.refreshJob() {
        withContext(repository.coroutineContext) { repository.syncProfile() }
    }
