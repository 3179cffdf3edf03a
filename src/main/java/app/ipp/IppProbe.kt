/*
 * Finds which IPP endpoint a printer host answers on, sends print jobs to it and follows each job
 * until it ends. Discovery takes each transport from transportsFor and each path, builds a
 * Get-Printer-Attributes request and sends it through a fresh IppClient. The first endpoint that
 * answers with a success status wins. probeOnce records a yes/no result per host in hostCache,
 * while queryEndpoint caches the endpoint itself in endpointCache. After a job is sent, waitForJob
 * polls queryJobState, can send cancelJob, and falls back to fetchAttributes when the job's own
 * state can't be read.
 */
package app.ipp

import app.logexport.LogCategory
import app.logexport.Logger2
import app.models.PrinterState
import app.models.PrintOptions
import java.io.BufferedInputStream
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
 * Every `context { ... }` block below runs on the dispatcher passed here, which is Dispatchers.IO
 * unless another is given, so socket work happens off the caller's dispatcher.
 */
class IppProbe(
    val logger: Logger2,
    private val context: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * Holds the last discovery result per host from probeOnce: true after an endpoint answered,
     * false after every candidate failed.
     */
    private val hostCache = ConcurrentHashMap<String, Boolean>()
    /**
     * Holds the endpoint URIs that warmUp has already dumped, as a thread-safe set built over a
     * ConcurrentHashMap.
     */
    private val probedHosts = Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>())

    /** The IPP endpoint found on each host, so later jobs skip discovery. */
    internal val endpointCache = ConcurrentHashMap<String, IppEndpoint>()

    /** A port a printer's QR payload or registry entry names for a host; tried before the defaults. */
    internal val portHints = ConcurrentHashMap<String, Int>()

    /** The transports tried on [host]: its hinted port (plain IPP) first, then the defaults. */
    private fun transportsFor(host: String): List<Transport> {
        // A hint equal to a default port (631, 443 or 80) is dropped so that port isn't tried
        // twice, and with no usable hint the defaults are returned unchanged. Example: hint 8631
        // gives 8631 plain, then 631 plain, 631 TLS, 443 TLS and 80 plain.
        val hinted = portHints[host]?.takeIf { port -> IppEndpoint.DEFAULT_ENDPOINTS.none { it.port == port } }
            ?: return IppEndpoint.DEFAULT_ENDPOINTS
        return listOf(Transport(hinted, false)) + IppEndpoint.DEFAULT_ENDPOINTS
    }

    /** Sends a Get-Printer-Attributes probe to [endpoint]; throws unless the printer answers with IPP success. */
    suspend fun sendIppRequest(
        endpoint: IppEndpoint,
        socketFactory: SocketFactory,
        correlationId: String? = null
    ): Unit = context {
        // Only printer-state and printer-name are requested, which keeps the probe reply small.
        val ippBytes = buildPrintRequest(endpoint, listOf("printer-state", "printer-name"))
        logger.logDebug(
            LogCategory.IPP,
            "Sending IPP request",
            mapOf(
                "port" to endpoint.port,
                "payloadSize" to ippBytes.size,
                "request" to "GetPrinterAttributes"
            ),
            correlationId
        )
        // A new IppClient is made for each call, both timeouts use the shared network timeout, and
        // a null correlation id is sent as an empty string.
        val result = IppClient(socketFactory, logger)
            .send(endpoint, ippBytes, IppConfig.NETWORK_TIMEOUT_MS, IppConfig.NETWORK_TIMEOUT_MS, correlationId.orEmpty())
        // IPP status codes 0x0000 to 0x00FF form the successful range. Any other status, or a
        // result that isn't Received, throws IllegalStateException, and probeOnce treats that as a
        // signal to try the next endpoint.
        check(result is Received && result.response.statusCode <= 0xFF) { "no IPP answer from ${endpoint.toUri()}" }
    }

    /**
     * Makes one discovery pass over the transports and the first two default paths, and returns
     * the first endpoint whose probe succeeds, or null.
     */
    private suspend fun probeOnce(
        host: String,
        socketFactory: SocketFactory,
        correlationId: String? = null
    ): IppEndpoint? = context {
        hostCache[host]?.let { supported ->
            logger.logDebug(
                LogCategory.IPP,
                "IPP cache resolved",
                mapOf(
                    "host" to host,
                    "supported" to supported
                ),
                correlationId
            )
            // A cached false returns null without touching the network. A cached true is only
            // logged, and the probe then runs again.
            if (!supported) return@context null
        }
        logger.logDebug(
            LogCategory.IPP,
            "IPP discovery started",
            mapOf(
                "host" to host,
                "endpointCount" to IppEndpoint.DEFAULT_ENDPOINTS.size,
                "pathCount" to IppEndpoint.DEFAULT_PATHS.size
            ),
            correlationId
        )
        // Only "/ipp/print" and "/ipp/port1" are tried here, so the four default transports mean
        // at most eight requests, or ten with a port hint.
        val pathsToTry = IppEndpoint.DEFAULT_PATHS.take(2)
        for (transport in transportsFor(host)) {
            for (path in pathsToTry) {
                val endpoint = IppEndpoint(transport.port, host, path, transport.tls)
                try {
                    sendIppRequest(endpoint, socketFactory, correlationId)
                    logger.logDebug(
                        LogCategory.IPP,
                        "IPP discovered",
                        mapOf("host" to host, "endpoint" to endpoint.toUri(), "port" to endpoint.port),
                        correlationId
                    )
                    hostCache[host] = true
                    return@context endpoint
                } catch (e: CancellationException) {
                    throw e
                } catch (t: Throwable) {
                }
            }
        }
        // This is reached only when no endpoint answered. The false makes the next probeOnce for
        // this host return null at once unless the entry is removed first.
        hostCache[host] = false
        return@context null
    }

    /**
     * Returns true when IPP answers within [attempts] passes; otherwise returns whether TCP port
     * 9100 accepts a connection. With attempts of zero or less, it goes straight to the port
     * check.
     */
    suspend fun probePrinter(
        host: String,
        socketFactory: SocketFactory,
        attempts: Int = 3,
        delayMs: Long = 1200,
        tag: String? = null
    ): Boolean {
        val correlationId = tag
        for (index in 0 until attempts) {
            val endpoint = probeOnce(host, socketFactory, correlationId)
            if (endpoint != null) return true
            // Clears the false cached by the failed pass; otherwise the next attempt would hit the
            // cache and return null without probing.
            hostCache.remove(host)
            // The pause comes only between attempts, so the defaults give three passes with two
            // 1200 ms waits.
            if (index < attempts - 1) delay(delayMs)
        }
        // No IPP answer: check whether the raw printing port accepts connections
        val rawOpen = context {
            // Any connect failure, or no connection within 2.5 s, becomes false, and use closes
            // the socket either way.
            runCatching {
                socketFactory.createSocket().use { socket ->
                    socket.connect(InetSocketAddress(host, 9100), 2_500)
                    true
                }
            }.getOrDefault(false)
        }
        logger.logInfo(
            LogCategory.IPP,
            if (rawOpen) "no IPP, but the raw print port is open" else "printer did not answer",
            mapOf("host" to host),
            correlationId
        )
        return rawOpen
    }

    /**
     * Sends [document] ([length] bytes, in [documentFormat]) to [endpoint] as one Print-Job,
     * reporting the bytes sent to [onProgress].
     */
    suspend fun sendDocument(
        socketFactory: SocketFactory,
        endpoint: IppEndpoint,
        documentFormat: String,
        options: PrintOptions,
        jobName: String,
        color: Boolean,
        document: BufferedInputStream,
        length: Long,
        tag: String,
        onProgress: suspend (Long) -> Unit,
    ): PrintResult = context {
        // The sender object is built and run at once through its invoke operator, and it receives
        // this probe instance along with the job data.
        IppPrintJobSender(
            socketFactory, this@IppProbe, endpoint, documentFormat, options, jobName, color, document, length, tag, onProgress,
        )()
    }

    /** True when a TCP connection to [host]:[port] opens within [timeoutMs]. */
    suspend fun isReachable(socketFactory: SocketFactory, host: String, port: Int, timeoutMs: Int): Boolean = context {
        // A refused connection, a timeout or an unresolvable host all become false through
        // runCatching.
        runCatching {
            socketFactory.createSocket().use { socket ->
                socket.connect(InetSocketAddress(host, port), timeoutMs)
                true
            }
        }.getOrDefault(false)
    }

    /**
     * Polls the job every [intervalMs] until it ends, until [shouldCancel] asks to stop, or until
     * [timeoutMs] of wall-clock time pass. Every known state is passed to onStatus before it is
     * judged.
     */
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
        // Uses wall-clock time. The timeout is checked only at the top of each loop, so the last
        // poll plus its delay can run past it.
        val start = System.currentTimeMillis()
        var lastStatus = JobStatus(JobState.UNKNOWN, null, null)
        var seenActive = false
        var missingAfterActive = 0
        var transientFailures = 0
        while (System.currentTimeMillis() - start < timeoutMs) {
            // Cancelling the calling coroutine stops the loop here even while shouldCancel stays
            // false.
            currentCoroutineContext().ensureActive()
            if (shouldCancel()) {
                context {
                    // Cancel-Job is best effort: its failure is swallowed, and the outcome reports
                    // cancelled whether or not the printer accepted it.
                    runCatching { cancelJob(endpoint, socketFactory, jobId, correlationId) }
                }
                return JobOutcome(
                    printed = false,
                    state = lastStatus.state,
                    stateReasons = lastStatus.stateReasons,
                    pagesCompleted = lastStatus.pagesCompleted,
                    cancelled = true
                )
            }
            val status = context {
                queryJobState(endpoint, jobId, socketFactory, correlationId)
            }
            // A null answer and an UNKNOWN state both count as a failed poll in the else branch.
            if (status != null && status.state != JobState.UNKNOWN) {
                onStatus(status)
                when (status.state) {
                    JobState.COMPLETED -> {
                        return JobOutcome(
                            printed = true,
                            state = status.state,
                            stateReasons = status.stateReasons,
                            pagesCompleted = status.pagesCompleted
                        )
                    }
                    JobState.ABORTED, JobState.CANCELED -> {
                        return JobOutcome(
                            printed = false,
                            state = status.state,
                            stateReasons = status.stateReasons,
                            pagesCompleted = status.pagesCompleted
                        )
                    }
                    else -> {
                        // Any known state that isn't terminal resets both failure counters and
                        // marks the job as seen, which switches later failures over to the
                        // disappearance rule.
                        lastStatus = status
                        transientFailures = 0
                        missingAfterActive = 0
                        seenActive = true
                    }
                }
            } else {
                // Counts failed polls since the last good status. It drives the printer-state
                // fallback only while the job has never been seen.
                transientFailures += 1
                if (seenActive) {
                    // The job was known before; it vanishing twice means the printer finished it
                    missingAfterActive += 1
                    // Example: a PROCESSING status followed by two failed polls in a row counts as
                    // printed, with the last reasons and page count. One failure followed by a
                    // good status resets the count.
                    if (missingAfterActive >= 2) {
                        logger.logInfo(
                            LogCategory.IPP,
                            "job record disappeared after processing \u2014 treating as printed",
                            mapOf("printerJobId" to jobId),
                            correlationId
                        )
                        return JobOutcome(
                            printed = true,
                            state = JobState.COMPLETED,
                            stateReasons = lastStatus.stateReasons,
                            pagesCompleted = lastStatus.pagesCompleted
                        )
                    }
                } else if (transientFailures >= 3) {
                    // Job state unavailable: fall back to the printer's own state
                    val printerStatus = context {
                        // transientFailures is never reset on this path, so from the third failed
                        // poll on, every failed poll makes this printer query. For example, polls
                        // 1 and 2 fail with no other action, and poll 3 asks for the printer
                        // state.
                        fetchAttributes(endpoint, socketFactory, correlationId.orEmpty())
                    }
                    if (printerStatus != null) {
                        // IDLE with no readable job record is taken as the job having finished.
                        // PROCESSING and STOPPED only report a made-up job status and polling
                        // continues, while any other state or a null answer changes nothing.
                        if (printerStatus.state == PrinterState.IDLE) {
                            logger.logInfo(
                                LogCategory.IPP,
                                "printer returned to IDLE state \u2014 treating job as completed",
                                mapOf("printerJobId" to jobId),
                                correlationId
                            )
                            return JobOutcome(
                                printed = true,
                                state = JobState.COMPLETED,
                                stateReasons = printerStatus.stateReasons,
                                pagesCompleted = lastStatus.pagesCompleted
                            )
                        } else if (printerStatus.state == PrinterState.PROCESSING) {
                            onStatus(JobStatus(JobState.PROCESSING, printerStatus.stateReasons, lastStatus.pagesCompleted))
                        } else if (printerStatus.state == PrinterState.STOPPED) {
                            onStatus(JobStatus(JobState.PROCESSING_STOPPED, printerStatus.stateReasons, lastStatus.pagesCompleted))
                        }
                    }
                }
            }
            // delay is cancellable, so cancelling the coroutine also ends the wait here.
            delay(intervalMs)
        }
        logger.logWarn(
            LogCategory.IPP,
            "stopped watching the job \u2014 still not finished",
            mapOf("printerJobId" to jobId, "state" to lastStatus.state),
            null,
            correlationId
        )
        // Timing out is not a verdict on the job: stillProcessing tells the caller that the last
        // known state may still change.
        return JobOutcome(
            printed = false,
            state = lastStatus.state,
            stateReasons = lastStatus.stateReasons,
            pagesCompleted = lastStatus.pagesCompleted,
            stillProcessing = true
        )
    }

    /**
     * Builds a Get-Printer-Attributes request addressed to [endpoint]'s URI. Only the first entry
     * of [attributes] is written with the requested-attributes name; each later one goes through
     * addValue with no name, and an empty list writes none.
     */
    internal fun buildPrintRequest(endpoint: IppEndpoint, attributes: List<String>): ByteArray {
        val b = IppRequest(IppOperation.GET_PRINTER_ATTRIBUTES.code)
        IppRequest.writeOperationAttributes(b, endpoint.toUri())
        var first = true
        for (attr in attributes) {
            if (first) {
                b.writeAttribute(0x44, "requested-attributes", attr)
                first = false
            } else {
                b.addValue(attr)
            }
        }
        return b.build()
    }

    /**
     * Finds the IPP endpoint [host] answers on, trying every transport and path in order. A
     * transport that can't be reached is skipped; a connection that opened but didn't answer in
     * time is retried once with a longer read timeout. The endpoint found is cached per host.
     */
    suspend fun queryEndpoint(host: String, socketFactory: SocketFactory, tag: String): IppEndpoint? = context {
        // A cached endpoint is returned without sending any request.
        endpointCache[host]?.let { return@context it }
        val ippClient = IppClient(socketFactory, logger)
        for (transport in transportsFor(host)) {
            // All five default paths are tried here, unlike in probeOnce. In the worst case, four
            // transports times five paths is twenty requests, plus wake-up retries.
            for (path in IppEndpoint.DEFAULT_PATHS) {
                // Checked before every request so that a cancelled caller stops trying the
                // remaining candidates.
                currentCoroutineContext().ensureActive()
                val endpoint = IppEndpoint(transport.port, host, path, transport.tls)
                val request = buildPrintRequest(endpoint, listOf("printer-state", "printer-name"))
                // Both timeouts are 3000 ms here; the retry below keeps the first and raises the
                // second, the read timeout, to 9000.
                val send = ippClient.send(endpoint, request, 3000, 3000, tag)
                if (send is Received) {
                    if (send.response.statusCode <= 0xFF) {
                        logger.logInfo(LogCategory.IPP, "IPP endpoint found", mapOf("endpoint" to endpoint.toUri()), tag)
                        endpointCache[host] = endpoint
                        return@context endpoint
                    }
                    // A reply with a non-success status moves on to the next path on the same
                    // transport.
                    continue
                }
                if (send is Failed) {
                    // When the connection opened but no reply came, the retry runs once. If it
                    // also fails, the loop moves to the next path, not the next transport.
                    if (send.transportFailed && send.connected) {
                        // the printer may be waking up: retry once with a longer read timeout
                        logger.logDebug(
                            LogCategory.IPP,
                            "connected but no reply in time; waiting longer",
                            mapOf("endpoint" to endpoint.toUri(), "readTimeoutMs" to 9000),
                            tag
                        )
                        val send2 = ippClient.send(endpoint, request, 3000, 9000, tag)
                        if (send2 is Received && send2.response.statusCode <= 0xFF) {
                            logger.logInfo(LogCategory.IPP, "IPP endpoint found after waking the printer", mapOf("endpoint" to endpoint.toUri()), tag)
                            endpointCache[host] = endpoint
                            return@context endpoint
                        }
                    } else if (send.transportFailed) {
                        // The connection itself couldn't open, so the remaining paths on this port
                        // are skipped and the next transport is tried. A Failed result that isn't
                        // a transport failure just moves on to the next path.
                        break
                    }
                }
            }
        }
        // This is reached after every transport is used up. Nothing is cached on failure, so the
        // next call searches again.
        logger.logWarn(LogCategory.IPP, "no IPP endpoint answered", mapOf("host" to host), null, tag)
        null
    }

    /** Reads the printer's live attributes from [endpoint]; null when it didn't answer. */
    suspend fun fetchAttributes(endpoint: IppEndpoint, socketFactory: SocketFactory, tag: String): PrinterAttributes? =
        context { fetchPrinterAttributes(socketFactory, this@IppProbe, endpoint, tag) }

    /** Asks for the state of printer job [jobId]; null when the printer didn't answer. */
    suspend fun queryJobState(endpoint: IppEndpoint, jobId: Int, socketFactory: SocketFactory, tag: String?): JobStatus? = context {
        // Builds a Get-Job-Attributes request for one job id, asking for its state, reasons, both
        // page counters and the state message.
        val request = IppRequest(IppOperation.GET_JOB_ATTRIBUTES.code)
        IppRequest.writeOperationAttributes(request, endpoint.toUri())
        request.writeStringAttribute(jobId, 0x21, "job-id")
        request.writeAttribute(0x44, "requested-attributes", "job-state")
        request.addValue("job-state-reasons")
        request.addValue("job-impressions-completed")
        request.addValue("job-media-sheets-completed")
        request.addValue("job-state-message")
        // Uses the same 6000 and 15000 timeouts as cancelJob and warmUp.
        val send = IppClient(socketFactory, logger).send(endpoint, request.build(), 6000, 15000, tag.orEmpty())
        // Any Received reply is parsed, whatever its status code; only a result that isn't
        // Received gives null.
        val response = (send as? Received)?.response ?: return@context null
        // Impressions are preferred. Sheets are used only when impressions are missing, and pages
        // stays null when neither is present.
        val pages = response.intAttribute("job-impressions-completed") ?: response.intAttribute("job-media-sheets-completed")
        // Reasons are joined with spaces, so ["job-incoming", "job-printing"] becomes
        // "job-incoming job-printing". An empty list gives null rather than an empty string.
        val reasons = response.listAttribute("job-state-reasons").joinToString(" ").takeIf { it.isNotBlank() }
        JobStatus(JobState.fromCode(response.intAttribute("job-state")), reasons, pages)
    }

    /** Sends Cancel-Job for printer job [jobId]; true when the printer accepted it. */
    suspend fun cancelJob(endpoint: IppEndpoint, socketFactory: SocketFactory, jobId: Int, tag: String?): Boolean = context {
        val request = IppRequest(IppOperation.CANCEL_JOB.code)
        IppRequest.writeOperationAttributes(request, endpoint.toUri())
        request.writeStringAttribute(jobId, 0x21, "job-id")
        val send = IppClient(socketFactory, logger).send(endpoint, request.build(), 6000, 15000, tag.orEmpty())
        // The cancel counts as accepted only for a Received reply with an IPP success status. A
        // failed send or an error status gives false, which waitForJob ignores.
        val accepted = send is Received && send.response.statusCode <= 0xFF
        logger.logInfo(
            LogCategory.IPP,
            String.format("control operation 0x%04x", IppOperation.CANCEL_JOB.code),
            mapOf("accepted" to accepted, "printerJobId" to jobId),
            tag
        )
        accepted
    }

    /** Logs every attribute the printer reports, once per endpoint. */
    suspend fun warmUp(endpoint: IppEndpoint, socketFactory: SocketFactory, tag: String): Unit = context {
        // The set is keyed by the full endpoint URI, and the entry is added before the request, so
        // a failed query is not repeated for that endpoint.
        if (!probedHosts.add(endpoint.toUri())) return@context
        // The single requested value "all" asks the printer for its whole attribute set.
        val send = IppClient(socketFactory, logger).send(endpoint, buildPrintRequest(endpoint, listOf("all")), 6000, 15000, tag)
        val response = (send as? Received)?.response
        if (response == null) {
            logger.logWarn(LogCategory.IPP, "[Capabilities] the printer did not answer a full attribute query", null, null, tag)
            return@context
        }
        // Each attribute becomes name=values, with multiple values joined by "|".
        val lines = response.attributes.map { (name, values) -> name + "=" + values.joinToString("|") }
        // The count is logged first. Then, for example, 30 attributes go out as chunks 1 and 2 of
        // twelve each and chunk 3 of six.
        logger.logInfo(
            LogCategory.IPP,
            "[Capabilities] full attribute set: ${lines.size} attributes",
            mapOf("printer" to endpoint.toUri()),
            tag
        )
        // the lines are logged in chunks of 12
        lines.chunked(12).forEachIndexed { i, chunk ->
            logger.logInfo(LogCategory.IPP, "[Capabilities] ${i + 1}: " + chunk.joinToString("  "), null, tag)
        }
        // The match is case-insensitive over the whole line, so any attribute whose name or any
        // value mentions pclm is listed.
        val pclmLines = lines.filter { it.contains("pclm", ignoreCase = true) }
        logger.logInfo(
            LogCategory.IPP,
            if (pclmLines.isEmpty()) "[Capabilities] no pclm-* attributes declared"
            else "[Capabilities] pclm: " + pclmLines.joinToString("  "),
            null,
            tag
        )
    }
}
