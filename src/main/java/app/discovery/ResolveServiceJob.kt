/*
 * Each job resolves one browsed advertisement, keeps its first IPv4 address, and turns the port
 * and TXT record into a Printer in a map shared by all jobs. The resolve runs inside
 * discovery.mutex, so jobs sharing one MdnsDiscovery resolve one at a time, and each can hold the
 * lock for up to the 4 s timeout.
 */
package app.discovery

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import app.logexport.LogCategory
import app.models.DiscoverySource
import app.models.Printer
import app.models.PrinterState
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.sync.withLock

// Resolves one mDNS advertisement under the discovery lock and adds the printer to [results],
// keyed by host:port; the first hit per host:port is kept.
internal class ResolveServiceJob(
    private val discovery: MdnsDiscovery,
    private val nsdManager: NsdManager,
    private val serviceInfo: NsdServiceInfo,
    private val results: ConcurrentHashMap<String, Printer>,
    private val serviceType: String,
) {
    suspend fun run() {
        val logger = discovery.logger
        discovery.mutex.withLock {
            // withLock is inline, so this return leaves run() and releases the lock; a refused,
            // failed or timed-out resolve adds nothing.
            val info = discovery.resolveService(nsdManager, serviceInfo) ?: return
            val ip = discovery.firstIpv4Address(info) ?: run {
                // No IPv4 address: skip the entry, but log its name.
                logger.logWarn(
                    LogCategory.DISCOVERY,
                    "[mDNS] resolved with no usable IPv4 address",
                    mapOf("name" to info.serviceName),
                )
                return
            }
            val port = info.port.takeIf { it > 0 } ?: 631
            // TXT values are raw bytes and may be null.
            val txt = info.attributes ?: emptyMap()
            // A key with no value becomes "" rather than being absent. A bare Color key therefore
            // does not read as "T" and makes supportsColor false, whereas a record with no Color
            // key at all defaults to true.
            val t = txt.mapValues { it.value?.toString(Charsets.UTF_8).orEmpty() }
            val hostPort = "$ip:$port"
            // putIfAbsent keeps whichever job gets here first, so two service types that resolve
            // to the same host and port give one entry.
            results.putIfAbsent(
                hostPort,
                Printer(
                    id = "net:$hostPort",
                    name = MdnsDiscovery.printerName(info.serviceName, t),
                    source = DiscoverySource.NETWORK_DISCOVERY,
                    status = PrinterState.IDLE,
                    ipAddress = ip, port = port,
                    model = t["ty"] ?: t["product"]?.trim('(', ')'),
                    manufacturer = MdnsDiscovery.manufacturers.firstOrNull {
                        (info.serviceName + " " + t["ty"].orEmpty()).contains(it, ignoreCase = true)
                    },
                    location = t["note"]?.takeIf(String::isNotBlank),
                    supportsColor = t["Color"]?.equals("T", true) ?: true,
                    supportsDuplex = t["Duplex"]?.equals("T", true) ?: false,
                    documentFormats = t["pdl"]?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList(),
                ),
            )
            // One line per resolved printer.
            logger.logInfo(
                LogCategory.DISCOVERY,
                "[mDNS] printer resolved",
                mapOf(
                    "name" to info.serviceName,
                    "address" to hostPort,
                    "type" to serviceType,
                ),
            )
        }
    }
}
