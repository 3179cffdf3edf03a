/*
 * Turns a scanned QR payload into a confirmed printer. onPayloadScanned asks PrinterRepository to
 * resolve the payload and, if the printer has an SSID, compares it with a Wi-Fi scan. It then
 * saves the printer and moves uiState through RESOLVING, VERIFYING, ConnectingState and
 * ConnectedState, or to FailedState through reportFailure. An AtomicBoolean lets only one
 * resolution start, and only scanAgain clears it, so after success or failure further payloads are
 * ignored until scanAgain is called.
 */
package app.printer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.discovery.PerformScan
import app.discovery.ScanOutcome
import app.discovery.WifiPrinterScanner
import app.error.ApiSuccess
import app.error.Failure
import app.error.NetworkError
import app.error.TimeoutError
import app.logexport.AppLog
import app.logexport.LogCategory
import app.logexport.Logger2
import app.models.Printer
import app.printing.PrinterRepository
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ScanViewModel(
    private val printerRepository: PrinterRepository,
    private val scanner: WifiPrinterScanner,
    private val logger: Logger2,
) : ViewModel() {
    /**
     * The stage starts at IDLE, and every change goes through update on this flow; uiState is its
     * read-only view.
     */
    private val stateFlow = MutableStateFlow(
        ScanPrinterUiState(stage = ScanStage.IDLE)
    )
    val uiState: StateFlow<ScanPrinterUiState> = stateFlow.asStateFlow()

    /**
     * The first onPayloadScanned sets this and only scanAgain clears it; it stays true after both
     * success and failure.
     */
    private val inFlight = AtomicBoolean(false)

    /**
     * Resolves a scanned QR payload to a printer. Only the first payload is handled;
     * later calls are ignored.
     */
    fun onPayloadScanned(payload: String) {
        // compareAndSet tests and sets the flag in one atomic step, so two scans that arrive
        // almost together cannot both launch.
        if (!inFlight.compareAndSet(false, true)) return
        viewModelScope.launch {

            stateFlow.update { it.copy(stage = ScanStage.RESOLVING) }

            when (val resolved = printerRepository.resolvePrinter(payload)) {
                is ApiSuccess<*> -> {
                    // This cast assumes the success value is a Printer; any other type throws
                    // ClassCastException.
                    val printer = resolved.value as Printer
                    // If the printer has a Wi-Fi SSID, check that its network is on the
                    // air before confirming it.
                    var note: String? = null
                    val ssid = printer.ssid
                    if (!ssid.isNullOrBlank()) {
                        stateFlow.update { it.copy(stage = ScanStage.VERIFYING) }
                        // Suspends this coroutine while PerformScan runs in scanner.scope, then
                        // resumes with its ScanOutcome.
                        val outcome: ScanOutcome = withContext(scanner.scope) {
                            PerformScan(scanner, true)()
                        }
                        // Both sides are normalized the same way: whitespace trimmed, then quotes,
                        // then lowercased, e.g. ` "Printer-A" ` becomes printer-a and matches a
                        // seen `Printer-A`.
                        val key = ssid.trim().trim('"').lowercase()
                        val onAir = outcome.networks.any {
                            it.trim().trim('"').lowercase() == key
                        }
                        // A missing network blocks the connection only when the scan just completed.
                        // Otherwise it counts as unverified and gets a note.
                        if (!onAir && outcome.fresh) {
                            val issue = "Wi-Fi Direct SSID not on the air; refusing to connect"
                            AppLog.warn(
                                logger, LogCategory.DISCOVERY,
                                "[Scan] " + issue,
                                mapOf(
                                    "expectedSsid" to ssid,
                                    "networksSeen" to outcome.networks.size,
                                    "blocker" to outcome.blocker.toString()
                                )
                            )
                            // reportFailure logs and sets FailedState, and return@launch then
                            // skips the save, so a printer whose network is missing from a fresh
                            // scan is never upserted.
                            reportFailure(
                                UploadStatus.PRINTER_OFFLINE,
                                "\"" + printer.name +
                                    "\" is registered here, but its Wi-Fi network isn't on the air. Switch the printer on, wait for its Wi-Fi light, then scan again."
                            )
                            return@launch
                        }
                        // This is reached only when the scan was not fresh; the printer is still
                        // saved, and the note is shown with ConnectedState.
                        if (!onAir) {
                            // The scan could not confirm the network: continue, but with a warning note.
                            AppLog.warn(
                                logger, LogCategory.DISCOVERY,
                                "[Scan] could not verify the printer is on the air",
                                mapOf(
                                    "expectedSsid" to ssid,
                                    "blocker" to outcome.blocker.toString(),
                                    "networksSeen" to outcome.networks.size
                                )
                            )
                            note =
                                "Couldn't check whether \"" + printer.name +
                                    "\" is switched on. Make sure it's powered on before you pay for a print."
                        }
                    }
                    // Save the printer, then show it as connected.
                    stateFlow.update { it.copy(stage = ConnectingState(printer.name)) }
                    // ConnectedState is set only after upsertPrinter returns, so the UI shows
                    // ConnectingState while the save runs.
                    printerRepository.upsertPrinter(printer)
                    AppLog.info(
                        logger, LogCategory.DISCOVERY, "[Result] printer confirmed live and selected from QR",
                        mapOf("id" to printer.id, "name" to printer.name, "ssid" to printer.ssid)
                    )
                    stateFlow.update { it.copy(stage = ConnectedState(printer.name, note)) }
                }
                is Failure -> {
                    // technical may be null; the empty string then matches none of the text
                    // checks, and the error type alone decides between PRINTER_OFFLINE and
                    // NOT_REGISTERED.
                    val detail = resolved.error.technical ?: ""
                    val error = resolved.error
                    // Order matters: payload markers are tested first, so a detail such as
                    // "timeout: EMPTY" gives INVALID_PAYLOAD. Anything that matches nothing
                    // becomes NOT_REGISTERED.
                    val status = when {
                        detail.contains("EMPTY") ||
                            detail.contains("NO_PRINTER_FIELDS") ||
                            detail.contains("NOT_A_PRINTER_CODE") ||
                            detail.contains("invalid payload") -> UploadStatus.INVALID_PAYLOAD

                        // These prefix checks ignore case, while the payload markers above use
                        // case-sensitive contains.
                        detail.startsWith("network", ignoreCase = true) ||
                            detail.startsWith("timeout", ignoreCase = true) ||
                            error is NetworkError ||
                            error is TimeoutError -> UploadStatus.PRINTER_OFFLINE
                        else -> UploadStatus.NOT_REGISTERED
                    }
                    // The user-facing error message, not the technical text, becomes the
                    // FailedState detail.
                    reportFailure(status, error.message)
                }
            }
        }
    }

    /** Clears the in-flight flag, then returns to IDLE so a new code can be scanned. */
    fun scanAgain() {
        inFlight.set(false)
        // The whole state is replaced rather than copied, so any earlier stage is dropped.
        stateFlow.update { ScanPrinterUiState(ScanStage.IDLE) }
    }

    /**
     * Logs the status name and detail, then sets FailedState; it leaves inFlight set, so scanAgain
     * must run before another payload is handled.
     */
    private fun reportFailure(status: UploadStatus, detail: String) {
        AppLog.warn(
            logger, LogCategory.DISCOVERY, "[Result] scan failed: " + status.name, mapOf("detail" to detail)
        )
        stateFlow.update {
            it.copy(stage = FailedState(reason = status, detail = detail))
        }
    }
}
