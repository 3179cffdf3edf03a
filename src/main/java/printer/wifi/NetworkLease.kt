/*
 * Holds a joined Network for as long as the caller uses it. Construction binds it through
 * joiner.bindToNetwork. The lease hands out the network's socket factory and polls for its IPv4
 * address. close runs once: it clears the process binding, runs the release hook, and drops itself
 * as joiner.currentConnection. Once lost is set, queued actions are no longer deferred.
 */
package printer.wifi

import android.net.Network
import app.logexport.AppLog
import app.logexport.LogCategory
import java.net.Inet4Address
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import javax.net.SocketFactory
import kotlinx.coroutines.delay

class NetworkLease(internal val joiner: PrinterWifiJoiner, val network: Network, val ssid: String?, hadInternet: Boolean, internal val tag: String?, releaser: (() -> Unit)?) : AutoCloseable {

    /**
     * getAndSet(null) in releaseRequest makes the hook run at most once, even if it is called both
     * directly and through close.
     */
    private val releaser = AtomicReference<(() -> Unit)?>(releaser)
    private val released = AtomicBoolean(false)
    val lost = AtomicBoolean(false)

    // Actions deferred until the lease's network is lost
    val pendingActions = ArrayList<() -> Unit>()

    init {
        joiner.bindToNetwork(network, tag)
    }

    // Runs `action` right away when the network is already lost, otherwise queues it
    fun runOrQueue(action: () -> Unit) {
        // Holding the list's lock makes the check of lost and the add happen together.
        synchronized(pendingActions) {
            if (lost.get()) {
                action()
            } else {
                pendingActions.add(action)
            }
        }
    }

    /**
     * Returns the first IPv4 address that is not link-local (169.254.x.x); it returns null when
     * link properties are missing or anything throws.
     */
    fun ipv4Address(): String? = try {
        joiner.connectivityManager.getLinkProperties(network)
            ?.linkAddresses
            ?.map { it.address }
            ?.filterIsInstance<Inet4Address>()
            ?.firstOrNull { !it.isLinkLocalAddress }
            ?.hostAddress
    } catch (cause: Throwable) {
        null
    }

    // Polls for the link's IPv4 address until the timeout passes or the lease
    // stops being active
    suspend fun awaitIpv4Address(timeoutMs: Long): String? {
        // For example, timeoutMs 1000 allows about four 250 ms polls; the loop also stops as soon
        // as the lease is released or lost.
        val deadline = System.currentTimeMillis() + timeoutMs
        while (true) {
            val address = ipv4Address()
            if (address != null) return address
            if (System.currentTimeMillis() >= deadline) return null
            if (!isActive) return null
            delay(250)
        }
    }

    val socketFactory: SocketFactory get() = network.socketFactory

    val isActive: Boolean get() = !released.get() && !lost.get()

    override fun close() {
        if (!released.compareAndSet(false, true)) return
        joiner.logger.logDebug(LogCategory.WIFI, "releasing the printer network lease", mapOf("ssid" to ssid), tag)
        // Passing null clears the process-wide network binding.
        runCatching { joiner.connectivityManager.bindProcessToNetwork(null) }
        releaseRequest()
        // The field is cleared only if it still points at this lease, so a newer lease is left
        // alone.
        if (joiner.currentConnection === this) joiner.currentConnection = null
    }

    fun releaseRequest() {
        val hook = releaser.getAndSet(null) ?: return
        runCatching { hook() }
            .onSuccess {
                AppLog.info(joiner.logger, LogCategory.WIFI, "network request released", tag = tag)
            }
            .onFailure {
                AppLog.error(joiner.logger, LogCategory.WIFI, "releasing the network request failed", throwable = it, tag = tag)
            }
    }
}
