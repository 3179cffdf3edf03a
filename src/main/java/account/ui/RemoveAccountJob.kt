/*
 * Deletes a saved printer, disconnects it if it is the connected one, then posts a removal
 * message.
 */
package account.ui

import app.models.SavedPrinter
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun AccountViewModel.removeAccountJob(request: SavedPrinter) {
        val printer = request.printer
        // The removal runs before the check below, which compares against the current UI state
        // snapshot.
        withContext(repository.coroutineContext) { repository.removePrinter(printer.id) }
        // Disconnect when the removed printer is the one currently connected.
        if (uiState.value.connectedPrinterId == printer.id) printerRepository.upsertPrinter(null)
        // With a null nickname the printer name is used, so name "Office" gives "Office removed."
        val label = request.nickname ?: printer.name
        printerState.update { state -> state.copy(message = "$label removed.") }
    }
