/*
 * Receives NsdManager callbacks for one browsed service type and mostly just logs them. Each found
 * service starts a new thread running ServiceResolveTask with the shared results map. Every
 * listener in a browse shares that map, so printers of all types end up in one collection.
 */
package app.discovery

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import app.logexport.LogCategory
import app.models.Printer
import java.util.concurrent.ConcurrentHashMap

/**
 * [NsdManager.DiscoveryListener] for one service type; every service found
 * is handed to a [ServiceResolveTask] on its own thread.
 */
class MdnsDiscoveryListener(
    private val owner: MdnsDiscovery,
    private val manager: NsdManager,
    private val serviceType: String,
    private val results: ConcurrentHashMap<String, Printer>,
) : NsdManager.DiscoveryListener {

    override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {
        owner.logger.logWarn(
            LogCategory.DISCOVERY,
            "[mDNS] start failed for $serviceType",
            mapOf("error" to errorCode),
        )
    }
    /**
     * Stop failures and stop confirmations are ignored, and no state depends on them.
     */
    override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) = Unit
    override fun onDiscoveryStarted(serviceType: String) {
        owner.logger.logDebug(LogCategory.DISCOVERY, "[mDNS] browsing $serviceType")
    }

    override fun onDiscoveryStopped(serviceType: String) = Unit

    override fun onServiceFound(service: NsdServiceInfo) {
        owner.logger.logDebug(
            LogCategory.DISCOVERY,
            "[mDNS] service found",
            mapOf("name" to service.serviceName, "type" to service.serviceType),
        )
        // Each found service is handled on its own thread.
        Thread(ServiceResolveTask(owner, manager, service, results, serviceType)).start()
    }

    /**
     * Only logged; anything already put in the results map for this service is kept.
     */
    override fun onServiceLost(service: NsdServiceInfo) {
        owner.logger.logDebug(LogCategory.DISCOVERY, "[mDNS] service lost", mapOf("name" to service.serviceName))
    }
}
