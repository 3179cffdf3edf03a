/*
 * Renames a printer through the repository on its coroutine context and posts no message.
 */
package account.ui

import kotlinx.coroutines.withContext

internal suspend fun AccountViewModel.renameAccountJob(name: String, newName: String) {
            withContext(repository.coroutineContext) { repository.renamePrinter(name, newName) }
        }
