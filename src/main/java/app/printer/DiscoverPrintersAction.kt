/*
 * Runs one discovery pass. It marks the UI as scanning, takes the device's most accurate last
 * known location, then runs a Wi-Fi scan and an mDNS browse concurrently on the caller's scope.
 * Stored printers get a distance from that location and are joined with both discovery results.
 * Entries for the same device are merged, then sorted and filtered by the current query, and all
 * of it is published in one state update. Afterward, if a fresh scan no longer reports the
 * connected printer, the stored printer is cleared.
 */
package app.printer

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import app.error.ApiSuccess
import app.error.Failure
import app.models.DiscoverySource
import app.models.Printer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update

internal class DiscoverPrintersAction(
    private val viewModel: PrinterViewModel,
    private val forceRefresh: Boolean
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val uiState = viewModel.uiState

        uiState.update { it.copy(scanning = true, currentNetwork = viewModel.networkManager.currentSsid()) }

        val context = viewModel.appContext

        // Either fine or coarse permission is enough; without both, location is null and every
        // printer keeps its stored distance.
        val hasPermission = ContextCompat.checkSelfPermission(context,
            Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context,
                    Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

        // Most accurate last known position over all enabled providers.
        val loc = if (hasPermission) {

            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
            listOf(
                LocationManager.GPS_PROVIDER,
                LocationManager.NETWORK_PROVIDER,
                LocationManager.PASSIVE_PROVIDER
            ).mapNotNull { provider ->
                runCatching {
                    // A disabled provider yields null, and runCatching turns any exception into
                    // null, so one provider cannot abort the pass.
                    if (locationManager?.isProviderEnabled(provider) == false) {
                        return@runCatching null
                    }

                    locationManager?.getLastKnownLocation(provider)
                }.getOrNull()
            }.fold<Location?, Location?>(null) { best, candidate ->
                when {
                    candidate == null -> best
                    best == null -> candidate
                    // A smaller accuracy value is a tighter radius, so a 20 m fix beats a 50 m
                    // one; on a tie the earlier provider in the list wins.
                    candidate.accuracy < best.accuracy -> candidate
                    else -> best
                }
            }?.let { location -> location.latitude to location.longitude }
        } else {
            null
        }

        val wifiDeferred = scope.async {
            StartDiscoveryAction(viewModel, forceRefresh)()
        }

        val directDeferred = scope.async {
            LoadDeviceListAction(viewModel)()
        }

        val scannedWifi = wifiDeferred.await()
        val directPrinters = directDeferred.await()

        // On repository failure the printers already in the UI state are reused, so a failed fetch
        // does not empty the list.
        val printers = when (val result = viewModel.printerRepository.getPrinters()) {
            is ApiSuccess -> result.value
            is Failure -> viewModel.uiState.value.printers
        }.map { printer ->
            val lat = printer.latitude
            val lng = printer.longitude

            if (loc == null || lat == null || lng == null) {
                printer
            } else {
                val results = FloatArray(1)

                Location.distanceBetween(
                    loc.first,
                    loc.second,
                    lat,
                    lng,
                    results
                )

                printer.copy(distanceMeters = results[0])
            }
        }

        // Merge duplicates of the same device found by different sources.
        val allDiscovered = printers.plus(scannedWifi.printers)
            .plus(directPrinters).groupBy { printer ->
                printer.ssid?.lowercase() ?: printer.ipAddress?.takeIf { it != "0.0.0.0" }
                    ?.let { "$it:${printer.port}" } ?: printer.id
            }.map { (_, dups) ->

                val discoveredNetwork = dups.find {
                    it.source == DiscoverySource.NETWORK_DISCOVERY
                }

                val discoveredDirect = dups.find {
                    it.source == DiscoverySource.WIFI_DIRECT
                }

                val discoveredRegistered = dups.find {
                    it.source == DiscoverySource.REGISTERED
                }

                val first = dups.first()
                first.copy(
                    name = discoveredRegistered?.name ?: first.name,
                    ipAddress = discoveredNetwork?.ipAddress ?: discoveredRegistered?.ipAddress ?: first.ipAddress,
                    ssid = discoveredDirect?.ssid ?: discoveredRegistered?.ssid ?: first.ssid,
                    password = discoveredDirect?.password ?: discoveredRegistered?.password
                        ?: first.password,
                    model = discoveredRegistered?.model ?: first.model,
                    address = discoveredRegistered?.address ?: first.address,
                    latitude = discoveredRegistered?.latitude ?: first.latitude,
                    longitude = discoveredRegistered?.longitude ?: first.longitude,
                    distanceMeters = discoveredRegistered?.distanceMeters ?: first.distanceMeters
                )
            }

        val connectedPrinterId = viewModel.uiState.value.connectedPrinterId
        // Order is the connected printer, then registered ones, then printers with a distance,
        // nearest first, then by name ignoring case; each flag is negated because false sorts
        // before true.
        val sorted = allDiscovered.sortedWith(
            compareBy<Printer>(
                { it.id != connectedPrinterId },
                { it.source != DiscoverySource.REGISTERED },
                { it.distanceMeters == null },
                { it.distanceMeters },
                { it.name.lowercase() }
            )
        )

        val nearbyPrinters = sorted.filter { p ->
            val q = viewModel.uiState.value.query.trim()
            // A blank query keeps every printer; the IP match is case sensitive while the other
            // fields ignore case.
            q.isEmpty() || p.name.contains(q, ignoreCase = true) ||
                    p.ssid?.contains(q, ignoreCase = true) == true ||
                    p.ipAddress?.contains(q) == true ||
                    p.model?.contains(q, ignoreCase = true) == true ||
                    p.address?.contains(q, ignoreCase = true) == true
        }

        uiState.update {
            // The scan blocker is shown only when the mDNS browse found nothing.
            it.copy(
                scanning = false,
                nearbyPrinters = nearbyPrinters,
                wifiPrinters = scannedWifi.printers,
                networkPrinters = directPrinters,
                printers = printers,
                networks = scannedWifi.networks,
                scanIssue = if (directPrinters.isEmpty()) scannedWifi.blocker else null,
                networkName = viewModel.networkManager.currentSsid(),
                userLocation = loc
            )
        }

        // Drop the connected printer when no source reports it anymore.
        val currentConnectedId = uiState.value.connectedPrinterId
        // Only a fresh scan may drop the connection. The printer still counts as present if either
        // discovery list has its id, or if its ssid, read from the new nearbyPrinters, is among
        // the scanned networks; when the query filters it out, only the id checks apply.
        if (currentConnectedId != null && scannedWifi.fresh) {
            val connectedSsid = uiState.value.nearbyPrinters.find { it.id == currentConnectedId }
                ?.ssid?.trim()?.trim('"')
            val stillAvailable = scannedWifi.printers.any { it.id == currentConnectedId } ||
                    directPrinters.any { it.id == currentConnectedId } ||
                    (connectedSsid != null && scannedWifi.networks.any {
                        it.trim().trim('"').equals(connectedSsid, ignoreCase = true)
                    })
            if (!stillAvailable) {
                viewModel.printerRepository.upsertPrinter(null)
            }
        }
    }
}
