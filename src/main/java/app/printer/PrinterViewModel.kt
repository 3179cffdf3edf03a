package app.printer

import app.discovery.MdnsDiscovery
import app.discovery.WifiPrinterScanner
import app.models.Printer
import app.printing.PrinterRepository
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import printer.wifi.PrinterWifiJoiner

class PrinterViewModel(
    context: Context,
    internal val scanner: WifiPrinterScanner,
    internal val networkDiscovery: MdnsDiscovery,
    internal val networkManager: PrinterWifiJoiner,
    internal val printerRepository: PrinterRepository,
) : ViewModel() {

    internal val appContext: Context = context.applicationContext

    /**
     * The initial state holds no printers until the first discovery has finished.
     */
    internal val uiState = MutableStateFlow(NearbyPrintersUiState())
    val uiStateFlow: StateFlow<NearbyPrintersUiState> = uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // The stored connected printer decides which entry is shown as connected.
            printerRepository.connectedPrinter.collect { printer ->
                uiState.update { it.copy(connectedPrinterId = printer?.id) }
            }
        }
        refresh(false)
    }

    /** Merges the registry, the Wi-Fi scan and mDNS into the nearby list. */
    fun refresh(forceRefresh: Boolean) {
        viewModelScope.launch { DiscoverPrintersAction(this@PrinterViewModel, forceRefresh)(this) }
    }

    /** Chooses [printer]; choosing the connected printer again disconnects it. */
    fun connect(printer: Printer) {
        viewModelScope.launch { ConnectPrinterAction(this@PrinterViewModel, printer)() }
    }

    fun clearSelection() {
        uiState.update { it.copy(selection = null) }
    }

    fun clearMessage() {
        uiState.update { it.copy(message = null) }
    }

    fun dismissWifiDialog() {
        uiState.update { it.copy(showWifiDialog = false) }
    }

    fun setSearchQuery(value: String) {
        uiState.update { it.copy(query = value) }
    }

    /**
     * The next discovery overwrites the flag.
     */
    fun setScanning(scanning: Boolean) {
        uiState.update { it.copy(scanning = scanning) }
    }
}
