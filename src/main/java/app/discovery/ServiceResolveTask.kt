/*
 * Bridges a plain listener thread to the suspending ResolveServiceJob, passing it the shared
 * results map and the browsed type.
 */
package app.discovery

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import app.models.Printer
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.runBlocking

/** Runs [ResolveServiceJob] for one found service, blocking its thread until it finishes. */
class ServiceResolveTask(
    private val owner: MdnsDiscovery,
    private val manager: NsdManager,
    private val service: NsdServiceInfo,
    private val results: ConcurrentHashMap<String, Printer>,
    private val serviceType: String,
) : Runnable {
    override fun run() {
        // runBlocking holds this thread until the job returns or throws.
        runBlocking { ResolveServiceJob(owner, manager, service, results, serviceType).run() }
    }
}
