/*
 * Records the chosen printer in the printer repository, saves it through the repository, then
 * posts a message confirming the connection.
 */
package account.ui

import app.models.SavedPrinter
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun AccountViewModel.connectJob(request: SavedPrinter) {
    val printer = request.printer
    printerRepository.upsertPrinter(printer)
    withContext(repository.coroutineContext) { repository.savePrinter(printer) }
    // A set nickname is used; a null nickname falls back to the printer's own name.
    val label = request.nickname ?: printer.name
    printerState.update { state -> state.copy(message = "$label connected.") }
}
