/*
 * Finds a printer address on the leased network by trying candidates in a fixed order and
 * returning the first one that answers an IPP probe, or null. It tries the saved address first,
 * then the local subnet's .1 gateway, then two fixed Wi-Fi Direct addresses, and last a sweep of
 * the /24 subnet on the injected coroutine context. Every probe uses the lease's socket factory.
 * The gateway and the sweep both depend on the lease reporting an IPv4 address.
 */
package app.discovery2

import app.ipp.IppProbe
import app.logexport.AppLog
import app.logexport.LogCategory
import app.logexport.Logger2
import app.models.PrinterTarget
import printer.wifi.NetworkLease
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class PrinterLocator(internal val ippClient: IppProbe, private val logger: Logger2, private val scope: CoroutineContext) {
    suspend fun locate(target: PrinterTarget, lease: NetworkLease, tag: String): String? {
        val socket = lease.socketFactory
        // Strategy 1: a saved current address
        target.ipAddress?.takeIf { it.isNotBlank() }?.let { ip ->
            // The port the printer's QR payload or registry entry names is tried first.
            ippClient.portHints[ip] = target.port
            logger.logDebug(LogCategory.DISCOVERY, "trying the registered address", mapOf("ip" to ip), tag)
            // A successful probe here returns before the code waits for the lease's IPv4 address.
            if (ippClient.probePrinter(ip, socket, tag = tag)) return ip
            AppLog.warn(logger, LogCategory.DISCOVERY, "the registered address did not answer; falling through", mapOf("ip" to ip), tag = tag)
        }
        // A null address skips the gateway and the sweep, but the two fixed Wi-Fi Direct addresses
        // are still probed.
        val localIp = lease.awaitIpv4Address(6_000L)
        if (localIp == null) AppLog.warn(logger, LogCategory.DISCOVERY, "no IPv4 address on the printer network; the gateway and sweep cannot be derived", tag = tag)
        // Strategy 2: the .1 gateway of the local subnet
        val gateway = localIp?.let { Regex("""^(\d{1,3}\.\d{1,3}\.\d{1,3})\.\d{1,3}$""").find(it)?.groupValues?.get(1)?.let { p -> "$p.1" } }
        if (gateway != null) {
            logger.logDebug(LogCategory.DISCOVERY, "trying the gateway", mapOf("ip" to gateway), tag)
            if (ippClient.probePrinter(gateway, socket, 2, tag = tag)) return gateway
        }
        // Strategy 3: standard Wi-Fi Direct addresses
        if (ippClient.probePrinter("192.168.49.1", socket, 2, tag = tag)) {
            AppLog.info(logger, LogCategory.DISCOVERY, "found printer at standard Wi-Fi Direct IP 192.168.49.1", tag = tag)
            return "192.168.49.1"
        }
        if (ippClient.probePrinter("192.168.223.1", socket, 2, tag = tag)) {
            AppLog.info(logger, LogCategory.DISCOVERY, "found printer at the HP Wi-Fi Direct IP 192.168.223.1", tag = tag)
            return "192.168.223.1"
        }
        // Strategy 4: a subnet sweep in batches of 24 hosts; each batch's candidates are then probed one by one
        val local = localIp ?: return null
        return withContext(scope) {
            val match = Regex("""^(\d{1,3}\.\d{1,3}\.\d{1,3})\.(\d{1,3})$""").find(local) ?: return@withContext null
            // The second capture is this device's host number, such as 37 in 192.168.5.37.
            val prefix = match.groupValues[1]; val own = match.groupValues[2].toInt()
            logger.logInfo(LogCategory.DISCOVERY, "sweeping the subnet for a printer", mapOf("subnet" to "$prefix.0/24"), tag)
            // Leaves out this device's own host and .1, which was already tried as the gateway.
            // With own host 37 this leaves 252 hosts, which makes 11 batches: ten of 24 and one of
            // 12.
            val hosts = (1..254).filter { it != own && it != 1 }
            for (batch in hosts.chunked(24)) {
                // coroutineScope waits for every probe in a batch, so hosts within a batch are
                // probed concurrently while batches run one after another. mapNotNull keeps the
                // hosts that answered, in the batch's host order.
                val candidates = coroutineScope {
                    batch.map { host -> async { host.let { "$prefix.$it" }.takeIf { ippClient.probePrinter(it, socket) } } }
                        .mapNotNull { it.await() }
                }
                for (candidate in candidates) {
                    // Each candidate from the first pass is probed again with 1 as the third
                    // argument, and the first one that passes ends the sweep.
                    if (ippClient.probePrinter(candidate, socket, 1, tag = tag)) {
                        logger.logInfo(LogCategory.DISCOVERY, "printer found by sweep", mapOf("ip" to candidate), tag)
                        return@withContext candidate
                    }
                }
            }
            // Reached only when no batch produced a candidate that passed the second probe.
            AppLog.warn(logger, LogCategory.DISCOVERY, "subnet sweep found no printer", tag = tag); null
        }
    }
}
