package printer.wifi

import android.net.ConnectivityManager
import android.net.Network
import app.logexport.LogCategory
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Callback for one `requestNetwork` attempt. [continuation] is resumed a
 * single time: with the network and this callback once it is available, or
 * with null once it is lost or unavailable.
 */
 class WifiNetworkCallback2(
        val connector: PrinterWifiJoiner,
        val ssid: String,
        val tag: String,
        val connected: AtomicBoolean,
        val continuation: CancellableContinuation<Pair<Network, WifiNetworkCallback2>?>,
    ) : ConnectivityManager.NetworkCallback() 
    {
    override fun onAvailable(network: Network) {
        connector.logger.logDebug(
            LogCategory.WIFI, "network available", mapOf("ssid" to ssid),
            tag,
        )
        // The shared flag lets only the first of onAvailable, onLost, onUnavailable or a failed
        // request resume the continuation. The later ones find it set and return, because a second
        // resume would throw.
        if (!connected.compareAndSet(false, true)) return
        // This path does not unregister, so the callback stays registered and is handed to the
        // caller with the network.
        continuation.resume(Pair(network, this))
    }

    override fun onLost(network: Network) {
        connector.logger.logWarn(
            LogCategory.WIFI, "network lost",
            mapOf("ssid" to ssid), tag = tag,
        )
        // When the network of the current connection is lost, run its
        // pending actions a single time; a failing action doesn't stop
        // the rest.
        val cur = connector.currentConnection
        // Only a loss of the current connection's own network counts. Its lost flag means a
        // repeated loss never runs the actions twice.
        if (cur != null && cur.network == network && cur.lost.compareAndSet(false, true)) {
            // The copy is taken under the lock, so the actions run without holding it.
            val actions = synchronized(cur.pendingActions) { cur.pendingActions.toList() }
            for (action in actions) {
                runCatching { action.invoke() }
            }
        }
        // The network is gone: stop listening and resolve with null.
        if (!connected.compareAndSet(false, true)) return
        // The unregister can fail without stopping the resume below.
        runCatching { connector.connectivityManager.unregisterNetworkCallback(this) }
        continuation.resume(null)
    }

    override fun onUnavailable() {
        // The request failed: stop listening and resolve with null.
        connector.logger.logWarn(
            LogCategory.WIFI,
            "network unavailable — the printer's SSID was not found or the request was dismissed",
            mapOf("ssid" to ssid), tag = tag,
        )
        if (!connected.compareAndSet(false, true)) return
        runCatching { connector.connectivityManager.unregisterNetworkCallback(this) }
        continuation.resume(null)
    }
}
