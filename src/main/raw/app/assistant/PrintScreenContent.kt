/*
 * Jetpack Compose pieces for several screens of the printing app: top bars, a top-up pay step,
 * wallet transaction filters and details, a sheet-count picker, photo-adjust controls, a live
 * print-job status panel, the printer and print bar, notification toggles, and support-ticket and
 * job-record details. State arrives either as plain values or as MutableState holders whose .value
 * is read during composition, so a write to the holder recomposes the reader. User actions go to
 * view models through lambdas wrapped in remember and keyed on what they capture, so the same
 * lambda instance is reused across recompositions until a key changes. Beyond those remembered
 * lambdas, none of these functions keep state of their own.
 */
package app.assistant

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import account.ui.AccountViewModel
import app.models.NotificationSettings
import app.models.PrintJobRecord
import app.models.SupportTicket
import app.models.TicketStatus
import app.models.WalletTransaction
import app.payment.PaymentStage
import app.payment.PaymentUiState
import app.plans.TopUpPlan
import app.print.JobStatus
import app.print.PrintJob
import app.printing.AdjustAccentColor
import app.printing.AdjustHintColor
import app.printing.AdjustTitleColor
import app.printing.DocumentKind
import app.printing.MinusIcon
import app.printing.PlusIcon
import app.printing.PrintScreenState
import app.printing.PrintViewModel
import app.printing.QUICK_PICKS
import app.printing.QuickPickChip
import app.printing.ResolvedBanner
import app.printing.SheetPalette
import app.printing.SheetSelection
import app.printing.SheetSummaryBar
import app.printing.SheetViewModel
import app.printing.StepperButton
import app.printing.submitQuery
import app.settings.NotificationSettingsViewModel
import app.support.CategoryChip
import app.support.InfoRow
import app.support.StatusChip
import app.support.SupportTicketViewModel
import app.support.TicketUiState
import app.support.formatAmount
import app.support.formatDateTime
import app.support.chat.SupportBotViewModel
import app.topup.TopUpViewModel
import app.ui.components.PrimaryButton
import app.ui.components.TopUpContent
import app.ui.icons.FailedIcon
import app.ui.icons.WalletIcon
import app.ui.progress.BusySpinner
import app.ui.progress.CheckCircleIcon
import app.ui.progress.JobProgressBar
import app.ui.progress.ProgressCaption
import app.ui.progress.formatBytes
import app.ui.theme.AppTheme
import app.ui.theme.AvatarColors
import app.ui.widgets.NotificationToggleRow
import app.ui.widgets.PrintIcon
import app.ui.widgets.PrintReview
import app.wallet.DetailRow
import app.wallet.TransactionFilter
import app.wallet.TransactionType
import app.wallet.WalletViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Top bar for the support chat: back button, title and chat actions on the background colour, with
 * a thin divider underneath. menuExpanded is owned by the caller and passed straight to
 * SupportChatActions; it is not created here.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SupportChatTopBar(
    onBack: () -> Unit,
    viewModel: SupportBotViewModel,
    menuExpanded: MutableState<Boolean>,
) {
    Column {
        TopAppBar(
            title = { SupportChatTitle() },
            navigationIcon = { BackButton(onBack) },
            actions = { SupportChatActions(viewModel, menuExpanded) },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.background),
        )
        // The divider uses the theme's outlineVariant at 0.6 alpha, so it reads lighter than a
        // full outline.
        HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.6f))
    }
}

@Composable
internal fun TopUpStep(
    selectedPlan: MutableState<TopUpPlan>,
    payment: MutableState<PaymentUiState>,
    viewModel: TopUpViewModel,
) {
    val plan = selectedPlan.value
    // Reading payment.value here subscribes this step to payment changes, so busy is recomputed as
    // the stage moves. Any stage other than the three listed below leaves the pay action usable.
    val stage = payment.value.stage
    // The pay action stays locked while an order is being created, paid or verified.
    val busy = stage == PaymentStage.CreatingOrder ||
        stage == PaymentStage.AwaitingPayment ||
        stage == PaymentStage.Verifying
    // The lambda reads selectedPlan.value at tap time rather than the plan captured above, so it
    // always pays for the latest selection. Keying remember on the holder, not its value, keeps
    // one lambda across plan changes.
    val onPay = remember(viewModel, selectedPlan) { { viewModel.startPayment(selectedPlan.value) } }
    TopUpContent(plan, busy, onPay)
}

/**
 * Wallet top bar with the same layout as the support chat bar but without a divider;
 * filterMenuOpen is caller-owned state handed to WalletActions.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun WalletTopBar(
    onBack: () -> Unit,
    viewModel: WalletViewModel,
    filterMenuOpen: MutableState<Boolean>,
) {
    TopAppBar(
        title = { WalletTitle() },
        navigationIcon = { BackButton(onBack) },
        actions = { WalletActions(viewModel, filterMenuOpen) },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.background),
    )
}

/**
 * Draws one tappable tile per TransactionFilter entry, in enum declaration order, and tints only
 * the tile equal to selected. Tapping reports the filter through onSelect; the highlight moves
 * only when the caller passes a new selected. counts is forwarded to every label.
 */
@Composable
internal fun TransactionFilterRow(
    selected: TransactionFilter,
    onSelect: (TransactionFilter) -> Unit,
    counts: Map<TransactionFilter, Int>,
) {
    Row(Modifier.padding(4.dp), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        // Looping over entries means a new enum value gets its own tile without changes here.
        for (filter in TransactionFilter.entries) {
            val isSelected = filter == selected
            val shape = RoundedCornerShape(10.dp)
            // The selected tile uses primaryContainer at 0.65 alpha; the rest are transparent, so
            // only their shape and content show.
            val background = if (isSelected) {
                MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.65f)
            } else {
                Color.Transparent
            }
            // Keyed on onSelect and filter, so each tile keeps its own stable lambda that reports
            // that tile's filter. weight(1f) splits the row evenly: with three entries, each tile
            // takes a third of the width left after the 4.dp gaps.
            Surface(
                onClick = remember(onSelect, filter) { { onSelect(filter) } },
                modifier = Modifier.weight(1f),
                shape = shape,
                color = background,
            ) {
                FilterOptionLabel(filter, isSelected, counts)
            }
        }
    }
}

/**
 * Confirm button for a date picker. It is enabled only when selectedMillis is non-null and, on
 * tap, passes the selectedMillis from the latest composition to onDateSelected; pickerState serves
 * only as a remember key.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun DateConfirmButton(
    selectedMillis: Long?,
    pickerState: DatePickerState,
    onDateSelected: (Long?) -> Unit,
) {
    TextButton(
        onClick = remember(selectedMillis, pickerState, onDateSelected) { { onDateSelected(selectedMillis) } },
        enabled = selectedMillis != null,
    ) {
        ConfirmLabel()
    }
}

/**
 * Detail block for one wallet transaction: description, formatted date, type, and an ID row with a
 * copy button whose action is left to onCopyId.
 */
@Composable
internal fun TransactionDetails(
    transaction: WalletTransaction,
    type: TransactionType,
    onCopyId: () -> Unit,
) {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        val description = transaction.description
        val typeLabel = type.label
        // A blank description, whether empty or whitespace only, falls back to the type label, so
        // the row shows the type instead of nothing.
        DetailRow("Description", if (description.isBlank()) typeLabel else description)
        val timestamp = transaction.timestamp
        // Timestamps of zero or below count as unset and show a dash, rather than being formatted
        // as the epoch start.
        val dateText = if (timestamp <= 0L) {
            "—"
        } else {
            // Epoch milliseconds are formatted in the device's default locale and time zone:
            // unpadded day, short month name, four-digit year, then 12-hour time with an AM/PM
            // marker. A new formatter is built on each recomposition.
            SimpleDateFormat("d MMM yyyy, hh:mm a", Locale.getDefault()).format(Date(timestamp))
        }
        DetailRow("Date & time", dateText)
        DetailRow("Type", typeLabel)
        // weight(1f) on the text column pins the copy button to the right edge, whatever the ID's
        // length.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(
                    "Transaction ID",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
                // The ID is kept to one line with an ellipsis, so a long ID is cut off on screen.
                Text(
                    transaction.id,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            IconButton(onClick = onCopyId) {
                CopyIcon()
            }
        }
    }
}

/**
 * Sheet picker top bar coloured entirely from the palette: palette.container fills the bar, and
 * the same palette goes to the title, back button and help action.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SheetPickerTopBar(
    palette: SheetPalette,
    onBack: () -> Unit,
    onHelp: () -> Unit,
) {
    TopAppBar(
        title = { SheetPickerTitle(palette) },
        navigationIcon = { PaletteBackButton(onBack, palette) },
        actions = { HelpAction(onHelp, palette) },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = palette.container),
    )
}

/**
 * Passes the summary bar totals derived from the current copies and selection. For example, 3
 * copies of a 4-sheet selection give totalSheets 12 and sheetsPerCopy 4.
 */
@Composable
internal fun SheetPrepareFooter(
    copies: MutableState<Int>,
    selection: MutableState<SheetSelection>,
    viewModel: SheetViewModel,
) {
    val copyCount = copies.value
    val totalSheets = copyCount * selection.value.count
    val sheetsPerCopy = selection.value.count
    val ready = selection.value.ready
    // Readiness comes straight from selection.ready. viewModel::prepare is remembered per view
    // model, so the bar gets a stable callback.
    SheetSummaryBar(totalSheets, sheetsPerCopy, ready, remember(viewModel) { viewModel::prepare })
}

/**
 * Sheet count picker: a minus/plus stepper around the current count, then a grid of quick-pick
 * chips. It never writes selection itself; every change goes through viewModel.setSheets, and the
 * number shown is read from selection.value, so it changes only when that holder is updated.
 */
@Composable
internal fun SheetCountPicker(
    palette: SheetPalette,
    selection: MutableState<SheetSelection>,
    viewModel: SheetViewModel,
) {
    Text(
        "How many sheets?",
        color = palette.title,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleMedium,
    )
    Text(
        "Plain A4, up to 100 at a time.",
        color = palette.secondary,
        style = MaterialTheme.typography.bodySmall,
    )
    Spacer(Modifier.height(16.dp))
    // The stepper lambdas read selection.value when tapped. Keying remember on the holder
    // therefore still steps from the latest count, not the count at the time the lambda was
    // created.
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // Minus is enabled only above 1, so the stepper never requests fewer than one sheet. At a
        // count of 1 the button is disabled and setSheets(0) cannot be sent from here.
        StepperButton(
            MinusIcon,
            "One fewer sheet",
            false,
            selection.value.count > 1,
            remember(viewModel, selection) { { viewModel.setSheets(selection.value.count - 1) } },
        )
        Column(Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                selection.value.count.toString(),
                color = palette.title,
                fontSize = 40.sp,
                fontWeight = FontWeight.ExtraBold,
            )
            // Singular only for exactly 1; any other count reads "sheets".
            Text(
                if (selection.value.count == 1) "sheet" else "sheets",
                color = palette.secondary,
                style = MaterialTheme.typography.labelMedium,
            )
        }
        // Plus is enabled only below 100, in line with the "up to 100" hint; at 100 the stepper
        // cannot request 101.
        StepperButton(
            PlusIcon,
            "One more sheet",
            true,
            selection.value.count < 100,
            remember(viewModel, selection) { { viewModel.setSheets(selection.value.count + 1) } },
        )
    }
    Spacer(Modifier.height(16.dp))
    Text(
        "Quick pick",
        color = palette.secondary,
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.labelMedium,
    )
    Spacer(Modifier.height(8.dp))
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Quick picks are laid out three to a row.
        for (row in QUICK_PICKS.chunked(3)) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (count in row) {
                    // A chip is highlighted when the current count equals its value. If the count
                    // matches no quick pick, for example one reached with the stepper, no chip is
                    // highlighted.
                    val isSelected = selection.value.count == count
                    // Keyed on count, so each chip keeps its own lambda that sets that exact
                    // number.
                    val onClick = remember(viewModel, count) { { viewModel.setSheets(count) } }
                    // weight(1f) gives chips within a row equal shares of its width.
                    QuickPickChip(count, isSelected, onClick, Modifier.weight(1f))
                }
            }
        }
    }
}

/**
 * Bottom bar of the photo-adjust screen, padded clear of the navigation bar: cancel on the left,
 * title and hint in the middle, a round apply button on the right. While applying is true both
 * buttons are disabled, so neither can fire again until the caller clears the flag.
 */
@Composable
internal fun AdjustSection(
    applying: MutableState<Boolean>,
    onApply: () -> Unit,
    onCancel: () -> Unit,
) {
    Row(
        Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .padding(horizontal = 8.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onCancel, enabled = !applying.value) {
            CancelIcon()
        }
        // weight(1f) lets the middle column take all the remaining width, which pushes the two
        // buttons to the edges.
        Column(Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                "Adjust photo",
                color = AdjustTitleColor,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium,
            )
            Text(
                "Drag a corner, or drag inside to move",
                color = AdjustHintColor,
                style = MaterialTheme.typography.labelSmall,
            )
        }
        Surface(
            onClick = onApply,
            enabled = !applying.value,
            shape = CircleShape,
            color = AdjustAccentColor,
        ) {
            ApplyIcon()
        }
    }
}

/**
 * Shows a send button only when the query has non-whitespace text; an empty or blank query draws
 * nothing. On tap, submitQuery receives onSend and the two holders themselves, not their current
 * values.
 */
@Composable
internal fun SendQueryButton(
    query: MutableState<String>,
    reply: MutableState<String>,
    onSend: () -> Unit,
) {
    if (query.value.isNotBlank()) {
        IconButton(onClick = remember(query, reply, onSend) { { submitQuery(onSend, query, reply) } }) {
            SendIcon()
        }
    }
}

/**
 * Live status card for a print job. The headline and detail depend on job.state, and a spinner
 * shows for the four active states. Below that comes a state-specific extra: queue position while
 * waiting, a success line when completed, and progress with a caption while preparing, sending or
 * printing. Any other state shows only its own label and the target's display name.
 */
@Composable
internal fun JobStatusPanel(job: PrintJob, queueAhead: Int?, kind: DocumentKind) {
    Column(Modifier.padding(18.dp)) {
        val state = job.state
        val target = job.target
        // The four active states get fixed wording. Every other state falls back to state.label,
        // with the target's display name as the detail.
        val (label, detail) = when (state) {
            JobStatus.QUEUED -> "Waiting" to "Waiting for ${target.displayName}…"
            JobStatus.PREPARING -> "Preparing" to "Getting your file ready for the printer…"
            JobStatus.SENDING -> "Sending" to "Sending your file to ${target.displayName}…"
            JobStatus.PRINTING -> "Printing" to "The printer is processing your job…"
            else -> state.label to target.displayName
        }
        // The spinner sits to the right of the text and receives the headline label.
        val showSpinner = state == JobStatus.PREPARING ||
            state == JobStatus.SENDING ||
            state == JobStatus.PRINTING ||
            state == JobStatus.QUEUED
        Row(verticalAlignment = Alignment.Top) {
            Column(Modifier.weight(1f)) {
                Text(label, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
                Spacer(Modifier.height(4.dp))
                Text(
                    detail,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            if (showSpinner) {
                Spacer(Modifier.width(10.dp))
                BusySpinner(label)
            }
        }
        // QUEUED is handled on its own because only it uses queueAhead. The other branch switches
        // on state again to choose its extra content.
        when (state) {
            JobStatus.QUEUED -> {
                // A null queueAhead is treated as 0, and zero or fewer ahead hides the queue text
                // entirely.
                val ahead = queueAhead ?: 0
                if (ahead > 0) {
                    Spacer(Modifier.height(10.dp))
                    // For example, 1 ahead gives the singular "You're next" sentence, and 3 ahead
                    // gives "3 prints ahead of yours."
                    Text(
                        if (ahead == 1) "One print ahead of yours. You're next." else "$ahead prints ahead of yours.",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontWeight = FontWeight.Medium,
                        style = MaterialTheme.typography.bodySmall,
                    )
                    Text(
                        "Your place is held — this stays open until it's your turn.",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            else -> {
                val totalPages = job.totalPages
                when (state) {
                    JobStatus.COMPLETED -> {
                        Spacer(Modifier.height(10.dp))
                        // The plural "s" is added only when totalPages is above 1, so 0 and 1 both
                        // read "page", as in "All 1 page printed successfully."
                        Text(
                            "All $totalPages page${if (totalPages > 1) "s" else ""} printed successfully.",
                            color = AppTheme.extendedColors.success,
                            fontWeight = FontWeight.Medium,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                    JobStatus.PREPARING -> {
                        Spacer(Modifier.height(18.dp))
                        // No fraction is available while preparing, so the bar receives null, the
                        // same value used below whenever progress is unknown.
                        JobProgressBar(null)
                        Spacer(Modifier.height(10.dp))
                        ProgressCaption("Preparing…", "Please wait")
                    }
                    JobStatus.SENDING -> {
                        Spacer(Modifier.height(18.dp))
                        val fraction = job.sentFraction
                        val totalBytes = job.totalBytes
                        // With no known total (totalBytes 0 or less), the bar gets null and the
                        // caption shows "Please wait" instead of byte counts. The percentage is
                        // still computed from sentFraction.
                        JobProgressBar(if (totalBytes > 0L) fraction else null)
                        Spacer(Modifier.height(10.dp))
                        // toInt truncates, so a sentFraction of 0.437 shows as "43% sent".
                        ProgressCaption(
                            "${(job.sentFraction * 100).toInt()}% sent",
                            if (totalBytes > 0L) "${formatBytes(job.sentBytes)} / ${formatBytes(totalBytes)}" else "Please wait",
                        )
                    }
                    JobStatus.PRINTING -> {
                        // Page progress appears only when the job reports a positive page total;
                        // otherwise a note says the printer gives no page progress.
                        if (totalPages > 0) {
                            val printed = job.printedPages
                            // Clamped to 0..1, so printedPages above the total, or below zero,
                            // cannot push the bar out of range. For example, 3 of 8 pages gives
                            // 0.375, shown as 37%.
                            val fraction = (printed.toFloat() / totalPages).coerceIn(0f, 1f)
                            Spacer(Modifier.height(18.dp))
                            // Before the first page is reported (printed is 0), the bar gets null
                            // and the caption reads "Printing…" and "Please wait".
                            JobProgressBar(if (printed > 0) fraction else null)
                            Spacer(Modifier.height(10.dp))
                            val progressLabel = if (printed == 0) {
                                "Printing…"
                            } else {
                                // An image always reads "1 image" whatever the counts; a
                                // presentation counts slides; any other kind counts pages.
                                when (kind) {
                                    DocumentKind.IMAGE -> "1 image"
                                    DocumentKind.PRESENTATION -> "Slide $printed of $totalPages"
                                    else -> "Page $printed of $totalPages"
                                }
                            }
                            ProgressCaption(
                                progressLabel,
                                if (printed != 0) "${(fraction * 100).toInt()}%" else "Please wait",
                            )
                        } else {
                            Spacer(Modifier.height(10.dp))
                            Text(
                                "Printing — this printer doesn't report page progress.",
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                    }
                    else -> Unit
                }
            }
        }
    }
}

/**
 * Bottom bar of the print screen: a line naming the current printer with a change button, then the
 * main button. The main button's label and action depend on whether a printer is set and whether
 * the screen is busy.
 */
@Composable
internal fun PrinterSection(
    state: PrintScreenState,
    onChoosePrinter: () -> Unit,
    onPrint: () -> Unit,
) {
    Column {
        HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
        // Keeps the bar clear of the navigation bar.
        val bottomPadding = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() + 12.dp
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 8.dp, bottom = bottomPadding),
        ) {
            val printer = state.printer
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    PrintIcon,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                Spacer(Modifier.width(8.dp))
                val printerText = state.printer?.let { "Printer: ${it.name}" } ?: "No printer connected"
                Text(
                    printerText,
                    Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium,
                )
                // The change button is disabled while busy. With no printer, a 48dp spacer takes
                // its place, so the row stays at least 48dp tall.
                if (printer != null) {
                    TextButton(onClick = onChoosePrinter, enabled = !state.busy) {
                        ChangePrinterLabel()
                    }
                } else {
                    Spacer(Modifier.height(48.dp))
                }
            }
            val busy = state.busy
            // The busy check comes before the printer check: busy with no printer still shows
            // "Getting it ready…", and the button is disabled. With no printer, a tap calls
            // onChoosePrinter instead of onPrint.
            PrimaryButton(
                text = if (busy) "Getting it ready…" else if (printer == null) "Connect a printer" else "Print",
                onClick = if (printer != null) onPrint else onChoosePrinter,
                enabled = !busy,
                loading = busy,
                icon = PrintIcon,
            )
        }
    }
}

/**
 * Shows the review only when a document is loaded and no error is set; in any other case it draws
 * nothing.
 */
@Composable
internal fun PrintReviewBody(
    screenState: MutableState<PrintScreenState>,
    viewModel: PrintViewModel,
    onBack: () -> Unit,
) {
    if (screenState.value.document != null && screenState.value.error == null) {
        val state = screenState.value
        // print is passed as a method reference remembered per view model, so PrintReview keeps
        // the same callback across recompositions.
        PrintReview(state, onBack, remember(viewModel) { viewModel::print })
    }
}

/**
 * Three notification toggles: print completed, print failed or cancelled, and payments. Each shows
 * one flag from settings and, when toggled, sends viewModel.update a copy of settings with only
 * that flag changed. enabled.value turns all three rows on or off together.
 */
@Composable
internal fun OutcomeRows(
    enabled: MutableState<Boolean>,
    viewModel: NotificationSettingsViewModel,
    settings: NotificationSettings,
) {
    Column {
        val successColor = AppTheme.extendedColors.success
        // Keyed on settings, so a fresh lambda is built whenever a new settings object arrives.
        // Each copy therefore starts from the latest settings, and toggling one flag does not undo
        // the others.
        NotificationToggleRow(
            CheckCircleIcon,
            successColor,
            "Print completed",
            "When your pages have printed",
            settings.printCompleted,
            enabled.value,
            remember(viewModel, settings) { { checked: Boolean -> viewModel.update(settings.copy(printCompleted = checked)) } },
        )
        // The divider starts 68dp in instead of spanning the full row width.
        HorizontalDivider(
            Modifier.padding(start = 68.dp),
            color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.6f),
        )
        NotificationToggleRow(
            FailedIcon,
            MaterialTheme.colorScheme.error,
            "Print failed or cancelled",
            "When a print stops without finishing",
            settings.printFailed,
            enabled.value,
            remember(viewModel, settings) { { checked: Boolean -> viewModel.update(settings.copy(printFailed = checked)) } },
        )
        HorizontalDivider(
            Modifier.padding(start = 68.dp),
            color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.6f),
        )
        NotificationToggleRow(
            WalletIcon,
            MaterialTheme.colorScheme.primary,
            "Payments",
            "When money is added to or taken from your wallet",
            settings.payments,
            enabled.value,
            remember(viewModel, settings) { { checked: Boolean -> viewModel.update(settings.copy(payments = checked)) } },
        )
    }
}

/**
 * Account top bar with the same layout and background as the wallet bar; menuExpanded is passed
 * through to AccountActions.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AccountTopBar(
    onBack: () -> Unit,
    viewModel: AccountViewModel,
    menuExpanded: MutableState<Boolean>,
) {
    TopAppBar(
        title = { AccountTitle() },
        navigationIcon = { BackButton(onBack) },
        actions = { AccountActions(viewModel, menuExpanded) },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.background),
    )
}

/**
 * Header for a support ticket: a 52dp round avatar, the title with a small icon button, the
 * message, category and status chips, an optional order reference, and a line with the created and
 * updated labels.
 */
@Composable
internal fun TicketHeader(
    ticket: SupportTicket,
    avatarColors: AvatarColors,
    onIconClick: () -> Unit,
) {
    Row(Modifier.padding(16.dp)) {
        Surface(
            Modifier.size(52.dp),
            shape = CircleShape,
            color = avatarColors.container,
        ) {
            TicketAvatar(ticket, avatarColors)
        }
        Spacer(Modifier.width(14.dp))
        Column(Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(ticket.title, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
                Spacer(Modifier.width(6.dp))
                // The icon button is shrunk to 26dp so it fits beside the title; its action is
                // whatever onIconClick does.
                IconButton(onClick = onIconClick, modifier = Modifier.size(26.dp)) {
                    CopyIcon()
                }
            }
            Text(ticket.message, style = MaterialTheme.typography.bodyLarge)
            Spacer(Modifier.height(8.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                CategoryChip(ticket.category)
                Spacer(Modifier.width(6.dp))
                StatusChip(ticket.status)
            }
            Spacer(Modifier.height(8.dp))
            val order = ticket.order
            // The order row appears only when the ticket has an order.
            if (order != null) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        "Order: ",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelSmall,
                    )
                    Text(
                        order.reference,
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
            // The separator is added only when a created label was appended first. Created "A"
            // with updated "B" gives "A  ·  B"; only an updated label gives "B"; neither gives an
            // empty string, which is still drawn as an empty Text.
            val meta = buildString {
                ticket.createdLabel?.let { append(it) }
                ticket.updatedLabel?.let {
                    if (isNotEmpty()) {
                        append("  ·  ")
                    }
                    append(it)
                }
            }
            Text(
                meta,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}

/**
 * Shows the resolved banner only for a non-null ticket with RESOLVED status; a null ticket or any
 * other status draws nothing. The banner's busy flag comes from uiState.updating, and its two
 * actions are method references remembered per view model.
 */
@Composable
internal fun ResolvedActions(
    ticket: SupportTicket?,
    uiState: MutableState<TicketUiState>,
    viewModel: SupportTicketViewModel,
) {
    if (ticket != null && ticket.status == TicketStatus.RESOLVED) {
        val busy = uiState.value.updating
        ResolvedBanner(
            busy = busy,
            onConfirmResolved = remember(viewModel) { viewModel::confirmResolved },
            onReopen = remember(viewModel) { viewModel::showReopen },
        )
    }
}

/**
 * Detail rows for one past print job, followed by two action buttons whose effects are left to the
 * caller's lambdas.
 */
@Composable
internal fun DocumentDetails(
    job: PrintJobRecord,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(
                "Job ID",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall,
            )
            Text(job.jobId, fontWeight = FontWeight.Bold)
        }
        // e.g. "IN_PROGRESS" is shown as "In progress".
        val statusText = job.status
            .replace('_', ' ')
            .lowercase(Locale.ROOT)
            .replaceFirstChar { it.uppercase(Locale.ROOT) }
        // statusText was cased with Locale.ROOT, so the result does not change with the device
        // language.
        Text(
            statusText,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelMedium,
        )
    }
    // A null document name shows a dash.
    InfoRow("Document", job.documentName ?: "—", Modifier.fillMaxWidth())
    InfoRow("Pages", job.pages.toString(), Modifier.fillMaxWidth())
    InfoRow("Colour", if (job.colour) "Colour" else "B&W", Modifier.fillMaxWidth())
    InfoRow("Amount paid", formatAmount(job.amountPaid), Modifier.fillMaxWidth())
    // Printer and vendor rows appear only when those names are non-null, so the number of rows can
    // vary from job to job.
    job.printerName?.let {
        InfoRow("Printer", it, Modifier.fillMaxWidth())
    }
    job.vendorName?.let {
        InfoRow("Vendor", it, Modifier.fillMaxWidth())
    }
    InfoRow("Date & time", formatDateTime(job.createdAt), Modifier.fillMaxWidth())
    // The primary button takes the remaining width through weight; the secondary text button takes
    // only the width it needs.
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedButton(onClick = onPrimaryAction, modifier = Modifier.weight(1f)) {
            JobPrimaryActionLabel()
        }
        TextButton(onClick = onSecondaryAction) {
            JobSecondaryActionLabel()
        }
    }
}
