/*
 * Makes the chosen printer the default in the repository, then posts a message naming it by
 * nickname or, if none, by name.
 */
package account.ui

import app.models.SavedPrinter
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun AccountViewModel.setDefaultAccountJob(request: SavedPrinter) {
        val printer = request.printer
        withContext(repository.coroutineContext) { repository.setDefaultPrinter(printer.id) }
        val label = request.nickname ?: printer.name
        printerState.update { state -> state.copy(message = "$label is now the default.") }
    }
