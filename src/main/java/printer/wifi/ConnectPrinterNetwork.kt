/*
 * Joins a Wi-Fi network by SSID through saved WifiManager profiles. connect builds a
 * WifiConfiguration for the given security type, then adds it or updates an existing profile with
 * the same SSID. It enables that profile and waits up to timeoutMs for a WifiNetworkCallback to
 * report the matching Network. An AtomicBoolean shared with the callback makes sure the coroutine
 * resumes only once, whether by a match or by a failed join. On success it returns the Network
 * together with a restore lambda; on failure it calls restorePrevious itself and returns null.
 */
package printer.wifi

import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiConfiguration
import android.os.Build
import app.logexport.AppLog
import app.logexport.LogCategory
import app.models.NetworkSecurity
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

class ConnectPrinterNetwork(private val timeoutMs: Long, private val wifi: PrinterWifiJoiner, private val security: NetworkSecurity, private val ssid: String, private val tag: String, private val password: String?) {
    // Joins the printer network through WifiManager. Returns the network and a
    // hook that switches back to the previous network, or null on failure
    internal suspend fun connect(scope: CoroutineScope): Pair<Network, () -> Unit>? {
        // Surrounding whitespace and quotes are stripped, then quotes are added back, because
        // WifiConfiguration expects quoted ASCII SSIDs; for example, ' "Printer" ' gives label
        // Printer and quotedSsid "\"Printer\"".
        val label = ssid.trim().trim('"')
        val quotedSsid = "\"$label\""

        // Remember the network we're on so it can be restored
        val previousNetworkId = runCatching { wifi.wifiManager.connectionInfo?.networkId }.getOrNull() ?: -1

        // A printer already configured on this phone? Reuse its network id instead
        // of adding a second profile
        val existingNetworkId = runCatching {
            wifi.wifiManager.configuredNetworks?.firstOrNull { it.SSID == quotedSsid }?.networkId
        }.getOrNull()

        // WEP or WPA with an empty or null password falls back to an open (KeyMgmt.NONE) profile.
        val config = WifiConfiguration().apply {
            SSID = quotedSsid
            when (security) {
                NetworkSecurity.WEP -> if (password.isNullOrEmpty()) {
                    allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                } else {
                    allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                    allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)
                    allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED)
                    // Hex keys go in as they are; anything else is quoted as ASCII
                    wepKeys[0] = if (password.matches(Regex("^[0-9A-Fa-f]{10}$|^[0-9A-Fa-f]{26}$"))) {
                        password
                    } else {
                        "\"$password\""
                    }
                    wepTxKeyIndex = 0
                }
                NetworkSecurity.OPEN -> allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                else -> if (password.isNullOrEmpty()) {
                    allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                } else {
                    allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
                    preSharedKey = "\"$password\""
                }
            }
        }

        // Decides on restore whether the profile is removed (ours) or only disabled (already saved
        // on the phone).
        val addedByUs = existingNetworkId == null
        val networkId = if (existingNetworkId != null) {
            // Update the stored entry with the fresh credentials and use its id
            config.networkId = existingNetworkId
            // If updateNetwork throws or returns -1, the stored id is still used, so a failed
            // update falls back to the old credentials instead of aborting.
            runCatching { wifi.wifiManager.updateNetwork(config) }.getOrDefault(-1).takeIf { it != -1 } ?: existingNetworkId
        } else {
            runCatching { wifi.wifiManager.addNetwork(config) }.getOrDefault(-1)
        }
        // -1 is WifiManager's failure value for addNetwork; with an existing profile this branch
        // is not reached, because of the fallback above.
        if (networkId == -1) {
            AppLog.warn(
                wifi.logger,
                LogCategory.WIFI,
                "the platform refused to add the printer network",
                data = mapOf("ssid" to ssid),
                tag = tag
            )
            return null
        }

        // Removing INTERNET and TRUSTED from the request's default capabilities lets a printer
        // network without internet access still match.
        val request = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .removeCapability(NetworkCapabilities.NET_CAPABILITY_TRUSTED)
            .build()

        // On timeout the block is cancelled, which unregisters the callback through
        // invokeOnCancellation, and network becomes null.
        val network = withTimeoutOrNull(timeoutMs) {
            suspendCancellableCoroutine<Network?> { cont ->
                val matched = AtomicBoolean(false)
                val callback = WifiNetworkCallback(matched, cont, wifi, networkId, label)
                cont.invokeOnCancellation {
                    runCatching { wifi.connectivityManager.unregisterNetworkCallback(callback) }
                }
                // registerNetworkCallback, enableNetwork and reconnect can all
                // throw. Any failure resumes with null so the suspended coroutine
                // isn't left dangling
                var thrown: Throwable? = null
                var enabled = false
                try {
                    wifi.connectivityManager.registerNetworkCallback(request, callback)
                    // Passing true asks the platform to connect to this network and disables the
                    // other saved networks, which restorePrevious later re-enables.
                    enabled = wifi.wifiManager.enableNetwork(networkId, true)
                } catch (cause: Throwable) {
                    thrown = cause
                }
                val joinAccepted = if (thrown == null) {
                    try {
                        // reconnect is called only when enableNetwork returned true, because &&
                        // short-circuits.
                        enabled && wifi.wifiManager.reconnect()
                    } catch (cause: Throwable) {
                        thrown = cause
                        false
                    }
                } else false
                // A plain refusal is logged as a warning here; a thrown exception is logged as an
                // error below instead.
                if (thrown == null && !joinAccepted) {
                    AppLog.warn(
                        logger = wifi.logger,
                        category = LogCategory.WIFI,
                        message = "the platform refused to switch to the printer network",
                        data = mapOf("ssid" to ssid),
                        tag = tag
                    )
                }
                if (thrown != null || !joinAccepted) {
                    if (thrown != null) {
                        wifi.logger.logError(
                            LogCategory.WIFI,
                            "joining with WifiManager threw",
                            data = mapOf("ssid" to ssid),
                            throwable = thrown,
                            tag = tag
                        )
                    }
                    // Skipped when the callback has already matched and resumed, because resuming
                    // a continuation twice throws.
                    if (matched.compareAndSet(false, true)) {
                        runCatching { wifi.connectivityManager.unregisterNetworkCallback(callback) }
                        cont.resume(null)
                    }
                }
            }
        }
        // Null covers timeout, refusal and exceptions alike.
        if (network == null) {
            // The join didn't complete: drop the printer entry and go back to the
            // previous network
            restorePrevious(addedByUs, previousNetworkId, networkId, wifi, ssid, tag)
            return null
        }
        wifi.logger.logInfo(
            LogCategory.WIFI,
            "joined the printer network with WifiManager",
            data = mapOf("ssid" to ssid, "sdk" to Build.VERSION.SDK_INT, "addedByUs" to addedByUs),
            tag = tag
        )
        // The lambda captures the same ids, so a later call undoes this join exactly as the
        // failure path does.
        val restore: () -> Unit = {
            restorePrevious(addedByUs, previousNetworkId, networkId, wifi, ssid, tag)
        }
        return Pair(network, restore)
    }

    companion object {
        // Best-effort switch back from the printer network: remove (or disable)
        // the printer profile, re-enable the previous network and reconnect
        private fun restorePrevious(
            addedByUs: Boolean,
            previousNetworkId: Int,
            networkId: Int,
            wifi: PrinterWifiJoiner,
            ssid: String,
            tag: String?
        ) {
            // Only a profile this call created is deleted, so a profile the user had already saved
            // survives, just disabled.
            if (addedByUs) {
                runCatching { wifi.wifiManager.removeNetwork(networkId) }
            } else {
                runCatching { wifi.wifiManager.disableNetwork(networkId) }
            }
            // Skipped when there was no previous network, or when the previous network was the
            // printer profile itself.
            if (previousNetworkId != -1 && previousNetworkId != networkId) {
                runCatching { wifi.wifiManager.enableNetwork(previousNetworkId, true) }
            }
            // Re-enable every other saved network for automatic selection, then
            // reconnect
            runCatching {
                // enableNetwork with false re-enables each network without forcing a connection,
                // which undoes the disabling of others caused by enableNetwork(networkId, true).
                wifi.wifiManager.configuredNetworks?.forEach { configuration ->
                    if (configuration.networkId != networkId) {
                        wifi.wifiManager.enableNetwork(configuration.networkId, false)
                    }
                }
            }
            runCatching { wifi.wifiManager.reconnect() }
            wifi.logger.logDebug(
                LogCategory.WIFI,
                "switched back from the printer network",
                data = mapOf("ssid" to ssid),
                tag = tag
            )
        }
    }
}
