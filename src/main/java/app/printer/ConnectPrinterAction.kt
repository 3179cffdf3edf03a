/*
 * Connects to a chosen printer or, if it is already the connected one, reports a disconnect and
 * clears the stored printer in the background. Otherwise it marks the printer as connecting and,
 * when it has a non-blank ssid, checks a forced scan for that network. It then saves the printer
 * through the repository and records the selection and whether the network was seen.
 */
package app.printer

import androidx.lifecycle.viewModelScope
import app.models.Printer
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ConnectPrinterAction(
    private val viewModel: PrinterViewModel,
    private val printer: Printer,
) {
    suspend operator fun invoke() {
        val uiState = viewModel.uiState
        if (uiState.value.connectedPrinterId == printer.id) {
            // Launched in viewModelScope rather than awaited, so the message update below does not
            // wait for the repository call.
            viewModel.viewModelScope.launch { RefreshPrinterAction(viewModel)() }
            uiState.update {
                it.copy(message = "Disconnected from ${printer.name}.")
            }
            return
        }

        uiState.update { it.copy(connectingTo = printer.id) }

        // Abort when a finished scan does not list the printer's network.
        val found = printer.ssid?.takeIf { it.isNotBlank() }?.let { target ->
            val outcome = viewModel.scanner.scan(forceRefresh = true)
            // Both names are compared ignoring case, surrounding spaces and quotes, so
            // "\"Office\"" matches "office ".
            val isFoundInScan = outcome.networks.any {
                it.trim().trim('"').equals(target.trim().trim('"'), ignoreCase = true)
            }

            // Only a missing network from a fresh scan returns before the printer is saved.
            if (isFoundInScan || !outcome.fresh) {
                // A non-fresh scan that misses the network still saves the printer, with found as
                // false.
                isFoundInScan
            } else {
                uiState.update {
                    it.copy(
                        connectingTo = null,
                        message = "\"${printer.name}\" is not turned on or Wi-Fi Direct is disabled. Please turn ON the printer and try again."
                    )
                }
                return
            }
        } ?: false

        viewModel.printerRepository.upsertPrinter(printer)

        uiState.update {
            it.copy(
                selection = PrinterSelection(printer.name, found),
                connectionVerified = found,
                connectingTo = null,
                message = null
            )
        }
    }
}
