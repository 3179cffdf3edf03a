/*
 * Browses every service type in MdnsDiscovery.serviceTypes at once for a fixed window, with one
 * results map shared by all listeners and their resolve threads. A multicast lock is taken first,
 * then listeners are registered per type, and the finally block stops each started listener and
 * releases the lock on every exit from the try, including timeout and cancellation. The printers
 * collected are then sorted by case-insensitive name and logged.
 */
package app.discovery

import android.net.nsd.NsdManager
import app.logexport.LogCategory
import app.models.Printer
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Run a single browse of the Wi-Fi for printer services, returning every
 * printer found within the timeout window, sorted by name.
 */
suspend fun mdnsBrowseCoroutine(owner: MdnsDiscovery): List<Printer> {
    // Without an NSD service nothing is browsed and no lock is taken.
    val nsd = owner.nsdManager ?: run {
        owner.logger.logWarn(LogCategory.DISCOVERY, "[mDNS] no NSD service on this device")
        return emptyList()
    }
    // Hold a multicast lock while browsing; it is released together with the listeners.
    @Suppress("TooGenericExceptionCaught")
    val lock = runCatching {
        // Not reference-counted, so the single release in stopAll frees it; any exception leaves
        // lock null and browsing goes on without it.
        owner.wifiManager?.createMulticastLock("exampleapp-mdns")?.apply {
            setReferenceCounted(false)
            acquire()
        }
    }.getOrNull()

    // Written concurrently by resolve threads; a later put under an existing key replaces the
    // earlier printer.
    val results = ConcurrentHashMap<String, Printer>()
    val activeListeners = mutableListOf<Pair<String, NsdManager.DiscoveryListener>>()

    fun stopAll() {
        activeListeners.forEach { (_, l) ->
            runCatching { nsd.stopServiceDiscovery(l) }
        }
        lock?.let { runCatching { it.release() } }
    }

    try {
        for (type in MdnsDiscovery.serviceTypes) {
            val listener = MdnsDiscoveryListener(owner, nsd, type, results)
            val started = runCatching { nsd.discoverServices(type, NsdManager.PROTOCOL_DNS_SD, listener) }
            if (started.isSuccess) {
                activeListeners += type to listener
            } else {
                owner.logger.logWarn(
                    LogCategory.DISCOVERY,
                    "[mDNS] browse refused for $type: ${started.exceptionOrNull()?.message}",
                )
            }
        }
        // Nothing started, so return empty; the finally still releases the lock.
        if (activeListeners.isEmpty()) {
            return emptyList()
        }
        // The delay never ends on its own, so this always waits the full 5,000 ms unless the
        // caller is cancelled.
        withTimeoutOrNull(5_000L) { discoveryDelayCoroutine() }
    } finally {
        stopAll()
    }

    val collected = results.values.sortedWith(SortComparator(0))
    owner.logger.logInfo(
        LogCategory.DISCOVERY,
        "[mDNS] browse finished",
        mapOf(
            "types" to activeListeners.size,
            "printers" to collected.size,
            "found" to collected.joinToString { "${it.name}@${it.ipAddress}:${it.port}" },
        ),
    )
    return collected
}
