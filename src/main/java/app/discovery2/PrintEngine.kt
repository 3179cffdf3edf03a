/*
 * Drives a single print job from the stored document to the printer. It checks the source PDF,
 * redeems the job's server registration, joins the printer's Wi-Fi, finds and queries the printer
 * over IPP, then sends the document in a chosen wire format and follows the printer's job until it
 * is done. runPrintJob is the entry point: it calls redeemServerJob, joinPrinterWithRetries and
 * sendDocuments, and sendDocuments calls renderPages and awaitPrinted for each document.
 * Per-printer maps remember the format a printer last accepted and the formats it refused, so
 * later jobs to that printer reorder their format plan. Cancellation is a per-job AtomicBoolean in
 * cancelFlags, polled between steps, which runPrintJob creates and removes on each of its returns.
 */
package app.discovery2

import app.auth.AuthorizationGateway
import app.auth.RedeemOutcome
import app.files.pdfIntegrityProblem
import app.files.sha256Hex
import app.ipp.Accepted
import app.ipp.Cancelled
import app.ipp.EncodingRefused
import app.ipp.IppEndpoint
import app.ipp.IppProbe
import app.ipp.PrinterAttributes
import app.ipp.toErrorInfo
import app.ipp.Rejected
import app.logexport.LogCategory
import app.logexport.Logger2
import app.logexport.logTiming
import app.models.PrinterState
import app.models.PrinterTarget
import app.pdf.PdfJpegConverter
import app.pdf.PrinterCapabilities
import app.print.JobStatus
import app.print.PrintConnectPhase
import app.print.PrintFailure
import app.print.PrintFailureKind
import app.print.PrintJob
import printer.wifi.ConnectResult
import printer.wifi.Connected
import printer.wifi.Failed
import printer.wifi.FailureReason
import printer.wifi.NetworkLease
import printer.wifi.PrinterWifiJoiner
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext

/** Runs one print job end to end. */
class PrintEngine(
    private val networkManager: PrinterWifiJoiner,
    private val locator: PrinterLocator,
    private val ippClient: IppProbe,
    private val rasterizer: PdfJpegConverter,
    internal val authorizationGateway: AuthorizationGateway,
    private val logger: Logger2,
) {
    /** The format each printer last accepted a job in, keyed by printer id. */
    internal val provenFormats = ConcurrentHashMap<String, String>()

    /** The health reading taken before the latest submission, keyed by printer id. */
    val healthReadings = ConcurrentHashMap<String, PrinterHealthReading>()

    /** Lower-cased formats each printer refused, keyed by printer id; they are tried last. */
    private val refusedFormats = ConcurrentHashMap<String, MutableSet<String>>()

    /** Cancellation flags for jobs in flight, keyed by job id. */
    internal val cancelFlags = ConcurrentHashMap<String, AtomicBoolean>()

    /**
     * Redeems the job's server registration before anything is sent. A job without a server job id is
     * refused; a job cancelled while waiting is abandoned.
     */
    suspend fun redeemServerJob(
        job: PrintJob,
        localId: String,
    ): RedeemResult {
        val serverJobId = job.serverJobId
        // A null or blank server id stops the job before any network work, with a failure that is
        // not retryable.
        if (serverJobId.isNullOrBlank()) {
            logger.logError(
                LogCategory.JOB,
                "[PrintAuth] redeem rejected",
                data = mapOf("reason" to "NO_SERVER_JOB", "localJobId" to localId),
                tag = localId,
            )
            return StopResult(
                PrintFailure(
                    PrintFailureKind.NOT_AUTHORIZED,
                    "This print wasn't registered with Sheetcast, so it can't be started. Please start the print again.",
                    technical = "no serverJobId on the local job",
                    retryable = false,
                ),
            )
        }
        // The cancellation check runs just before the gateway call, so a job cancelled while it
        // waited is never redeemed. The null produced for that case becomes Abandoned below.
        val outcome = coroutineScope {
            if (isCancelled(localId)) null else authorizationGateway.redeem(serverJobId, job)
        }
        // Granted lets the job go on. Rejected and Failed are both reported as NOT_AUTHORIZED with
        // the gateway's message, but only Failed is marked retryable.
        return when (outcome) {
            null -> RedeemResult.Abandoned
            is RedeemOutcome.Granted -> RedeemResult.Proceed
            is RedeemOutcome.Rejected -> StopResult(
                PrintFailure(
                    PrintFailureKind.NOT_AUTHORIZED,
                    outcome.message,
                    technical = "redeem refused: ${outcome.reason}",
                    retryable = false,
                ),
            )
            is RedeemOutcome.Failed -> StopResult(
                PrintFailure(PrintFailureKind.NOT_AUTHORIZED, outcome.message, outcome.reason, retryable = true),
            )
        }
    }

    /** Logs [failure] with the time spent on the job so far and wraps it as the job's result. */
    private fun failJob(
        localId: String,
        failure: PrintFailure,
        startedNanos: Long,
    ): DiscoveryResult {
        // Elapsed time is taken from the monotonic clock and divided down to milliseconds. For
        // example, 2_500_000_000 ns logs as 2500.
        logger.logError(
            LogCategory.JOB,
            "print job failed: ${failure.message}",
            data = mapOf("kind" to failure.kind, "elapsedMs" to (System.nanoTime() - startedNanos) / 1_000_000),
            tag = localId,
        )
        // After removal, isCancelled reads false for this id. runPrintJob's finally removes the
        // entry again, which is a no-op on a missing key.
        cancelFlags.remove(localId)
        return DiscoveryResult(failure)
    }

    /**
     * An id with no flag entry, because it was never started or has already finished, reads as not
     * cancelled. This class only reads and removes the flags; it never sets one to true.
     */
    fun isCancelled(localId: String): Boolean = cancelFlags[localId]?.get() == true

    /**
     * Join the printer's Wi-Fi network, retrying transient failures with a linear backoff.
     * Returns a cancelled failure when the job is cancelled between attempts.
     */
    private suspend fun joinPrinterWithRetries(
        job: PrintJob,
        localId: String,
    ): ConnectResult {
        // With MAX_JOIN_ATTEMPTS = 2, attempt takes the values 0, 1 and 2, so there are at most
        // three joins.
        for (attempt in 0..MAX_JOIN_ATTEMPTS) {
            // ensureActive throws if the coroutine itself was cancelled. The flag check covers a
            // user cancel, which is reported as a USER_CANCELLED failure rather than an exception.
            coroutineContext.ensureActive()
            if (isCancelled(localId)) return Failed(FailureReason.USER_CANCELLED, "Cancelled.")
            val result = networkManager.joinPrinterNetwork(
                job.target,
                CONNECT_TIMEOUT_MS,
                localId,
            )
            // The settle delay is paid only after a successful join, never after a failure.
            if (result is Connected) {
                // Give the route to the printer's network a moment to settle before it is used.
                delay(POST_JOIN_ROUTE_SETTLE_MS)
                return result
            }
            // The cast relies on Connected and Failed being the only results joinPrinterNetwork
            // gives.
            result as Failed
            val shouldRetry = result.reason in RETRYABLE_JOIN_FAILURES
            // Non-retryable reasons return at once, and so does the final attempt, so no backoff
            // is spent after the last try.
            if (!shouldRetry || attempt == MAX_JOIN_ATTEMPTS) return result
            // Linear backoff: 2s, 4s.
            val backoffMs = BASE_BACKOFF_MS * (attempt + 1)
            logger.logWarn(
                LogCategory.WIFI,
                "join attempt ${attempt + 1} failed, retrying",
                data = mapOf("reason" to result.reason),
                tag = localId,
            )
            delay(backoffMs)
        }
        // Compiler can't see that the loop always returns; surface a clean fallback.
        return Failed(FailureReason.TIMEOUT, "Couldn't connect to the printer.")
    }

    /**
     * A failure after some documents of a multi-document job were already printed. Says how many pages
     * printed and never offers a retry: resending the job would print those pages again.
     */
    private fun partialPrintFailure(
        copiesPrinted: Int,
        copies: Int,
        localId: String,
    ): DiscoveryResult {
        // copiesPrinted is the page count already printed for the current format, as passed from
        // sendDocuments, and copies is that format's document count.
        logger.logWarn(
            LogCategory.JOB,
            "print stopped part-way through a multi-page job",
            data = mapOf("pagesPrinted" to copiesPrinted, "pages" to copies),
            tag = localId,
        )
        // The failure is marked not retryable so the already printed pages are not sent a second
        // time.
        return DiscoveryResult(
            PrintFailure(
                kind = PrintFailureKind.PRINTER_ABORTED,
                message = "The printer stopped after $copiesPrinted of $copies pages. The pages that printed are in the tray; ask staff about the rest.",
                technical = "multi-document print stopped after $copiesPrinted of $copies",
                retryable = false,
            ),
        )
    }

    /**
     * Renders [file] into the files to send in [encoding]: several page files for JPEG, a single file for
     * URF and PWG Raster. [capabilities] are used only for URF. Returns [file] itself when [encoding] needs
     * no rendering, and null when rendering fails or produces nothing.
     */
    private suspend fun renderPages(
        job: PrintJob,
        file: File,
        encoding: PrintWireFormat,
        maxDpi: Int,
        capabilities: PrinterCapabilities,
        localId: String,
    ): List<File>? {
        // A format that needs no rendering sends the original PDF as a one-element list.
        if (!encoding.requiresRender) return listOf(file)
        return when (encoding) {
            // An empty JPEG page list is treated like a render error and becomes null, so the
            // caller moves on to the next format.
            PrintWireFormat.JPEG -> rasterizer.encodeJpegPages(file, job.options, maxDpi, localId)
                .getOrNull()?.takeIf { it.isNotEmpty() }
            // URF is the only branch that receives capabilities. Every other rendering format
            // falls to the else branch and is produced as PWG Raster. getOrNull turns a failed
            // Result into null.
            PrintWireFormat.URF -> rasterizer.encodeUrf(file, job.options, maxDpi, capabilities, localId)
                .getOrNull()?.let { listOf(it) }
            else -> rasterizer.encodePwg(file, job.options, maxDpi, localId)
                .getOrNull()?.let { listOf(it) }
        }
    }

    /**
     * Returns Transmitted, a DiscoveryResult carrying a failure, or JobCancelled. Cheap local
     * checks run first, then redemption, then the network work inside try. A coroutine
     * cancellation is rethrown, while any other throwable becomes an UNKNOWN failure. updateStatus
     * receives each connection phase and the send and print progress.
     */
    suspend fun runPrintJob(
        job: PrintJob,
        updateStatus: suspend (JobStatus, PrintStatus) -> Unit,
    ): PrintOutcome {
        val localId = job.id
        val startedNanos = System.nanoTime()
        // putIfAbsent keeps an existing flag, so a cancel recorded before the run started is still
        // seen by the checks below.
        cancelFlags.putIfAbsent(localId, AtomicBoolean(false))

        logger.logInfo(
            LogCategory.JOB,
            "print job started",
            data = mapOf(
                "document" to job.documentName,
                "printer" to job.target.displayName,
                "copies" to job.options.copies,
                "color" to job.options.color,
                "colorPages" to (job.options.colorPages.sorted().joinToString(",").ifEmpty { "none" }),
                "usesAnyColor" to (job.options.color || job.options.colorPages.isNotEmpty()),
                "duplex" to job.options.duplex,
                "pageRange" to (job.options.pages?.toString() ?: "all"),
            ),
            tag = localId,
        )
        val sourcePath = job.sourceFilePath
        val file = File(sourcePath)
        // A missing or zero-length file fails before any redeem or network step.
        if (!file.exists() || file.length() == 0L) {
            val missing = PrintFailure(
                PrintFailureKind.FILE_MISSING,
                "Your document isn't ready on this phone. Connect to the internet and try again.",
                "missing or empty: $sourcePath",
            )
            return failJob(localId, missing, startedNanos)
        }
        // A job can wait before it is sent: check again that the stored document is still intact.
        pdfIntegrityProblem(file)?.let { problem ->
            logger.logError(
                LogCategory.JOB,
                "[Validate] the document failed its integrity check; nothing was sent",
                data = mapOf("reason" to problem, "bytes" to file.length(), "path" to sourcePath),
                tag = localId,
            )
            // This failure is not retryable because resending the same stored file would fail the
            // same check.
            return failJob(
                localId,
                PrintFailure(
                    PrintFailureKind.FILE_MISSING,
                    "Unable to print. The document appears to be damaged. Please upload the file again.",
                    "PDF integrity check failed: $problem",
                    retryable = false,
                ),
                startedNanos,
            )
        }
        // Redemption comes after the file checks, so a job whose document is missing or damaged is
        // never redeemed.
        when (val redeemed = redeemServerJob(job, localId)) {
            RedeemResult.Proceed -> Unit
            is StopResult -> return failJob(localId, redeemed.failure, startedNanos)
            // A cancel seen during redemption ends the job without a failure; the flag is removed
            // here because no finally covers this path.
            RedeemResult.Abandoned -> {
                logger.logInfo(LogCategory.JOB, "print job cancelled while waiting for its turn", tag = localId)
                cancelFlags.remove(localId)
                return JobCancelled
            }
        }
        // This catches a cancel that arrived while the gateway was granting the job.
        if (isCancelled(localId)) {
            logger.logInfo(LogCategory.JOB, "print job cancelled before joining the printer", tag = localId)
            cancelFlags.remove(localId)
            return JobCancelled
        }

        // The lease is declared outside try so that finally can close whatever the join produced,
        // including on early returns.
        var lease: NetworkLease? = null
        return try {
            updateStatus(JobStatus.CONNECTING, PrintStatus(PrintConnectPhase.JOINING))
            logger.logInfo(
                LogCategory.WIFI,
                "[PrintEngine] joining printer network",
                data = mapOf(
                    "ssid" to (job.target.ssid ?: "the current network"),
                    "printer" to job.target.displayName,
                ),
                tag = localId,
            )
            // A failed join returns from inside try, so finally still runs: lease is null then,
            // but awaitInternet and flag removal still happen.
            val connected =
                when (val joined = joinPrinterWithRetries(job, localId)) {
                    is Failed -> return failJob(localId, joinFailure(joined), startedNanos)
                    is Connected -> joined.lease
                }
            lease = connected
            val networkLost = AtomicBoolean(false)
            // The callback only raises networkLost. sendDocuments checks the flag before each
            // format, so a loss ends the whole job rather than one format.
            connected.runOrQueue { networkLost.set(true) }
            // Returning inside try still closes the lease in finally.
            if (isCancelled(localId)) return JobCancelled

            updateStatus(JobStatus.CONNECTING, PrintStatus(PrintConnectPhase.LOCATING))
            // No address ends the job as PRINTER_UNREACHABLE before any IPP traffic.
            val address = locator.locate(job.target, connected, localId)
            if (address == null) {
                return failJob(
                    localId,
                    PrintFailure(
                        PrintFailureKind.PRINTER_UNREACHABLE,
                        "Couldn't reach ${job.target.displayName}. Check it's switched on and ready, stand closer, and try again.",
                    ),
                    startedNanos,
                )
            }
            updateStatus(JobStatus.CONNECTING, PrintStatus(PrintConnectPhase.RESOLVING))
            // When no endpoint answers, capabilities stay null and sendDocuments later skips every
            // format for lack of an endpoint.
            val probeEndpoint = ippClient.queryEndpoint(address, connected.socketFactory, localId)
            updateStatus(JobStatus.CONNECTING, PrintStatus(PrintConnectPhase.QUERYING))
            val capabilities = probeEndpoint?.let { ippClient.fetchAttributes(it, connected.socketFactory, localId) }
            // warmUp runs only when an endpoint exists. runCatching swallows whatever it throws.
            if (probeEndpoint != null) {
                // Best-effort: a failure here must not stop the job.
                runCatching { ippClient.warmUp(probeEndpoint, connected.socketFactory, localId) }
            }
            // The reading is stored even when capabilities are null, replacing the printer's
            // previous reading.
            healthReadings[job.target.printerId] = PrinterHealthReadingFactory.fromSnapshot(capabilities)

            // A stopped printer would refuse the job; its state reasons say why better than a refusal can.
            if (capabilities != null && capabilities.state == PrinterState.STOPPED) {
                // If the state reasons map to no known error, a stopped printer is still sent the
                // job.
                val stoppedReason = toErrorInfo(capabilities.stateReasons)
                if (stoppedReason != null) {
                    logger.logWarn(
                        LogCategory.IPP,
                        "printer is stopped before job submission",
                        data = mapOf("reason" to stoppedReason.kind.name, "reasons" to capabilities.stateReasons),
                        tag = localId,
                    )
                    // The user message is built from the mapped reason's title and detail, not
                    // from the raw reason keywords.
                    return failJob(
                        localId,
                        PrintFailure(
                            PrintFailureKind.PRINTER_STOPPED,
                            "${stoppedReason.title}: ${stoppedReason.detail}",
                            technical = "printer-state=stopped, reasons=${capabilities.stateReasons}",
                        ),
                        startedNanos,
                    )
                }
            }
            updateStatus(JobStatus.CONNECTING, PrintStatus(PrintConnectPhase.READY))

            // Every failure, cancel or success below comes back as a PrintOutcome and is logged
            // once here instead of inside sendDocuments.
            val outcome = sendDocuments(
                job,
                localId,
                address,
                probeEndpoint,
                capabilities,
                connected,
                networkLost,
                file,
                updateStatus,
            )
            when (outcome) {
                is Transmitted -> {
                    // Only a completed transmission records the format, and the next job to this
                    // printer tries it first.
                    provenFormats[job.target.printerId] = outcome.format
                    logger.logInfo(
                        LogCategory.JOB,
                        "[PrintEngine] transmission completed",
                        data = mapOf("format" to outcome.format, "confirmed" to !outcome.unconfirmed),
                        tag = localId,
                    )
                    logger.logTiming(
                        LogCategory.JOB,
                        "print job completed",
                        (System.nanoTime() - startedNanos) / 1_000_000,
                        data = mapOf(
                            "pages" to outcome.pages,
                            "format" to outcome.format,
                            "confirmed" to !outcome.unconfirmed,
                        ),
                        tag = localId,
                    )
                }

                is DiscoveryResult -> logger.logError(
                    LogCategory.JOB,
                    "print job failed: ${outcome.failure.message}",
                    data = mapOf(
                        "kind" to outcome.failure.kind,
                        "technical" to outcome.failure.technical,
                        "elapsedMs" to (System.nanoTime() - startedNanos) / 1_000_000,
                    ),
                    tag = localId,
                )

                // A cancel is logged as info, not as an error.
                JobCancelled -> logger.logInfo(LogCategory.JOB, "print job cancelled", tag = localId)
            }
            // The outcome is the value of the try expression, returned after finally runs.
            outcome
        } catch (e: Throwable) {
            // kotlinx.coroutines uses this exception type on the JVM, so rethrowing lets coroutine
            // cancellation propagate; finally still runs.
            if (e is CancellationException) throw e
            logger.logError(LogCategory.JOB, "print job threw", throwable = e, tag = localId)
            DiscoveryResult(
                PrintFailure(
                    PrintFailureKind.UNKNOWN,
                    "Something went wrong while printing. Please try again.",
                    e.message,
                ),
            )
        } finally {
            // The lease is closed before awaitInternet, and both run on every path that entered
            // try, success or failure.
            lease?.close()
            networkManager.awaitInternet(localId)
            cancelFlags.remove(localId)
        }
    }

    /**
     * Sends the job in the best format the printer takes, moving to the next format when one fails.
     * The format the printer last accepted is tried first and formats it refused before are tried last.
     * A failure after some documents were printed ends the job instead.
     */
    private suspend fun sendDocuments(
        job: PrintJob,
        localId: String,
        address: String,
        endpoint: IppEndpoint?,
        attributes: PrinterAttributes?,
        lease: NetworkLease,
        networkLost: AtomicBoolean,
        file: File,
        updateStatus: suspend (JobStatus, PrintStatus) -> Unit,
    ): PrintOutcome {
        // Formats from the printer's live attributes take priority; the formats stored on the
        // target are used only when no attributes were fetched.
        val advertisedFormats = attributes?.documentFormats ?: job.target.documentFormats
        val provenFormat = provenFormats[job.target.printerId]
        val refused = refusedFormats[job.target.printerId] ?: emptySet()
        // The filter keeps ALL_FORMATS order and matches MIME types ignoring case, so "image/URF"
        // and "image/urf" are treated the same.
        val advertised = PrintWireFormat.ALL_FORMATS.filter { format ->
            advertisedFormats.any { it.equals(format.documentFormat, ignoreCase = true) }
        }
        // When nothing advertised matches a known format, every known format is tried.
        val candidates = advertised.ifEmpty { PrintWireFormat.ALL_FORMATS }
        // partition keeps order in both halves. Refused entries are stored lowercased, so the
        // lookup lowercases with Locale.ROOT to match.
        val (fresh, refusedBefore) = candidates.partition { it.documentFormat.lowercase(Locale.ROOT) !in refused }
        // The proven format counts only if it is among this job's candidates and not refused.
        val proven = provenFormat?.let { mime -> fresh.firstOrNull { it.documentFormat.equals(mime, ignoreCase = true) } }
        // The proven format leads, and the rest keep their rank in PrintWireFormat.ALL_FORMATS. For
        // example, if ALL ranks A, B, C, D, C was proven and D was refused before, the plan is C,
        // A, B, D. A proven format that was later refused is not in fresh, so it gets no lead.
        val plan = if (proven != null) {
            // preferred holds the fresh formats ranked above the proven one and lessPreferred
            // those ranked below it. Both filters leave out the proven format, so it appears once.
            val provenRank = PrintWireFormat.ALL_FORMATS.indexOf(proven)
            val preferred = fresh.filter { PrintWireFormat.ALL_FORMATS.indexOf(it) < provenRank }
            val lessPreferred = fresh.filter { it != proven && PrintWireFormat.ALL_FORMATS.indexOf(it) > provenRank }
            listOf(proven) + preferred + lessPreferred + refusedBefore
        } else {
            fresh + refusedBefore
        }
        // When there are no attributes, or they give no ceiling, rendering is capped at 600 dpi.
        val maxDpi = attributes?.chooseDpiCeiling() ?: 600
        val capabilities = PrinterCapabilities(attributes?.urfSupported ?: emptyList())
        // Each format that fails adds one reason here. If no format succeeds, the reasons become
        // the technical text of the final failure, joined with "; ".
        val failures = ArrayList<String>()
        logger.logInfo(
            LogCategory.IPP,
            "[Format] negotiated the print path",
            data = mapOf(
                "printerAdvertises" to (attributes?.documentFormats?.joinToString() ?: "nothing (no IPP attributes)"),
                "urfSupported" to (attributes?.urfSupported?.joinToString()?.takeUnless { it.isBlank() } ?: "not declared"),
                "printerState" to (attributes?.state?.name ?: "unknown"),
                "printerStateReasons" to (attributes?.stateReasons ?: "none"),
                "plan" to plan.joinToString { it.label },
                "proven" to provenFormats[job.target.printerId],
                "endpoint" to (endpoint?.toUri() ?: "none \u2014 IPP did not answer"),
                "rasterDpiCeiling" to maxDpi,
                "sourceBytes" to file.length(),
                "sourceSha256" to sha256Hex(file),
            ),
            tag = localId,
        )

        // The loop returns on the first success, on a cancel, on a lost network or on a partial
        // print. Otherwise it falls through to the FORMAT_REJECTED result below.
        for (format in plan) {
            coroutineContext.ensureActive()
            if (isCancelled(localId)) return JobCancelled
            if (networkLost.get()) {
                return DiscoveryResult(
                    PrintFailure(
                        PrintFailureKind.NETWORK_LOST,
                        "Lost the connection to the printer. Check it's still switched on, then try again.",
                    ),
                )
            }
            // Without an endpoint every format is skipped, so the job always ends with the message
            // about IPP not answering.
            if (endpoint == null) {
                failures.add(format.label + ": skipped \u2014 the printer never answered on IPP, so no format could be declared to it")
                logger.logWarn(
                    LogCategory.IPP,
                    "[Format] skipping ${format.label}: it can only be sent with a declared document-format",
                    data = mapOf("format" to format.documentFormat),
                    tag = localId,
                )
                continue
            }
            updateStatus(JobStatus.PREPARING, PrintStatus())
            // Rendering happens per format, so a format that fails to render costs only its own
            // attempt.
            val pages = renderPages(job, file, format, maxDpi, capabilities, localId)
            if (isCancelled(localId)) return JobCancelled
            // A null or empty page list records the failure and moves on to the next format.
            if (pages.isNullOrEmpty()) {
                failures.add(format.label + ": couldn't produce the document in this format")
                continue
            }
            // The total counts the bytes of every rendered file, so progress runs across all
            // documents of this format.
            val totalBytes = pages.sumOf { it.length() }
            updateStatus(JobStatus.SENDING, PrintStatus(format = format.documentFormat, totalBytes = totalBytes))
            logger.logInfo(
                LogCategory.JOB,
                "[PrintEngine] transmission started",
                data = mapOf("format" to format.documentFormat, "bytes" to totalBytes, "documents" to pages.size),
                tag = localId,
            )
            // pagesPrinted starts at 0 for each format, because a format that fails before
            // printing anything hands over to the next one.
            var pagesPrinted = 0
            // Color is only asked for when the job wants it and the format's capabilities allow it.
            val printInColor = (job.options.color || job.options.colorPages.isNotEmpty()) &&
                (if (format == PrintWireFormat.URF) capabilities else PrinterCapabilities(emptyList())).allowsColor
            // sentBytes offsets the per-document progress. After a 40_000-byte first file, 1_000
            // bytes of the second report as 41_000.
            var sentBytes = 0L
            // lastSent keeps the most recent Transmitted so its format, job id and confirmation
            // flag describe the whole job on success.
            var lastSent: Transmitted? = null
            var failed = false
            // Documents are sent one after another, and the first failure decides between trying
            // the next format and stopping part-way.
            for ((index, page) in pages.withIndex()) {
                if (isCancelled(localId)) {
                    updateStatus(JobStatus.CANCELLED, PrintStatus())
                    return JobCancelled
                }
                logger.logInfo(
                    LogCategory.IPP,
                    "[Send] transmitting the document",
                    data = mapOf(
                        "documentFormat" to format.documentFormat,
                        "transport" to "IPP " + endpoint.toUri(),
                        "document" to "${index + 1} of ${pages.size}",
                        "bytes" to page.length(),
                        "sha256" to sha256Hex(page),
                        "rendered" to format.requiresRender,
                        "printColorMode" to if (printInColor) "color" else "monochrome",
                    ),
                    tag = localId,
                )
                // Re-bind the process to the printer's network if the binding was lost since the join.
                if (lease.isActive) {
                    // If reading the current binding throws, it counts as no binding. That differs
                    // from the lease's network, so a re-bind follows.
                    val manager = lease.joiner
                    val network = lease.network
                    val bound = runCatching { manager.connectivityManager.boundNetworkForProcess }.getOrNull()
                    if (bound != network) {
                        manager.logger.logWarn(
                            LogCategory.WIFI,
                            "the process binding was lost during the job; re-binding",
                            data = mapOf("hadBinding" to (bound != null)),
                            tag = lease.tag,
                        )
                        manager.bindToNetwork(network, lease.tag)
                    }
                }
                // use closes the stream once sendDocument returns, whatever the result.
                val result = BufferedInputStream(FileInputStream(page), 8192).use { stream ->
                    ippClient.sendDocument(
                        socketFactory = lease.socketFactory,
                        endpoint = endpoint,
                        documentFormat = format.documentFormat,
                        options = job.options,
                        jobName = job.documentName,
                        color = printInColor,
                        document = stream,
                        length = page.length(),
                        tag = localId,
                        onProgress = { sent ->
                            updateStatus(
                                JobStatus.SENDING,
                                PrintStatus(bytesSent = sentBytes + sent, totalBytes = totalBytes),
                            )
                        },
                    )
                }
                // Each branch either returns, marks the format failed, or counts a printed
                // document.
                when (result) {
                    Cancelled -> {
                        updateStatus(JobStatus.CANCELLED, PrintStatus())
                        return JobCancelled
                    }

                    // The refused format is stored lowercased per printer, so later jobs move it
                    // to the end of their plan.
                    EncodingRefused -> {
                        failures.add(format.label + ": the printer refused this encoding")
                        refusedFormats.getOrPut(job.target.printerId) { ConcurrentHashMap.newKeySet() }
                            .add(format.documentFormat.lowercase(Locale.ROOT))
                        // A non-zero index means earlier documents of this format were already
                        // accepted and printed. Trying another format would print them again, so
                        // the job stops.
                        if (index != 0) return partialPrintFailure(pagesPrinted, pages.size, localId)
                        // Failing on the first document breaks the document loop and lets the next
                        // format be tried.
                        failed = true
                    }

                    is Rejected -> {
                        // transportFailed means the connection itself failed. Dropping the cached
                        // endpoint for this address makes the next format connect afresh.
                        failures.add("${format.label}: ${result.message}")
                        if (result.transportFailed) {
                            // Drop the pooled connection to this printer so the next attempt connects afresh.
                            ippClient.endpointCache.remove(address)
                        }
                        if (index != 0) return partialPrintFailure(pagesPrinted, pages.size, localId)
                        failed = true
                    }

                    is Accepted -> {
                        // awaitPrinted gets the pages counted so far and the document count, so
                        // its status updates show running totals.
                        val sent = awaitPrinted(
                            job,
                            localId,
                            endpoint,
                            lease,
                            result,
                            format,
                            updateStatus,
                            pagesPrinted,
                            pages.size,
                        )
                        // null means the printer aborted the job, which is handled like a refusal
                        // of this format.
                        if (sent == null) {
                            failures.add(format.label + ": queued but aborted by the printer")
                            if (index != 0) return partialPrintFailure(pagesPrinted, pages.size, localId)
                            failed = true
                        } else {
                            // A non-Transmitted result is JobCancelled and ends the job at once.
                            if (sent !is Transmitted) return sent
                            sentBytes += page.length()
                            // A document reported with 0 pages still counts as one.
                            pagesPrinted += sent.pages.coerceAtLeast(1)
                            lastSent = sent
                        }
                    }
                }
                if (failed) break
            }
            // Success needs every document of this format to have gone through. lastSent being
            // non-null also rules out an empty page list.
            if (!failed && lastSent != null) {
                return Transmitted(
                    pagesPrinted.coerceAtLeast(1),
                    lastSent.format,
                    lastSent.ippJobId,
                    lastSent.unconfirmed,
                )
            }
        }
        // Reached only after every format in the plan was skipped, failed to render or was refused
        // on its first document.
        return DiscoveryResult(
            PrintFailure(
                PrintFailureKind.FORMAT_REJECTED,
                if (endpoint == null) {
                    "This printer didn't answer on IPP, so Sheetcast can't tell it what it's being sent. Check the printer is switched on and ready, then try again."
                } else {
                    "The printer didn't accept the job. Try again, or reconnect the printer and start over."
                },
                failures.joinToString("; "),
            ),
        )
    }

    /**
     * Follows a document the printer accepted until it reports the job done, and reports the pages printed.
     * Without a printer job id the document counts as printed, unconfirmed. Returns [JobCancelled] when the
     * job was cancelled, and null when the printer aborted it.
     */
    private suspend fun awaitPrinted(
        job: PrintJob,
        localId: String,
        endpoint: IppEndpoint?,
        lease: NetworkLease,
        accepted: Accepted,
        format: PrintWireFormat,
        updateStatus: suspend (JobStatus, PrintStatus) -> Unit,
        pagesBefore: Int,
        documentCount: Int,
    ): PrintOutcome? {
        // Without a printer job id or an endpoint the job cannot be polled, so it counts as
        // printed but unconfirmed.
        val ippJobId = accepted.jobId
        if (ippJobId == null || endpoint == null) {
            // A multi-document job is one page per document. For example, a 3-page job split into
            // 3 files counts 1 page per file, while a single file counts all job.totalPages pages.
            val pagesInDocument = if (documentCount > 1) 1 else job.totalPages
            // For example, with 3 documents and pagesBefore = 2, printed is 3; if job.totalPages
            // is 3, the status becomes COMPLETED.
            val printed = pagesBefore + pagesInDocument
            // The job is complete once the pages counted reach job.totalPages. Otherwise it is
            // still printing.
            updateStatus(
                if (printed >= job.totalPages) JobStatus.COMPLETED else JobStatus.PRINTING,
                PrintStatus(format = format.documentFormat, pagesPrinted = printed),
            )
            // The last argument marks the result unconfirmed, which runPrintJob logs as confirmed
            // = false.
            return Transmitted(pagesInDocument, format.documentFormat, null, true)
        }
        // PRINTING is reported with the printer's job id before polling starts.
        updateStatus(JobStatus.PRINTING, PrintStatus(ippJobId = ippJobId, pagesPrinted = pagesBefore))
        // A multi-document job sends one page per document.
        val pagesInDocument = if (documentCount > 1) 1 else job.totalPages
        // shouldCancel lets the wait end on a user cancel. Each status adds the printer's
        // pagesCompleted to pagesBefore, reading a missing count as 0.
        val state = ippClient.waitForJob(
            endpoint,
            lease.socketFactory,
            ippJobId,
            180_000L,
            1_200L,
            localId,
            shouldCancel = { isCancelled(localId) },
            onStatus = { status ->
                val printed = status.pagesCompleted ?: 0
                updateStatus(JobStatus.PRINTING, PrintStatus(pagesPrinted = pagesBefore + printed))
            },
        )
        // A cancel seen while waiting takes precedence over printed or still-processing.
        if (state.cancelled) {
            updateStatus(JobStatus.CANCELLED, PrintStatus())
            return JobCancelled
        }
        // When the printer reports no page count, the expected pages for this document are used
        // instead.
        if (state.printed) {
            val printed = pagesBefore + (state.pagesCompleted ?: pagesInDocument)
            updateStatus(
                if (printed >= job.totalPages) JobStatus.COMPLETED else JobStatus.PRINTING,
                PrintStatus(format = format.documentFormat, pagesPrinted = printed),
            )
            return Transmitted(state.pagesCompleted ?: pagesInDocument, format.documentFormat, ippJobId, false)
        }
        // A job still processing when the wait ends counts as sent, but is flagged unconfirmed.
        if (state.stillProcessing) {
            val printed = pagesBefore + (state.pagesCompleted ?: pagesInDocument)
            updateStatus(
                if (printed >= job.totalPages) JobStatus.COMPLETED else JobStatus.PRINTING,
                PrintStatus(format = format.documentFormat, pagesPrinted = printed),
            )
            return Transmitted(state.pagesCompleted ?: pagesInDocument, format.documentFormat, ippJobId, true)
        }
        // Any other final state, such as an abort, returns null so the caller records it against
        // the format.
        return null
    }

    /** Maps a failed network join to the failure shown for the job; it can always be retried. */
    private fun joinFailure(b: Failed): PrintFailure {
        // The kind is chosen by the reason's position in FailureReason, so reordering that enum
        // changes the mapping. Any position not listed becomes NETWORK_JOIN.
        val kind = when (b.reason.ordinal) {
            0 -> PrintFailureKind.PERMISSION
            5 -> PrintFailureKind.PRINTER_UNREACHABLE
            6 -> PrintFailureKind.NETWORK_LOST
            else -> PrintFailureKind.NETWORK_JOIN
        }
        // The join's own message is shown to the user, and the reason appears only in the
        // technical text.
        return PrintFailure(
            kind = kind,
            message = b.message,
            technical = "join failed: ${b.reason}",
            retryable = true,
        )
    }

    /**
     * With these values, a join that keeps failing takes at most three attempts of up to 30_000 ms
     * each, plus 2_000 and 4_000 ms of backoff, about 96 s in all, before the job fails.
     */
    private companion object {
        /** Join failures worth another attempt. */
        val RETRYABLE_JOIN_FAILURES = setOf(
            FailureReason.TIMEOUT,
            FailureReason.SSID_NOT_FOUND,
            FailureReason.NETWORK_LOST,
            FailureReason.WIFI_DISABLED,
            FailureReason.UNKNOWN,
        )

        /** Index of the last join attempt: three attempts in all. */
        const val MAX_JOIN_ATTEMPTS = 2

        /** How long a single join attempt may take. */
        const val CONNECT_TIMEOUT_MS = 30_000L

        /** Linear backoff for retries: 2s before the first retry, 4s before the second. */
        const val BASE_BACKOFF_MS = 2_000L

        /** Hold after a successful network join before the printer's network is used. */
        const val POST_JOIN_ROUTE_SETTLE_MS = 1_500L
    }
}
