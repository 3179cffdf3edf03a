/*
 * Connects the app to a printer's Wi-Fi, and later hands traffic back to a network with internet.
 * joinPrinterNetwork runs under joinLock and tries cheaper paths first. It adopts the current
 * Wi-Fi when the target has no SSID. It reuses an active lease for the same SSID. It adopts the
 * current Wi-Fi when its SSID matches or a TCP probe reaches the printer's IP. Only then does it
 * check permissions and request the network, using a legacy path below SDK 29. Each success stores
 * a NetworkLease in currentConnection and publishes a JoiningState on events; awaitInternet
 * unbinds the process, releases that lease's request and waits for internet.
 */
package printer.wifi

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import app.logexport.AppLog
import app.logexport.LogCategory
import app.logexport.Logger2
import app.models.NetworkSecurity
import app.models.PrinterTarget
import java.net.InetSocketAddress
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.CoroutineContext

/**
 * Joins the printer's Wi-Fi network and can hand traffic back afterwards.
 *
 * Android 10+ and Android 9 and below use different join paths.
 *
 * State transitions are emitted, and every step is logged.
 */
class PrinterWifiJoiner(
    private val context: Context,
    val logger: Logger2,
    private val dispatcher: CoroutineContext,
) {
    /**
     * Looked up at construction with !!, so creating the joiner throws if the service lookup
     * returns null.
     */
    val connectivityManager: ConnectivityManager =
        context.getSystemService(ConnectivityManager::class.java)!!
    val wifiManager: WifiManager =
        context.applicationContext.getSystemService(WifiManager::class.java)!!

    /**
     * Starts at Idle. Joins publish Joining, Connected or Failed, and awaitInternet publishes
     * AwaitingInternet and then Idle. As a StateFlow, a collector that falls behind sees only the
     * latest state.
     */
    val events = MutableStateFlow<JoiningState>(JoiningState.Idle)

    /**
     * Held for the whole of joinPrinterNetwork so two joins cannot interleave their reads and
     * writes of currentConnection. Mutex is not reentrant, so code inside the lock must not call
     * joinPrinterNetwork again.
     */
    private val joinLock = Mutex()

    /**
     * Volatile because awaitInternet reads it outside joinLock while joins write it under the
     * lock. It is null until the first success, each success replaces it, and no failure path
     * reassigns it.
     */
    @Volatile
    var currentConnection: NetworkLease? = null

    /**
     * True only when every permission from requiredWifiPermissions is granted; that list always
     * has exactly one entry, chosen by SDK level.
     */
    fun hasPermissions(): Boolean = requiredWifiPermissions().all {
        androidx.core.content.ContextCompat.checkSelfPermission(
            context, it,
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Any exception while reading the Wi-Fi state counts as Wi-Fi off.
     */
    fun isWifiOn(): Boolean = runCatching { wifiManager.isWifiEnabled }.getOrDefault(false)

    /**
     * Polls instead of listening: after one immediate check it sleeps 250 ms between checks until
     * Wi-Fi is on or the deadline passes. With 2500 ms that is about ten sleeps; with 0 or a
     * negative timeout it returns false at once unless Wi-Fi is already on.
     */
    suspend fun waitForWifiEnabled(timeoutMs: Long): Boolean {
        if (isWifiOn()) return true
        val deadline = System.currentTimeMillis() + timeoutMs
        do {
            if (System.currentTimeMillis() >= deadline) {
                return false
            }
            // delay suspends, so cancelling the caller's coroutine also ends this wait.
            delay(250L)
        } while (!isWifiOn())
        return true
    }

    /** SSID the device is currently on, or null when Wi-Fi is off or the SSID is unknown. */
    @Suppress("DEPRECATION")
    fun currentSsid(): String? {
        if (!isWifiOn()) return null
        // connectionInfo is deprecated, hence the suppression; a throw or a null result both give
        // null.
        val info = runCatching { wifiManager.connectionInfo }.getOrNull() ?: return null
        val raw = info.ssid ?: return null
        // Strips one pair of surrounding double quotes, e.g. a raw value of Office wrapped in
        // quotes becomes Office; a value lacking either quote passes through unchanged.
        val unquoted = raw.removeSurrounding("\"")
        return when {
            // The placeholder <unknown ssid> is matched case-insensitively and, like a blank name,
            // yields null, so callers treat the SSID as not known.
            unquoted.isBlank() || unquoted.equals("<unknown ssid>", ignoreCase = true) -> null
            else -> unquoted
        }
    }

    /**
     * Joins the printer network. Fails fast, with a typed reason, when the app
     * lacks permission, Wi-Fi is off, or credentials are missing. Idempotent: if
     * the target SSID is already connected, succeeds immediately.
     */
    suspend fun joinPrinterNetwork(
        target: PrinterTarget,
        timeoutMs: Long,
        tag: String?,
    ): ConnectResult {
        // Every return@withLock releases the lock, so a second caller waits until the first join
        // has fully returned.
        return joinLock.withLock {
            val wantedSsid = target.ssid
            // An inactive lease is closed but stays in currentConnection until a later success
            // replaces it; the reuse check below ignores it because it requires isActive.
            currentConnection?.let { existing ->
                if (!existing.isActive) {
                    existing.close()
                }
            }

            // Waits up to 2.5 s for Wi-Fi before any other step, so every path below can assume
            // Wi-Fi is on.
            if (!waitForWifiEnabled(2500L)) {
                return@withLock joinFailure(
                    reason = FailureReason.WIFI_DISABLED,
                    message = "Turn on Wi-Fi, then try again.",
                    tag = tag,
                )
            }

            // Null and blank SSIDs share this branch, which never requests a network or checks
            // permissions and always returns from here.
            if (wantedSsid == null || wantedSsid.isBlank()) {
                // No printer SSID: use whatever Wi-Fi the device is already on.
                val existingNetwork = connectivityManager.activeNetwork
                    ?.takeIf { network ->
                        connectivityManager.getNetworkCapabilities(network)
                            ?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
                    }
                // Only the active network counts, and only if it has the Wi-Fi transport; a phone
                // on mobile data alone gets NO_CREDENTIALS.
                if (existingNetwork == null) {
                    return@withLock joinFailure(
                        reason = FailureReason.NO_CREDENTIALS,
                        message = "This printer is on a shared network, but this phone isn't on " +
                            "Wi-Fi. Connect to the same Wi-Fi as the printer and try again.",
                        tag = tag,
                    )
                }
                val ssid = currentSsid()
                val internet = hasInternet()
                // No release action is passed, because this path makes no network request.
                val existingLease = NetworkLease(
                    joiner = this,
                    network = existingNetwork,
                    ssid = ssid,
                    hadInternet = internet,
                    tag = tag,
                    releaser = null,
                )
                currentConnection = existingLease
                // The fallback text is used only for the event. The lease keeps a null SSID, so
                // the name-based reuse check below never matches it.
                events.emit(
                    JoiningState.Connected(
                        boundAt = System.currentTimeMillis(),
                        ssid = ssid ?: "the current Wi-Fi",
                        previousNetworkAvailable = internet,
                    )
                )
                                logger.logInfo(
                    category = LogCategory.WIFI,
                    message = "no printer SSID; using the Wi-Fi this phone is already on",
                    data = mapOf("ssid" to ssid, "localAddress" to existingLease.ipv4Address()),
                    tag = tag,
                )
                return@withLock Connected(existingLease)
            }

            // Reuse needs an active lease whose SSID matches after trimming spaces and then
            // quotes, ignoring case. For example, a cached value of space, quote, Printer, quote,
            // space becomes Printer and matches a wanted PRINTER. A null cached SSID never
            // matches.
            val activeConnection = currentConnection
            if (activeConnection != null && activeConnection.isActive) {
                val normalizedCachedSsid = activeConnection.ssid?.trim()?.trim('"')
                if (normalizedCachedSsid.equals(
                        wantedSsid.trim().trim('"'), ignoreCase = true))
                {
                                        logger.logInfo(
                        category = LogCategory.WIFI,
                        message = "reusing the network already held",
                        data = mapOf("ssid" to target.ssid),
                        tag = tag,
                    )
                    // Returns without emitting any JoiningState, so events keeps its previous
                    // value.
                    return@withLock Connected(activeConnection)
                }
            }
            // A lease held for another SSID is closed before a new one binds the process.
            activeConnection?.close()

            // Uses the same Wi-Fi-only filter as the no-SSID branch. On mobile data currentNetwork
            // is null, which rules out both the SSID match and the probe below.
            val currentSsid = currentSsid()
            val currentNetwork = connectivityManager.activeNetwork
                ?.takeIf { network ->
                    connectivityManager.getNetworkCapabilities(network)
                        ?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
                }
            // Uses the same normalization as lease reuse. A null SSID from currentSsid never
            // matches and falls through to the probe.
            if (currentNetwork != null && currentSsid != null &&
                currentSsid.trim().trim('"').equals(wantedSsid.trim().trim('"'), ignoreCase = true))
            {
                AppLog.info(
                    logger = logger,
                    category = LogCategory.WIFI,
                    message = "device is already connected to target SSID: ${target.ssid}",
                    data = null,
                    tag = tag,
                )
                val currentInternet = hasInternet()
                // Adopts an existing network, so as in the no-SSID branch there is no releaser.
                val currentLease = NetworkLease(
                    joiner = this,
                    network = currentNetwork,
                    ssid = currentSsid,
                    hadInternet = currentInternet,
                    tag = tag,
                    releaser = null,
                )
                currentConnection = currentLease
                events.emit(
                    JoiningState.Connected(
                        boundAt = System.currentTimeMillis(),
                        ssid = wantedSsid,
                        previousNetworkAvailable = currentInternet,
                    )
                )
                return@withLock Connected(currentLease)
            }

            // If the printer's IP is reachable on the current Wi-Fi, skip the join.
            val reachableAddress = target.ipAddress
            // The probe needs both a Wi-Fi network and a non-blank printer IP. A failed probe
            // simply continues to the join.
            if (currentNetwork != null && reachableAddress != null && !reachableAddress.isBlank()) {
                // The connect blocks, so it runs on the dispatcher. Sockets from
                // currentNetwork.socketFactory are tied to that network, whatever the process
                // binding.
                val probeSuccess = withContext(dispatcher) {
                    // A plain TCP connect over the current network's sockets.
                    runCatching {
                        // use closes the socket after a successful connect. Any exception,
                        // including the 1,500 ms connect timeout, an unresolved address or an
                        // out-of-range port, becomes false.
                        currentNetwork.socketFactory.createSocket().use { socket ->
                            socket.connect(InetSocketAddress(reachableAddress, target.port), 1_500)
                            true
                        }
                    }.getOrDefault(false)
                }
                if (probeSuccess) {
                    AppLog.info(
                        logger = logger,
                        category = LogCategory.WIFI,
                        message = "printer IP ${target.ipAddress} is directly reachable on current network",
                        data = null,
                        tag = tag,
                    )
                    val currentInternet = hasInternet()
                    // A null current SSID is replaced by the wanted one, so the next join for the
                    // same SSID can reuse this lease by name.
                    val currentSsidForProbe = currentSsid ?: wantedSsid
                    val currentLease = NetworkLease(
                        joiner = this,
                        network = currentNetwork,
                        ssid = currentSsidForProbe,
                        hadInternet = currentInternet,
                        tag = tag,
                        releaser = null,
                    )
                    currentConnection = currentLease
                    events.emit(
                        JoiningState.Connected(
                            boundAt = System.currentTimeMillis(),
                            ssid = wantedSsid,
                            previousNetworkAvailable = currentInternet,
                        )
                    )
                    return@withLock Connected(currentLease)
                }
            }

            // Permissions are checked only on the path that actually requests a network; the
            // earlier returns do not reach this check. The missing ones are collected for the log.
            val missingPermissions = requiredWifiPermissions().filter {
                androidx.core.content.ContextCompat.checkSelfPermission(
                    context, it) != PackageManager.PERMISSION_GRANTED
            }
            if (missingPermissions.isNotEmpty()) {
                AppLog.warn(
                    logger = logger,
                    category = LogCategory.WIFI,
                    message = "cannot join: permission not granted",
                    data = mapOf("missing" to missingPermissions.joinToString(), "sdk" to Build.VERSION.SDK_INT),
                    tag = tag,
                )
                return@withLock joinFailure(
                    reason = FailureReason.PERMISSION_DENIED,
                    message = "Lumora needs the \"nearby devices\" permission to connect to the printer. " +
                        "Allow it and tap retry — nothing has been charged.",
                    tag = tag,
                )
            }

            // Captured before the printer network is requested, so the lease and the event record
            // the state the device started from.
            val hadInternet = hasInternet()
                        logger.logInfo(
                category = LogCategory.WIFI,
                message = "joining printer network",
                data = mapOf(
                    "ssid" to target.ssid,
                    "security" to target.security,
                    "hadInternet" to hadInternet,
                    "sdk" to Build.VERSION.SDK_INT,
                ),
                tag = tag,
            )
            // Joining is emitted only on this path; the adopting and reuse paths go straight to
            // Connected or return without an event.
            events.emit(
                JoiningState.Joining(
                    ssid = wantedSsid,
                    startedAt = System.currentTimeMillis(),
                )
            )

            // nanoTime measures elapsed time without wall-clock jumps; e.g. 3_200_000_000 ns
            // elapsed gives 3200 ms.
            val startedNs = System.nanoTime()
            val lease = requestPrinterNetwork(
                ssid = wantedSsid,
                password = target.password,
                security = target.security,
                timeoutMs = timeoutMs,
                tag = tag,
            )
            val durationMs = (System.nanoTime() - startedNs) / 1_000_000

            // Every null from requestPrinterNetwork is reported as TIMEOUT, whatever the cause.
            if (lease == null) {
                AppLog.error(
                    logger = logger,
                    category = LogCategory.WIFI,
                    message = "join failed",
                    data = mapOf("ssid" to target.ssid, "elapsedMs" to durationMs),
                    tag = tag,
                )
                return@withLock joinFailure(
                    reason = FailureReason.TIMEOUT,
                    message = "Couldn't connect to ${target.ssid}. " +
                        "Check the printer is on with its Wi-Fi Direct showing, stand closer, and try again.",
                    tag = tag,
                )
            }

            val network = lease.first
            // This is the only path that gives its lease a releaser; every adopted or reused
            // network has none.
            val releaseRequest = lease.second
            val newLease = NetworkLease(
                joiner = this,
                network = network,
                ssid = wantedSsid,
                hadInternet = hadInternet,
                tag = tag,
                releaser = releaseRequest,
            )
            currentConnection = newLease
            events.emit(
                JoiningState.Connected(
                    boundAt = System.currentTimeMillis(),
                    ssid = wantedSsid,
                    previousNetworkAvailable = hadInternet,
                )
            )
            logger.logInfoTimed(
                category = LogCategory.WIFI,
                message = "joined printer network",
                durationMs = durationMs,
                data = mapOf("ssid" to target.ssid, "localAddress" to newLease.ipv4Address()),
                tag = tag,
            )
            Connected(newLease)
        }
    }

    /**
     * Shared by every early failure: logs the reason, sets events to Failed through value without
     * suspending, and returns the matching Failed. It never touches currentConnection.
     */
    private fun joinFailure(
        reason: FailureReason,
        message: String,
        tag: String?,
    ): Failed {
        AppLog.error(
            logger = logger,
            category = LogCategory.WIFI,
            message = "join refused: $message",
            data = mapOf("reason" to reason),
            tag = tag,
        )
        val failedState = JoiningState.Failed(
            reason = reason,
            message = message,
        )
        events.value = failedState
        return Failed(
            reason = reason,
            message = message,
        )
    }

    /**
     * Requests the printer network on the dispatcher. Returns the network and an
     * action that releases the request, or null when the join did not succeed.
     */
    private suspend fun requestPrinterNetwork(
        ssid: String,
        password: String?,
        security: NetworkSecurity,
        timeoutMs: Long,
        tag: String?,
    ): Pair<Network, () -> Unit>? {
        // SDK 29 is Android 10. Below it, the ConnectPrinterNetwork result is returned as is. A
        // null tag becomes an empty string for both helpers.
        if (Build.VERSION.SDK_INT < 29) {
            // Android 9 and below: legacy WifiManager join.
            return withContext(dispatcher) {
                ConnectPrinterNetwork(timeoutMs, this@PrinterWifiJoiner, security, ssid, tag.orEmpty(), password).connect(this)
            }
        }
        // A null from connectToNetwork is passed straight up as a failed join.
        val request = withContext(dispatcher) {
            connectToNetwork(timeoutMs, this@PrinterWifiJoiner, security, password, ssid, tag.orEmpty())
        } ?: return null
        val network = request.first
        val callback = request.second
        // The release action unregisters that callback. It is not run here; it is stored as the
        // lease's releaser.
        return network to { connectivityManager.unregisterNetworkCallback(callback) }
    }

    /**
     * Looks only at the active network and needs both INTERNET and VALIDATED, so a network that
     * claims internet but has not been validated counts as offline.
     */
    fun hasInternet(): Boolean {
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

    /**
     * Releases the printer binding and waits, up to the timeout, for a network
     * with internet to return.
     */
    suspend fun awaitInternet(
        tag: String?,
        timeoutMs: Long = 20000L,
    ): Boolean {
        // Order matters: the process binding is cleared first so default traffic can leave the
        // printer network, then the lease's request is released, and only then does the wait
        // start.
        events.emit(JoiningState.AwaitingInternet)

        val startedNs = System.nanoTime()
        // Passing null removes any process binding; a failure here is ignored.
        runCatching { connectivityManager.bindProcessToNetwork(null) }
        // With no lease, nothing is released. The lease is not cleared from currentConnection
        // here.
        currentConnection?.releaseRequest()

        // withTimeoutOrNull gives null on timeout, which becomes false; e.g. with the default
        // 20000 ms, internet that returns after 25 s counts as not restored.
        val restored = withTimeoutOrNull(timeoutMs) {
            waitForConnection(this@PrinterWifiJoiner)
        } ?: false

        val durationMs = (System.nanoTime() - startedNs) / 1_000_000
        if (restored) {
            AppLog.infoTimed(
                logger = logger,
                category = LogCategory.WIFI,
                message = "internet restored",
                durationMs = durationMs,
                data = null,
                tag = tag,
            )
        } else {
            AppLog.warn(
                logger = logger,
                category = LogCategory.WIFI,
                message = "internet not restored within the timeout; backend calls will be queued",
                data = mapOf("timeoutMs" to timeoutMs),
                throwable = null,
                tag = tag,
            )
        }
        // Idle is emitted on both outcomes, so after a normal return events no longer shows
        // AwaitingInternet.
        events.emit(JoiningState.Idle)
        return restored
    }

    /**
     * A throw and a false from the platform both yield false. A throw logs two warnings: one with
     * the throwable, then the general refusal.
     */
    fun bindToNetwork(network: Network, tag: String?): Boolean {
        val bound = runCatching { connectivityManager.bindProcessToNetwork(network) }
            .onFailure { AppLog.warn(logger, LogCategory.WIFI, "binding the process threw", throwable = it, tag = tag) }
            .getOrDefault(false)
        if (bound) {
            AppLog.debug(logger, LogCategory.WIFI, "process bound to the printer network", tag = tag)
        } else {
            AppLog.warn(
                logger = logger,
                category = LogCategory.WIFI,
                message = "the platform refused to bind this process to the printer network; " +
                    "unpinned sockets may leave over mobile data",
                data = mapOf("sdk" to Build.VERSION.SDK_INT), throwable = null, tag = tag,
            )
        }
        return bound
    }

    companion object {
        /** Runtime permissions needed to join a Wi-Fi network on this SDK level. */
        fun requiredWifiPermissions(): List<String> =
            buildList {
                // SDK 33 is Android 13, where NEARBY_WIFI_DEVICES replaces fine location. E.g. SDK
                // 32 yields ACCESS_FINE_LOCATION alone, and SDK 34 yields NEARBY_WIFI_DEVICES
                // alone.
                if (Build.VERSION.SDK_INT >= 33) {
                    add(Manifest.permission.NEARBY_WIFI_DEVICES)
                } else {
                    add(Manifest.permission.ACCESS_FINE_LOCATION)
                }
            }
    }
}
