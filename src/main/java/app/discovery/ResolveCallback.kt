/*
 * Each resolveService call creates one of these around a conflated channel that it then waits on,
 * so trySend here never suspends and never fails for lack of space.
 */
package app.discovery

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import app.logexport.LogCategory
import kotlinx.coroutines.channels.Channel

// Forwards a resolve result to [resultChannel]; a failed resolve is logged and sent as null.
internal class ResolveCallback(
    private val discovery: MdnsDiscovery,
    private val resultChannel: Channel<NsdServiceInfo?>,
) : NsdManager.ResolveListener {
    override fun onResolveFailed(info: NsdServiceInfo, errorCode: Int) {
        discovery.logger.logWarn(
            LogCategory.DISCOVERY,
            "[mDNS] resolve failed",
            mapOf("name" to info.serviceName, "error" to errorCode),
        )
        // Sending null lets resolveService return at once instead of waiting out its 4 s timeout.
        resultChannel.trySend(null)
    }

    override fun onServiceResolved(info: NsdServiceInfo) {
        resultChannel.trySend(info)
    }
}
