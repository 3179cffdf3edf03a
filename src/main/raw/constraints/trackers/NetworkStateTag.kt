/*
 * Holds the network tracker's log tag and a ConnectivityManager extension that reads the active
 * network into a NetworkState snapshot.
 */
package constraints.trackers

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.work.Logger
import app.work.constraints.NetworkState

val NETWORK_STATE_TAG = Logger.tagWithPrefix("NetworkStateTracker")

val ConnectivityManager.activeNetworkState: NetworkState
    get() {
        val info = activeNetworkInfo
        val isConnected = info != null && info.isConnected

        // Validation comes from the active network's capabilities. A null network, missing
        // capabilities or a SecurityException all count as not validated, and the exception is
        // logged.
        val validated = try {
            val activeNetwork = activeNetwork
            val caps = getNetworkCapabilities(activeNetwork)
            caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) ?: false
        } catch (e: SecurityException) {
            Logger.get().error(NETWORK_STATE_TAG, "Unable to validate active network", e)
            false
        }

        return NetworkState(
            isConnected = isConnected,
            isValidated = validated,
            isMetered = isActiveNetworkMetered,
            isNotRoaming = info != null && !info.isRoaming
        )
    }
