package app.printer

import app.discovery.MdnsDiscovery
import app.discovery.WifiPrinterScanner
import app.printing.PrinterRepository
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import printer.wifi.PrinterWifiJoiner

class PrinterViewModel(
    private val context: Context,
    private val scanner: WifiPrinterScanner,
    private val networkDiscovery: MdnsDiscovery,
    private val networkManager: PrinterWifiJoiner,
    private val printerRepository: PrinterRepository,
) : ViewModel() {

    /**
     * The positional arguments set the initial state before any scanner or discovery flow has
     * emitted.
     */
    private val uiState = MutableStateFlow(
        NearbyPrintersUiState(
            false, emptyList(), emptyList(), emptyList(), emptyList(), emptyList(),
            null, null, false, null, true, null, null, "", null, null,
        )
    )
    val uiStateFlow: StateFlow<NearbyPrintersUiState> = uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // Any emission from any of the five flows rebuilds the state, re-reading saved IPs and
            // the connected Wi-Fi each time.
            combine(
                scanner.printers,
                scanner.isScanning,
                scanner.error,
                networkDiscovery.services,
                networkDiscovery.isScanning,
            ) { wifiPrinters, isScanning, scanError, netServices, isNetScanning ->
                uiState.update { current ->
                    val savedIps = printerRepository.getSavedPrinterIps()
                    val connectedSsid = networkManager.getConnectedWifi()?.ssid
                    // False when no Wi-Fi is connected or it has no SSID.
                    val isConnectedToPrinterWifi = connectedSsid?.let {
                        networkManager.isPrinterNetwork(it)
                    } ?: false

                    val connectedPrinterName = if (isConnectedToPrinterWifi) {
                        // Only the first saved IP is matched. When no scanned printer has that IP
                        // the name is "Saved printer", and with no saved IPs it stays null.
                        savedIps.firstOrNull()?.let { ip ->
                            wifiPrinters.find { it.ip == ip }?.name ?: "Saved printer"
                        }
                    } else null

                    // A connection exists only when a printer name was resolved, and is then
                    // always marked verified.
                    val printerConnection = if (connectedPrinterName != null) {
                        PrinterConnection(
                            ssid = connectedSsid,
                            printerName = connectedPrinterName,
                            isVerified = true,
                            isPrinterNetwork = true,
                        )
                    } else null

                    // currentWifi stays null if it was null, and keeps its old value when no SSID
                    // is read.
                    current.copy(
                        wifiPrinters = wifiPrinters,
                        isScanning = isScanning,
                        scanError = scanError,
                        networkServices = netServices,
                        isNetworkScanning = isNetScanning,
                        currentWifi = current.currentWifi?.let { connectedSsid ?: it },
                        isOnPrinterNetwork = isConnectedToPrinterWifi,
                        connectedPrinter = printerConnection,
                        networkGroups = NearbyPrintersViewModel.groupInstances(netServices),
                    )
                }
            }.collect()
        }
    }

    fun clearSelection() {
        uiState.update { it.copy(selection = null) }
    }

    fun setSearchQuery(value: String) {
        uiState.update { it.copy(searchQuery = value) }
    }

    /**
     * The next emission from the scanner or discovery flows overwrites both flags.
     */
    fun setScanning(scanning: Boolean) {
        viewModelScope.launch {
            uiState.update { it.copy(isScanning = scanning, isNetworkScanning = scanning) }
        }
    }
}
