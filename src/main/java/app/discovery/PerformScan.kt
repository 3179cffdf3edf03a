package app.discovery

import app.logexport.LogCategory
import printer.wifi.JoiningState
import kotlinx.coroutines.sync.withLock

// One scan pass: refuses fast without permission or with Wi-Fi off, serves the cache while a
// network join is in progress, and otherwise scans under the scanner's lock.
internal class PerformScan(
    private val scanner: WifiPrinterScanner,
    private val useCache: Boolean,
) {
    /**
     * This is the scanner's shared lock, so concurrent PerformScan calls scan one after another.
     */
    private val mutex = scanner.lock

    suspend operator fun invoke(): ScanOutcome {
        // Permission is checked before Wi-Fi state, so with both missing PERMISSION is reported.
        if (!scanner.networkManager.hasPermissions()) {
            scanner.logger.logWarn(LogCategory.DISCOVERY, "scan blocked: permission not granted")
            return ScanOutcome(emptyList(), emptyList(), ScanBlocker.PERMISSION, false)
        }
        if (!scanner.networkManager.isWifiOn()) {
            scanner.logger.logWarn(LogCategory.DISCOVERY, "scan blocked: Wi-Fi is off")
            return ScanOutcome(emptyList(), emptyList(), ScanBlocker.WIFI_OFF, false)
        }
        // While a network join is in progress, serve the cached scan instead of scanning.
        if (scanner.networkManager.events.value is JoiningState.Joining) {
            scanner.logger.logDebug(
                LogCategory.DISCOVERY,
                "scan deferred: a join is in progress, serving the cache",
            )
            val cached = scanner.lastScan
            // With no cached scan, an empty list is served and marked not fresh.
            return scanner.performScan(cached?.results ?: emptyList(), cached?.fresh ?: false)
        }
        // The lock covers only scanNetworks. performScan runs after it is released.
        val (results, inFlight) = mutex.withLock {
            scanner.scanNetworks(useCache)
        }
        return scanner.performScan(results, inFlight)
    }
}
