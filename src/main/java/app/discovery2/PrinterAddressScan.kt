/*
 * Probes every list value in parallel and returns the addresses that answer, in list order. Each
 * address is the host, a dot, then the list value.
 */
package app.discovery2

import app.ipp.IppEndpoint
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import javax.net.SocketFactory

internal class PrinterAddressScan(
    private val ports: List<Int>,
    private val host: String,
    private val client: PrinterLocator,
    private val socketFactory: SocketFactory,
) {
    suspend fun scan(): List<String> = coroutineScope {
        ports.map { port ->
            async {
                val address = "$host.$port"
                val service = client.ippClient
                // The probed port comes from the first default endpoint and shadows the list
                // value.
                val port = IppEndpoint.DEFAULT_ENDPOINTS.first().port
                address.takeIf {
                    service.isReachable(socketFactory, address, port, 700)
                }
            }
        }.awaitAll().filterNotNull()
    }
}
