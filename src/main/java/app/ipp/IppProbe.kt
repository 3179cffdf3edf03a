package app.ipp

import app.logexport.LogCategory
import app.logexport.Logger2
import java.net.InetSocketAddress
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import javax.net.SocketFactory
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.invoke

/**
 * Probes hosts for IPP support and polls job state. All blocking socket work runs on the given
 * dispatcher.
 */
class IppProbe(
    private val logger: Logger2,
    private val context: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * Per host, a false value makes probeOnce return null at once. A true value is only logged,
     * and the host is probed again.
     */
    private val hostCache = ConcurrentHashMap<String, Boolean>()
    private val probedHosts = Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>())

    suspend fun sendIppRequest(
        endpoint: IppEndpoint,
        socketFactory: SocketFactory,
        correlationId: String? = null
    ): Unit = context {
        val ippBytes = buildGetPrinterAttributes(endpoint, IppRequest.REQUESTED_ATTRIBUTES)
        logger.logDebug(
            category = LogCategory.IPP,
            message = "Sending IPP request",
            metadata = mapOf(
                "port" to endpoint.port,
                "payloadSize" to ippBytes.size,
                "request" to "GetPrinterAttributes"
            ),
            correlationId = correlationId
        )
        // The headers are ASCII and end with an empty line. Content-Length is the byte count of
        // the IPP body written right after them.
        val headerBytes = buildString {
            append("POST ").append(endpoint.path).append(" HTTP/1.1\r\n")
            append("Host: ").append(endpoint.host).append("\r\n")
            append("Content-Type: application/ipp\r\n")
            append("Content-Length: ").append(ippBytes.size).append("\r\n")
            append("Accept: application/ipp\r\n")
            append("\r\n")
        }.toByteArray(Charsets.US_ASCII)
        // The socket factory decides whether the connection uses TLS. The endpoint's secure flag
        // only changes the scheme of the printer URI inside the request.
        socketFactory.createSocket(endpoint.host, endpoint.port).use { socket ->
            socket.soTimeout = IppConfig.NETWORK_TIMEOUT_MS
            socket.getOutputStream().use { output ->
                output.write(headerBytes)
                output.write(ippBytes)
                output.flush()
            }
            socket.getInputStream().use { input ->
                readAndParseIppResponse(input, correlationId)
            }
        }
    }

    private suspend fun probeOnce(
        host: String,
        socketFactory: SocketFactory,
        correlationId: String? = null
    ): IppEndpoint? = context {
        hostCache[host]?.let { supported ->
            logger.logDebug(
                category = LogCategory.IPP,
                message = "IPP cache resolved",
                metadata = mapOf(
                    "host" to host,
                    "supported" to supported
                ),
                correlationId = correlationId
            )
            // A cached true does not return early, so discovery below still runs.
            if (!supported) return@context null
        }
        logger.logDebug(
            category = LogCategory.IPP,
            message = "IPP discovery started",
            metadata = mapOf(
                "host" to host,
                "endpointCount" to IppEndpoint.DEFAULT_ENDPOINTS.size,
                "pathCount" to IppEndpoint.DEFAULT_PATHS.size
            ),
            correlationId = correlationId
        )
        // Only the first two default paths are tried. One call therefore sends at most 4
        // transports × 2 paths = 8 requests, stopping at the first that succeeds.
        val pathsToTry = IppEndpoint.DEFAULT_PATHS.take(2)
        for (transport in IppEndpoint.DEFAULT_ENDPOINTS) {
            for (path in pathsToTry) {
                val endpoint = IppEndpoint(transport.port, host, path, transport.secure)
                try {
                    sendIppRequest(endpoint, socketFactory, correlationId)
                    logger.logDebug(
                        category = LogCategory.IPP,
                        message = "IPP discovered",
                        metadata = mapOf("host" to host, "endpoint" to endpoint.toUri(), "port" to endpoint.port),
                        correlationId = correlationId
                    )
                    hostCache[host] = true
                    return@context endpoint
                } catch (e: CancellationException) {
                    throw e
                } catch (t: Throwable) {
                }
            }
        }
        // This is cached only after every combination has failed.
        hostCache[host] = false
        return@context null
    }

    suspend fun probePrinter(
        host: String,
        socketFactory: SocketFactory,
        attempts: Int = 3,
        delayMs: Long = 1200,
        correlationId: String? = null
    ): Boolean {
        for (index in 0 until attempts) {
            val endpoint = probeOnce(host, socketFactory, correlationId)
            if (endpoint != null) return true
            // This clears the false just cached, so the next attempt goes back to the network
            // instead of getting null from the cache.
            hostCache.remove(host)
            // There is no wait after the last attempt. With the defaults that means 3 probes and 2
            // waits of 1200 ms.
            if (index < attempts - 1) delay(delayMs)
        }
        // No IPP answer: check whether the raw printing port accepts connections
        val rawOpen = context {
            // Any connect failure, including the 2.5 s timeout, counts as closed.
            runCatching {
                socketFactory.createSocket().use { socket ->
                    socket.connect(InetSocketAddress(host, 9100), 2_500)
                    true
                }
            }.getOrDefault(false)
        }
        logger.logInfo(
            category = LogCategory.IPP,
            message = if (rawOpen) "no IPP, but the raw print port is open" else "printer did not answer",
            metadata = mapOf("host" to host),
            correlationId = correlationId
        )
        return rawOpen
    }

    suspend fun waitForJob(
        endpoint: IppEndpoint,
        socketFactory: SocketFactory,
        jobId: Int,
        timeoutMs: Long,
        intervalMs: Long,
        correlationId: String? = null,
        shouldCancel: () -> Boolean,
        onStatus: suspend (JobStatus) -> Unit
    ): JobOutcome {
        // The timeout is wall-clock time from here and includes query time as well as delays. For
        // example, timeoutMs 30000 with intervalMs 2000 allows at most about 15 polls.
        val start = System.currentTimeMillis()
        // This starts as UNKNOWN, so a cancel or timeout before any usable status reports UNKNOWN
        // with null reasons and pages.
        var lastStatus = JobStatus(JobState.UNKNOWN, null, null)
        var seenActive = false
        var missingAfterActive = 0
        var transientFailures = 0
        while (System.currentTimeMillis() - start < timeoutMs) {
            currentCoroutineContext().ensureActive()
            // The cancel request is best effort and its failure is ignored. The outcome here is
            // never successful.
            if (shouldCancel()) {
                context {
                    runCatching { sendControlOperation(endpoint, socketFactory, jobId, RequestType.CANCEL_JOB, correlationId) }
                }
                return JobOutcome(
                    success = false,
                    finalState = lastStatus.state,
                    reasons = lastStatus.reasons,
                    pagesCompleted = lastStatus.pagesCompleted
                )
            }
            val status = context {
                queryJobState(endpoint, jobId, socketFactory, correlationId)
            }
            // A null or UNKNOWN result counts as a failed poll and is not passed to onStatus.
            if (status != null && status.state != JobState.UNKNOWN) {
                onStatus(status)
                when (status.state) {
                    JobState.COMPLETED -> {
                        return JobOutcome(
                            success = true,
                            finalState = status.state,
                            reasons = status.reasons,
                            pagesCompleted = status.pagesCompleted
                        )
                    }
                    JobState.ABORTED, JobState.CANCELED -> {
                        return JobOutcome(
                            success = false,
                            finalState = status.state,
                            reasons = status.reasons,
                            pagesCompleted = status.pagesCompleted
                        )
                    }
                    else -> {
                        // Any non-terminal state resets both counters, so the disappearance rule
                        // below needs two misses in a row.
                        lastStatus = status
                        transientFailures = 0
                        missingAfterActive = 0
                        seenActive = true
                    }
                }
            } else {
                // This is never reset in the printer-status branch, so after the third miss every
                // further miss queries the printer.
                transientFailures += 1
                if (seenActive) {
                    // The job was known before; it vanishing twice means the printer finished it
                    missingAfterActive += 1
                    if (missingAfterActive >= 2) {
                        logger.logInfo(
                            category = LogCategory.IPP,
                            message = "job record disappeared after processing \u2014 treating as printed",
                            metadata = mapOf("printerJobId" to jobId),
                            correlationId = correlationId
                        )
                        return JobOutcome(
                            success = true,
                            finalState = JobState.COMPLETED,
                            reasons = lastStatus.reasons,
                            pagesCompleted = lastStatus.pagesCompleted
                        )
                    }
                } else if (transientFailures >= 3) {
                    // Job state unavailable: fall back to the printer's own state
                    val printerStatus = context {
                        queryPrinterStatus(endpoint, socketFactory, correlationId)
                    }
                    if (printerStatus != null) {
                        // IDLE with no job record is taken as completion. PROCESSING and STOPPED
                        // only report a synthetic job status, and polling continues. Other printer
                        // states change nothing.
                        if (printerStatus.state == PrinterState.IDLE) {
                            logger.logInfo(
                                category = LogCategory.IPP,
                                message = "printer returned to IDLE state \u2014 treating job as completed",
                                metadata = mapOf("printerJobId" to jobId),
                                correlationId = correlationId
                            )
                            return JobOutcome(
                                success = true,
                                finalState = JobState.COMPLETED,
                                reasons = printerStatus.reasons,
                                pagesCompleted = lastStatus.pagesCompleted
                            )
                        } else if (printerStatus.state == PrinterState.PROCESSING) {
                            onStatus(JobStatus(JobState.PROCESSING, printerStatus.reasons, lastStatus.pagesCompleted))
                        } else if (printerStatus.state == PrinterState.STOPPED) {
                            onStatus(JobStatus(JobState.PROCESSING_STOPPED, printerStatus.reasons, lastStatus.pagesCompleted))
                        }
                    }
                }
            }
            delay(intervalMs)
        }
        logger.logWarning(
            category = LogCategory.IPP,
            message = "stopped watching the job \u2014 still not finished",
            metadata = mapOf("printerJobId" to jobId, "state" to lastStatus.state),
            correlationId = correlationId
        )
        return JobOutcome(
            success = false,
            finalState = lastStatus.state,
            reasons = lastStatus.reasons,
            pagesCompleted = lastStatus.pagesCompleted
        )
    }

    /**
     * The first name creates the requested-attributes attribute, and each later name becomes an
     * extra value of it. An empty list writes no requested-attributes at all.
     */
    private fun buildGetPrinterAttributes(endpoint: IppEndpoint, attributes: List<String>): ByteArray {
        val b = IppRequest(operation = 0x000B)
        b.writeOperationAttributes(printerUri = endpoint.toUri())
        var first = true
        for (attr in attributes) {
            if (first) {
                b.writeAttribute(
                    type = 0x44,
                    name = "requested-attributes",
                    value = attr
                )
                first = false
            } else {
                b.addValue(attr)
            }
        }
        return b.build()
    }

    private companion object
}
