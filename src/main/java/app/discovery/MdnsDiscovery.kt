package app.discovery

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.net.wifi.WifiManager
import app.logexport.LogCategory
import app.logexport.Logger2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withTimeoutOrNull
import java.net.Inet4Address

/**
 * mDNS/DNS-SD printer discovery over Android's NsdManager: the service types printers advertise
 * under, resolving one advertisement to its host, and the helpers that turn a resolve into a
 * printer. Resolves are serialised behind [mutex].
 */
class MdnsDiscovery(
    private val context: Context,
    internal val logger: Logger2,
    internal val dispatcher: CoroutineDispatcher,
) {
    /**
     * Null when the service is missing or the cast fails, so callers must handle a null manager.
     */
    internal val nsdManager = runCatching {
        context.getSystemService(Context.NSD_SERVICE) as? NsdManager
    }.getOrNull()

    /**
     * Taken from the application context so it is not tied to a shorter-lived context.
     */
    internal val wifiManager =
        runCatching { context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager }
            .getOrNull()

    /**
     * Shared with every ResolveServiceJob, and held for the whole of a resolve.
     */
    internal val mutex = Mutex()

    /** First IPv4 address of an NSD result, or null when it has none. */
    internal fun firstIpv4Address(info: NsdServiceInfo): String? {
        // hostAddresses exists from API 34. Earlier levels expose only the single host field.
        val addrs = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            info.hostAddresses
        } else {
            @Suppress("DEPRECATION") listOfNotNull(info.host)
        }
        // IPv6 addresses are skipped, so an IPv6-only result gives null.
        return addrs.filterIsInstance<Inet4Address>().firstOrNull()?.hostAddress
    }

    /**
     * Resolves [info] through [manager] and waits up to 4 s for the listener's answer; null when
     * the resolve is refused, fails or times out.
     */
    internal suspend fun resolveService(
        manager: NsdManager,
        info: NsdServiceInfo,
    ): NsdServiceInfo? {
        // Conflated, so the listener's trySend always succeeds and only the latest answer is kept.
        val resultChannel = Channel<NsdServiceInfo?>(Channel.CONFLATED)
        val listener = ResolveCallback(this, resultChannel)
        // If resolveService throws, the failure is logged and null is returned without waiting.
        runCatching { manager.resolveService(info, listener) }.onFailure { failure ->
            logger.logWarn(
                LogCategory.DISCOVERY,
                "[mDNS] resolve refused: ${failure.message}",
            )
            return null
        }
        // A timeout returns null and is not logged.
        return withTimeoutOrNull(4000) {
            resultChannel.receive()
        }
    }

    companion object {
        // DNS-SD service types to browse for printers.
        val serviceTypes =
            listOf(
                "_ipp._tcp.",
                "_ipps._tcp.",
                "_printer._tcp.",
                "_pdl-datastream._tcp.",
            )

        // Maker names matched against the advertised service name and model.
        internal val manufacturers =
            listOf(
                "HP", "Canon", "Epson", "Brother", "Pantum", "Xerox", "Samsung", "Ricoh",
                "Kyocera", "Lexmark", "Sharp", "Konica", "OKI", "Dell",
            )

        /** A human-readable printer label from an mDNS resolve: the model the printer advertises
         *  (`ty=`) when present, else [serviceName] without a bracketed hex suffix such as
         *  "[40C943]", else the raw [serviceName]. */
        internal fun printerName(
            serviceName: String,
            t: Map<String, String>,
        ): String {
            val model = t["ty"]?.takeIf { it.isNotBlank() }
            val cleanedServiceName =
                serviceName
                    .replace(Regex("""\s*\[[0-9A-Fa-f]{4,}]"""), "")
                    .replace(Regex("""\s*\([0-9A-Fa-f]{4,}\)"""), "")
                    .trim()
            // A blank ty is ignored. For example, "Office Laser (A1B2C3)" gives "Office Laser". A
            // name that is only a suffix, such as "[40C943]", cleans to empty, so the raw name is
            // returned.
            return model ?: cleanedServiceName.takeIf { it.isNotEmpty() } ?: serviceName
        }
    }
}
