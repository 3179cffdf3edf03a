/*
 * Registers the scan-results receiver before calling startScan, so a broadcast that follows the
 * request at once is not missed. The resumed flag and cont both go to ScanReceiver; the decline
 * path here claims the flag with compareAndSet, so it resumes only if the flag was still unset.
 */
package app.discovery

import android.content.Context
import android.content.IntentFilter
import android.net.wifi.WifiManager
import app.logexport.LogCategory
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

// Asks WifiManager for a scan and suspends until the SCAN_RESULTS broadcast arrives; a declined
// request resumes at once.
internal class RequestWifiScan(private val scanner: WifiPrinterScanner) {
    suspend operator fun invoke() =
        suspendCancellableCoroutine { cont ->
            val resumed = AtomicBoolean(false)
            val receiver = ScanReceiver(scanner, resumed, cont)
            val filter = IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
            // RECEIVER_NOT_EXPORTED exists only from API 33, so older releases register without
            // flags.
            if (android.os.Build.VERSION.SDK_INT >= 33) {
                scanner.appContext.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                @Suppress("UnspecifiedRegisterReceiverFlag")
                scanner.appContext.registerReceiver(receiver, filter)
            }
            // Cancellation removes the receiver; runCatching absorbs the exception
            // unregisterReceiver throws when the receiver is already gone.
            cont.invokeOnCancellation {
                runCatching { scanner.appContext.unregisterReceiver(receiver) }
            }
            // A startScan that throws counts as declined, the same as one that returns false.
            val accepted =
                runCatching { scanner.wifiManager.startScan() }
                    .getOrDefault(false)
            // One line per attempt.
            scanner.logger.debug(LogCategory.DISCOVERY, "startScan issued", mapOf("accepted" to accepted))
            // A declined request delivers no broadcast: give up at once.
            if (!accepted && resumed.compareAndSet(false, true)) {
                runCatching { scanner.appContext.unregisterReceiver(receiver) }
                cont.resume(null)
            }
        }
}
