/*
 * Reports when the target Wi-Fi network becomes available. For each available network, onAvailable
 * checks the current connection info against the target network id, or else against the SSID. On
 * the first match it claims the shared matched flag, unregisters itself and resumes the
 * continuation with that Network.
 */
package printer.wifi

import android.net.ConnectivityManager
import android.net.Network
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class WifiNetworkCallback(
    private val matched: AtomicBoolean,
    private val continuation: CancellableContinuation<Network?>,
    private val wifi: PrinterWifiJoiner,
    private val targetNetworkId: Int,
    private val ssid: String
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        val wifi = wifi
        val ssid = ssid
        // Any exception while reading connection info counts as no match, so the wait continues
        // until the timeout.
        val matchesTarget = runCatching {
            val info = wifi.wifiManager.connectionInfo
            when {
                // Match by network id first
                info != null && info.networkId == targetNetworkId -> true
                // Otherwise compare the SSID, ignoring case
                else -> info?.ssid?.trim('"').equals(ssid, ignoreCase = true)
            }
        }.getOrDefault(false)
        if (matchesTarget && matched.compareAndSet(false, true)) {
            runCatching { wifi.connectivityManager.unregisterNetworkCallback(this) }
            continuation.resume(network)
        }
    }
}
