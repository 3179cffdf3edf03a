/*
 * Registers a callback for the request and suspends until it resolves with a network or null. The
 * shared connected flag lets only the first callback event or a failed registration resume the
 * continuation, and cancellation unregisters the callback.
 */
package printer.wifi

import android.net.Network
import android.net.NetworkRequest
import app.logexport.LogCategory
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun requestNetwork(
    connector: PrinterWifiJoiner,
    request: NetworkRequest,
    ssid: String,
    tag: String,
): Pair<Network, WifiNetworkCallback2>? = suspendCancellableCoroutine { continuation ->
    val connected = AtomicBoolean(false)
    val callback = WifiNetworkCallback2(
        connector = connector,
        ssid = ssid,
        tag = tag,
        connected = connected,
        continuation = continuation,
    )
    continuation.invokeOnCancellation {
        // Caller timed out or was cancelled - unregister the callback.
        runCatching { connector.connectivityManager.unregisterNetworkCallback(callback) }
    }
    runCatching {
        connector.connectivityManager.requestNetwork(request, callback)
    }.onFailure { error ->
        // The request could not be made: log it and resolve with null.
        connector.logger.logError(
            LogCategory.WIFI, "requestNetwork threw",
            mapOf("ssid" to ssid),
            error,
            tag,
        )
        // Resumes only if no callback event has resumed already, since a continuation may be
        // resumed just once.
        if (connected.compareAndSet(false, true)) {
            continuation.resume(null)
        }
    }
}
