package app.discovery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Build
import app.logexport.AppLog
import app.logexport.LogCategory
import app.logexport.Logger2
import app.models.DiscoverySource
import app.models.NetworkSecurity
import app.models.Printer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import printer.wifi.PrinterWifiJoiner
import kotlin.coroutines.resume

/**
 * finds printers that broadcast as wifi access points.
 *
 * always returns the wifi networks found alongside the printer
 * guesses they match, so callers can explain an empty result.
 */
class WifiPrinterScanner(
    private val context: Context,
    internal val networkManager: PrinterWifiJoiner,
    internal val logger: Logger2,
    internal val scope: CoroutineDispatcher
) {
    /** @param forceRefresh skip the cached result; the rescan budget
     *  still applies
     * */
    suspend fun scan(forceRefresh: Boolean = false): ScanOutcome {
        // serialize concurrent scans at the scanner level. a
        // concurrent caller waits and may reuse the freshly
        // populated cache instead of starting another scan
        lock.withLock {
            // performScan also runs under the lock.
            val (networks, brief) = scanNetworks(forceRefresh)
            return performScan(networks, brief)
        }
    }

    private val wifiManager: WifiManager =
        context.applicationContext.getSystemService(WifiManager::class.java)!!

    // mutex over the cache and the throttle bookkeeping, held for
    // the whole rescan
    internal val lock = Mutex()

    // wall-clock times of the rescans issued in the last two minutes
    private val scanTimestamps = ArrayDeque<Long>()

    internal fun performScan(networks: List<ScanResult>, fresh: Boolean): ScanOutcome {
        val allSsids = networks
            .mapNotNull { extractSsid(it) }
            .distinct()

        val sortComparator = SortComparator(1)
        val candidates = networks
            .mapNotNull { result ->
                val rawSsid = extractSsid(result) ?: return@mapNotNull null
                if (!printerNamePattern.containsMatchIn(rawSsid)) return@mapNotNull null
                val id = "wifi:$rawSsid"
                // "DIRECT-7A-OfficeJet" becomes "OfficeJet". An ssid that is only the prefix keeps
                // the raw ssid as its name.
                val name = rawSsid
                    .replace(directPrefixPattern, "")
                    .trim()
                    .ifEmpty { rawSsid }
                val capabilities = result.capabilities ?: ""
                // e.g. "[WPA2-PSK-CCMP]" gives WPA, "[WEP]" gives WEP, "[ESS]" gives OPEN. WEP is
                // only checked when no WPA, PSK or SAE token is present.
                val security =
                    if (!capabilities.contains("WPA", ignoreCase = true) &&
                        !capabilities.contains("PSK", ignoreCase = true) &&
                        !capabilities.contains("SAE", ignoreCase = true)
                    ) {
                        if (capabilities.contains("WEP", ignoreCase = true)) NetworkSecurity.WEP else NetworkSecurity.OPEN
                    } else {
                        NetworkSecurity.WPA
                    }
                Printer(
                    id = id,
                    name = name,
                    source = DiscoverySource.WIFI_DIRECT,
                    ssid = rawSsid,
                    security = security,
                    manufacturer = brandNames.firstOrNull { rawSsid.contains(it, ignoreCase = true) },
                    signalStrength = result.level
                )
            }
        val hits = candidates.sortedWith(sortComparator)
            .distinctBy { it.ssid }
        val blocker = when {
            hits.isNotEmpty() -> null
            // from sdk 33 on, wifi scans no longer depend on
            // location services
            Build.VERSION.SDK_INT >= 33 -> ScanBlocker.NO_PRINTERS
            // before that, location services being off can explain
            // an empty result; a failing probe counts as off
            else -> runCatching {
                val manager = context.getSystemService(LocationManager::class.java)
                // a missing location manager counts as services off.
                manager != null && if (Build.VERSION.SDK_INT >= 28)
                    manager.isLocationEnabled
                else manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ||
                    manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            }.getOrDefault(false).let { locationServicesOn ->
                if (locationServicesOn) ScanBlocker.NO_PRINTERS else ScanBlocker.LOCATION_SERVICES_OFF
            }
        }
        AppLog.info(
            logger,
            LogCategory.DISCOVERY, "scan complete",
            mapOf("networks" to allSsids.size, "printers" to hits.size, "blocker" to blocker, "fresh" to fresh)
        )
        return ScanOutcome(hits, allSsids, blocker, fresh = fresh)
    }

    /** returns the nearby networks and whether they came from a scan
     *  that just completed.
     *
     *  a scan younger than 20 s is served from the cache unless
     *  [forceRefresh] is set. otherwise a rescan is requested, at
     *  most three within two minutes; when the budget is used up or
     *  the rescan yields nothing, the platform's last scan is read.
     */
    internal suspend fun scanNetworks(forceRefresh: Boolean): Pair<List<ScanResult>, Boolean> {
        val now = System.currentTimeMillis()
        lastScan?.let { existing ->
            if (!forceRefresh &&
                now - existing.at < 20_000L) {
                // the stored fresh flag is returned as is, so a result cached from a completed
                // rescan still reports fresh on reuse within the 20 s.
                return existing.results to existing.fresh
            }
        }
        // drop rescans older than two minutes from the budget
        val budgetCutoff = System.currentTimeMillis() - 120_000L
        // with rescans at 0 s, 30 s and 60 s, a call at 90 s finds three and reads the platform's
        // last scan; at 125 s the first has aged out and a rescan is allowed again.
        while (scanTimestamps.isNotEmpty() && scanTimestamps.first() < budgetCutoff) {
            scanTimestamps.removeFirst()
        }
        val recentCount = scanTimestamps.size
        val performed = if (recentCount >= 3) {
            AppLog.warn(
                logger,
                LogCategory.DISCOVERY, "rescan budget exhausted, reading the platform's last scan"
            )
            null
        } else {
            // the rescan is counted even if the wait times out
            scanTimestamps.addLast(now)
            // null here means a timeout; a null from the exhausted budget also leads to reading
            // the platform's last scan.
            withTimeoutOrNull(12_000L) {
                // wait for the platform to deliver the results of a
                // fresh scan
                suspendCancellableCoroutine<List<ScanResult>> { continuation ->
                    val receiver = object : BroadcastReceiver() {
                        override fun onReceive(receiverContext: Context, intent: Intent) {
                            // the receiver is one-shot. It may already be unregistered by
                            // cancellation, so a failure here is ignored.
                            runCatching { context.unregisterReceiver(this) }
                            // only the first of the broadcast, the timeout and a failed start may
                            // resume; a broadcast that arrives after the 12 s timeout does
                            // nothing.
                            if (continuation.isActive) {
                                continuation.resume(
                                    runCatching { wifiManager.scanResults }.getOrDefault(emptyList())
                                )
                            }
                        }
                    }
                    context.registerReceiver(receiver, IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
                    continuation.invokeOnCancellation { runCatching { context.unregisterReceiver(receiver) } }
                    @Suppress("DEPRECATION")
                    val started = wifiManager.startScan()
                    logger.logDebug(LogCategory.DISCOVERY, "startScan issued", mapOf("accepted" to started))
                    // a refused start resumes at once with an empty list, which counts as no
                    // rescan below.
                    if (!started && continuation.isActive) {
                        runCatching { context.unregisterReceiver(receiver) }
                        continuation.resume(emptyList())
                    }
                }
            }
        }
        // an empty rescan counts as no rescan: read the platform's
        // last scan instead
        val results =
            performed?.takeIf { it.isNotEmpty() } ?: runCatching { wifiManager.scanResults }.getOrDefault(emptyList())
        // fresh only when the rescan itself delivered networks, not when the platform's last scan
        // filled in.
        val isFreshScan = !performed.isNullOrEmpty()
        // an empty result only replaces the cache once that is 90 s old
        if (results.isNotEmpty() || lastScan == null || now - lastScan!!.at >= 90_000L) {
            lastScan = CachedScan(now, results, isFreshScan)
        }
        // this may be the older cached list with its own fresh flag rather than the results just
        // read.
        return lastScan?.results.orEmpty() to (lastScan?.fresh ?: false)
    }

    /** the ssid of a scan result, or null when it is missing or blank */
    @Suppress("DEPRECATION")
    private fun extractSsid(result: ScanResult): String? {
        val raw = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            result.wifiSsid?.toString()?.trim('"')
        else result.SSID
        return raw?.trim('"')?.ifBlank { null }
    }
    companion object {
        // ssid fragments that suggest a printer's own access point
        val printerNamePattern: Regex =
            Regex(
                """^DIRECT-|print|pantum|xerox|canon|epson|brother|samsung|""" +
                    """ricoh|kyocera|lexmark|sharp|konica|minolta|oki|\bhp\b|hp[-_]|""" +
                    """laserjet|officejet|deskjet|envy|ecotank|workforce|pixma|""" +
                    """imageclass|maxify|setup""",
                RegexOption.IGNORE_CASE
            )

        /** the wifi direct prefix, stripped from the display name */
        val directPrefixPattern: Regex = Regex("""^DIRECT-[^-]{1,4}-""")

        // brands matched case-insensitively against the ssid to fill
        // in the manufacturer
        val brandNames = listOf(
            "HP", "Canon", "Epson", "Brother", "Pantum", "Xerox", "Samsung",
            "Ricoh", "Kyocera", "Lexmark", "Sharp", "Konica", "OKI", "Dell"
        )
    }

    /** most recent scan result. [fresh] records whether the list came
     *  from a just-completed platform scan (vs the platform's last scan)
     * */
    internal data class CachedScan(val at: Long, val results: List<ScanResult>, val fresh: Boolean)

    internal var lastScan: CachedScan? = null
}
