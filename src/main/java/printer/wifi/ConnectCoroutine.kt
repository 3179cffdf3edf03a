/*
 * Builds a Wi-Fi request pinned to one SSID, with a WPA2 passphrase when the network is secured
 * and a password is given, and hands it to requestNetwork under a timeout. The result is the
 * network with its callback, or null on timeout or failure.
 */
package printer.wifi

import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import app.models.NetworkSecurity
import android.net.wifi.WifiNetworkSpecifier
import kotlinx.coroutines.withTimeoutOrNull

suspend fun connectToNetwork(
    timeoutMs: Long,
    connector: PrinterWifiJoiner,
    security: NetworkSecurity,
    pass: String?,
    ssid: String,
    tag: String,
): Pair<Network, WifiNetworkCallback2>? {
    // Trims whitespace, then quote marks, so " \"Lab\" " becomes Lab.
    val cleanSsid = ssid.trim().trim('"')
    val specifierBuilder = WifiNetworkSpecifier.Builder()
        .setSsid(cleanSsid)

    // For secured networks, set the stored password when there is one.
    if (security != NetworkSecurity.OPEN && !pass.isNullOrEmpty()) {
        specifierBuilder.setWpa2Passphrase(pass)
    }
    val specifier = specifierBuilder.build()

    // Dropping the internet and trusted capabilities lets a printer network without internet
    // access still match.
    val request = NetworkRequest.Builder()
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .removeCapability(NetworkCapabilities.NET_CAPABILITY_TRUSTED)
        .setNetworkSpecifier(specifier)
        .build()

    val result: Pair<Network, WifiNetworkCallback2>? =
        withTimeoutOrNull(timeoutMs) { requestNetwork(connector, request, ssid, tag) }
    return result
}
