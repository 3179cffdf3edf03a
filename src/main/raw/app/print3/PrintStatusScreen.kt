/*
 * Renders the status screen for one print job with Jetpack Compose, all inside a single object.
 * The caller owns every piece of state: the job, queue status, printer info, account state, a
 * file-check trigger and the cancel-dialog flag all arrive as State values, and reading them here
 * makes the screen recompose when they change. Content picks one of several layouts: a spinner
 * while there is no job, a queue view while the job is QUEUED at a position above 1, a connection
 * view while connecting or after a connection failure, and otherwise a status view with icon,
 * title, subtitle, cards and action buttons. User actions leave the screen through the
 * PrintViewModel methods or the callback lambdas, and stageOf turns the job's phase into the stage
 * drawn by the progress tracker.
 */
package app.print3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.models.AccountState
import app.models.JobQueueStatus
import app.models.PrinterInfo
import app.print.JobStatus
import app.print.PrintConnectPhase
import app.print.PrintJob
import app.ui.components.PrimaryButton
import app.ui.components.SecondaryButton
import app.ui.feedback.ReportIcon
import app.ui.icons.ErrorIcon
import app.ui.icons.WarningIcon
import app.ui.print.PrintDetailsCard
import app.ui.print.PrintJobFileCard
import app.ui.print.PrintSummaryCard
import app.ui.print.QueuePositionCard
import app.ui.print.SuccessIcon
import app.ui.theme.LocalAppColors
import java.io.File
import java.time.Instant

/**
 * Holds no state of its own; everything the screen shows is passed into Content on each call.
 */
object PrintStatusScreen {
    /**
     * Draws the job screen inside one scrolling, padded column. The outer padding is applied
     * before the scroll and the 24.dp padding after it, so the 24.dp scrolls with the content.
     * jobId is passed separately from the job and is the key used for retry, cancel, leave-queue
     * and report actions.
     */
    @Composable
    fun Content(
        padding: PaddingValues,
        jobState: State<PrintJob?>,
        viewModel: PrintViewModel,
        jobId: String,
        onOpenFile: (PrintJob) -> Unit,
        onReportIssue: (String) -> Unit,
        onDone: () -> Unit,
        queueStatus: State<JobQueueStatus?>,
        printerInfo: State<PrinterInfo?>,
        fileCheckTrigger: State<Boolean>,
        accountState: State<AccountState>,
        showCancelDialog: MutableState<Boolean>,
    ) {
        // Reading jobState.value here subscribes Content to job updates, so every change to the
        // job redraws the whole screen.
        val job = jobState.value
        // Centre the content while there is no job yet or the printer connection is still being set up
        val centered = job == null ||
            job.status == JobStatus.CONNECTING ||
            (job.status == JobStatus.FAILED && job.connectPhase != null &&
                job.connectPhase != PrintConnectPhase.READY)

        // Arrangement.Center only has a visible effect when the content is shorter than the
        // screen, which is the case for the spinner and the connection layouts that set centered.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = if (centered) Arrangement.Center else Arrangement.Top,
        ) {
            // The return leaves Content entirely, not just this branch. This works because Column
            // is an inline function, so nothing below is composed until a job exists.
            if (job == null) {
                // No job yet — show a spinner
                CircularProgressIndicator()
                Spacer(Modifier.height(16.dp))
                Text("Starting…")
                return
            }

            // Keyed on the file name, so the type is worked out again only when the name changes,
            // not on every progress update.
            val fileType = remember(job.fileName) { FileType.fromFileName(job.fileName) }
            val position = queueStatus.value?.position

            // Queue position indicator
            if (job.status == JobStatus.QUEUED && position != null && position > 1) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Back and the close button on the completed badge both call onDone; neither
                    // one cancels or leaves the queue.
                    IconButton(onClick = onDone) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 4.dp),
                    ) {
                        Text(
                            text = "Print Queue",
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.headlineSmall,
                        )
                        Text(
                            text = "Your job is in the queue",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                    // Passes the job object as it was at the time of this composition. The
                    // leave-queue action below reads jobState.value when the click happens.
                    IconButton(onClick = { viewModel.refreshQueue(job) }) {
                        Icon(Icons.Default.Refresh, contentDescription = null)
                    }
                }
                Spacer(Modifier.height(16.dp))
                // Prefer the queue's estimated start time, falling back to when the job was created
                val startTime = remember(queueStatus.value?.estimatedStart, job.createdAt) {
                    // An estimate that is not a valid ISO-8601 instant makes Instant.parse throw.
                    // runCatching turns that into null, so a missing or malformed estimate both
                    // fall back to the job's createdAt.
                    queueStatus.value?.estimatedStart
                        ?.let { runCatching { Instant.parse(it).toEpochMilli() }.getOrNull() }
                        ?: job.createdAt
                }
                QueuePositionCard(
                    position ?: 1,
                    queueStatus.value?.queueLength ?: 0,
                    printerInfo.value,
                    job.title,
                    startTime,
                    { viewModel.leaveQueue(jobId, jobState.value) },
                )
                Spacer(Modifier.height(14.dp))
                PrintJobFileCard(job, fileType)
            } else {
                // These two flags repeat the test behind centered. When either one is true, the
                // whole status view is skipped and ConnectingContent is shown instead.
                val isConnecting = job.status == JobStatus.CONNECTING
                val connectFailed = job.status == JobStatus.FAILED && job.connectPhase != null &&
                    job.connectPhase != PrintConnectPhase.READY

                if (!isConnecting && !connectFailed) {
                    // Status icon and tint, chosen by the position of the status in JobStatus
                    val statusIcon = when (job.status.ordinal) {
                        // Only the ordinals 5, 7, 8 and 9 get an icon. Every other status leaves
                        // statusIcon null, which hides the icon and shrinks the spacer below it to
                        // zero height.
                        5 -> WarningIcon to LocalAppColors.current.warning
                        7 -> SuccessIcon to LocalAppColors.current.success
                        8 -> ErrorIcon to MaterialTheme.colorScheme.error
                        9 -> CancelledIcon to MaterialTheme.colorScheme.onSurfaceVariant
                        else -> null
                    }
                    if (statusIcon != null) {
                        val (icon, tint) = statusIcon
                        // A COMPLETED job shows the centred badge with a close button in the
                        // top-right corner instead of the plain 72.dp icon. This only happens when
                        // COMPLETED's ordinal is one of the four that produce an icon.
                        if (job.status == JobStatus.COMPLETED) {
                            Box(modifier = Modifier.fillMaxWidth()) {
                                CompletedBadge(Modifier.align(Alignment.Center))
                                Surface(
                                    onClick = onDone,
                                    modifier = Modifier
                                        .align(Alignment.TopEnd)
                                        .size(44.dp),
                                    shape = CircleShape,
                                    color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.7f),
                                ) {
                                    Icon(Icons.Default.Close, contentDescription = null)
                                }
                            }
                        } else {
                            Icon(icon, contentDescription = null, modifier = Modifier.size(72.dp), tint = tint)
                        }
                    }

                    // True only when some pages came out but not all of them. For example, FAILED
                    // with 2 of 5 pages printed counts, while 0 of 5 or 5 of 5 does not.
                    val partiallyPrinted = job.status == JobStatus.FAILED &&
                        job.pagesPrinted > 0 && job.pagesPrinted < job.totalPages
                    Spacer(Modifier.height(if (statusIcon != null) 24.dp else 0.dp))
                    val phase = job.phase
                    // The order of the branches matters. A partial print always shows "Print
                    // incomplete", even if a statusMessage is set, and a statusMessage overrides
                    // every status-based title after that. With 3 pages and 1 printed, a PRINTING
                    // job reads "Printing page 1 of 3…", and with 0 printed it reads "Printing
                    // your file".
                    val title = when {
                        partiallyPrinted -> "Print incomplete"
                        job.statusMessage != null -> job.statusMessage ?: ""
                        job.status == JobStatus.COMPLETED -> "Print completed!"
                        job.status == JobStatus.PRINTING ->
                            if (job.totalPages > 1 && job.pagesPrinted > 0) {
                                "Printing page ${job.pagesPrinted} of ${job.totalPages}…"
                            } else {
                                "Printing your file"
                            }
                        job.status == JobStatus.FAILED || job.status == JobStatus.CANCELLED ||
                            job.status == JobStatus.STOPPED -> job.status.label
                        else -> when (stageOf(phase)) {
                            PrintStage.RECEIVED -> "Getting ready…"
                            PrintStage.SENDING -> "Processing & sending to printer…"
                            PrintStage.PRINTING -> "Printing your pages…"
                            PrintStage.COMPLETED -> "Print completed!"
                        }
                    }
                    Text(
                        text = title,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.headlineSmall,
                    )

                    // The failure is read once here because it is used both in the subtitle and in
                    // the choice of buttons further down.
                    val failure = job.failure
                    if (partiallyPrinted) {
                        Spacer(Modifier.height(8.dp))
                        Text(
                            text = "${job.pagesPrinted} of ${job.totalPages} pages printed",
                            color = LocalAppColors.current.warning,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.titleMedium,
                        )
                        Spacer(Modifier.height(4.dp))
                        // Falls back to a generic sentence when the failure carries no message.
                        Text(
                            text = failure?.message ?: "The printer stopped unexpectedly.",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    } else {
                        Spacer(Modifier.height(8.dp))
                        // For a completed job with totalPages 1, this gives "All 1 page printed
                        // successfully"; with 3 it gives "All 3 pages…". Without a detailMessage
                        // or a failure message, a job whose phase is terminal shows its file name,
                        // and any other job asks the user to keep the screen open.
                        val subtitle = when {
                            job.status == JobStatus.COMPLETED ->
                                "All ${job.totalPages} page${if (job.totalPages > 1) "s" else ""} printed successfully"
                            job.detailMessage != null -> job.detailMessage ?: ""
                            failure?.message == null ->
                                if (phase.isTerminal) job.fileName else "Keep this screen open until your pages come out."
                            else -> failure?.message ?: ""
                        }
                        Text(
                            text = subtitle,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                        if (job.status == JobStatus.COMPLETED) {
                            Spacer(Modifier.height(14.dp))
                            CompletionExtras()
                        }
                        if (job.status == JobStatus.CONNECTING) {
                            Spacer(Modifier.height(6.dp))
                            Text(
                                text = "Joining the printer's Wi-Fi. Your internet comes back automatically when the print is done.",
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                    }

                    // A completed job gets only the summary card. Any other job gets the stage
                    // tracker, the file card, the details card and, for multi-page jobs, page
                    // progress.
                    if (job.status == JobStatus.COMPLETED) {
                        Spacer(Modifier.height(24.dp))
                        PrintSummaryCard(job, fileType)
                    } else {
                        Spacer(Modifier.height(20.dp))
                        // The second argument tells the tracker that the job failed, so it can
                        // show the mapped stage as failed rather than in progress.
                        StageTracker(stageOf(phase), job.status == JobStatus.FAILED)
                        Spacer(Modifier.height(12.dp))
                        PrintJobFileCard(job, fileType)
                        Spacer(Modifier.height(12.dp))
                        PrintDetailsCard(job, fileType, queueStatus.value?.queueLength)
                        // Page progress appears only when there is more than one page and the
                        // phase is not terminal. Single-page jobs and finished phases never show
                        // it.
                        if (job.totalPages > 1 && !phase.isTerminal) {
                            Spacer(Modifier.height(12.dp))
                            PageProgress(job.totalPages, job.pagesPrinted)
                        }
                    }

                    if (job.status == JobStatus.FAILED) {
                        Spacer(Modifier.height(12.dp))
                        val retryDelaySeconds = job.retryDelaySeconds
                        // A positive retry delay shows a countdown-style hint instead of the
                        // printer help tips. The delay is divided by 10 with integer division and
                        // raised to at least 1. For example, 25 seconds gives 2 units and 5
                        // seconds gives 1.
                        if (retryDelaySeconds > 0) {
                            val waitUnits = (retryDelaySeconds / 10).coerceAtLeast(1)
                            Surface(
                                modifier = Modifier.fillMaxWidth(),
                                shape = RoundedCornerShape(16.dp),
                                color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.35f),
                                border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary.copy(alpha = 0.3f)),
                            ) {
                                RetryWaitHint(waitUnits)
                            }
                        } else {
                            Surface(
                                modifier = Modifier.fillMaxWidth(),
                                shape = RoundedCornerShape(16.dp),
                                color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f),
                                border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant),
                            ) {
                                PrinterHelpTips()
                            }
                        }
                    }

                    // Action buttons
                    Spacer(Modifier.height(28.dp))
                    // The buttons are chosen by checking completed, cancelled, partial print,
                    // failed, cancelling and then everything else. A partial print is a FAILED
                    // job, so it must be tested before the generic FAILED branch, or it would get
                    // the retry buttons instead.
                    if (job.status == JobStatus.COMPLETED) {
                        // File.exists touches the disk, so it runs only when the path changes or
                        // when the caller flips fileCheckTrigger. Flipping the trigger is the way
                        // to force a new check after the file may have been moved or deleted.
                        val fileExists = remember(job.filePath, fileCheckTrigger.value) {
                            File(job.filePath).exists()
                        }
                        CompletedActions(
                            fileExists,
                            accountState.value.isSignedIn,
                            { onOpenFile(job) },
                            viewModel::printAgain,
                            { onReportIssue(jobId) },
                            onDone,
                        )
                    } else if (job.status == JobStatus.CANCELLED) {
                        PrimaryButton("Done", onClick = onDone)
                    } else if (partiallyPrinted) {
                        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                            PrimaryButton("Report issue", onClick = { onReportIssue(jobId) })
                            SecondaryButton("Done", onClick = onDone)
                        }
                    } else if (job.status == JobStatus.FAILED) {
                        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                            // "Try again" is offered when there is no failure detail or when the
                            // failure is marked retryable. The report and back buttons are always
                            // shown.
                            if (failure == null || failure.isRetryable) {
                                PrimaryButton("Try again", onClick = { viewModel.retry(jobId) })
                            }
                            SecondaryButton("Report a problem", onClick = { onReportIssue(jobId) }, icon = ReportIcon)
                            SecondaryButton("Back", onClick = onDone)
                        }
                    } else if (job.status == JobStatus.CANCELLING) {
                        // While a cancel is in progress, only a small spinner and a text label are
                        // shown, so the user has no buttons to press.
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(10.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
                            Text(
                                text = "Stopping the print…",
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodyMedium,
                            )
                        }
                    } else {
                        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                            PrintingHints()
                            // Tapping only sets the caller-owned showCancelDialog flag. No cancel
                            // call is made from here, so the confirmation depends on whoever
                            // watches that flag.
                            Surface(
                                onClick = { showCancelDialog.value = true },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(64.dp),
                                shape = RoundedCornerShape(18.dp),
                                color = MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.35f),
                                border = BorderStroke(1.dp, MaterialTheme.colorScheme.error.copy(alpha = 0.5f)),
                            ) {
                                CancelPrintLabel()
                            }
                        }
                    }
                } else {
                    // The connection view gets a retry that targets the connection step only. Its
                    // cancel calls viewModel.cancel directly, without going through
                    // showCancelDialog.
                    ConnectingContent(
                        job,
                        onRetry = { viewModel.retryConnection(jobId) },
                        onCancel = { viewModel.cancel(jobId) },
                    )
                }
            }
        }
    }

    // Maps a job phase to the stage shown in the progress tracker, by the phase's position in JobStatus
    private fun stageOf(phase: JobStatus): PrintStage = when (phase.ordinal) {
        // Each pair or triple of consecutive ordinals becomes one stage: 0–1 received, 2–3
        // sending, 4–6 printing and 7–9 completed. Any ordinal above 9 reaches the else branch and
        // throws NoWhenBranchMatchedException, which stops the composition that called it.
        0, 1 -> PrintStage.RECEIVED
        2, 3 -> PrintStage.SENDING
        4, 5, 6 -> PrintStage.PRINTING
        7, 8, 9 -> PrintStage.COMPLETED
        else -> throw NoWhenBranchMatchedException()
    }
}
