/*
 * Renders one of several unrelated Compose UI pieces through a single class: a wallet balance
 * card, a print job card, the print screen's bottom action bar, a print confirmation dialog, the
 * print files top bar, a profile refresh button, a colored stat tile and a support ticket summary.
 * Each secondary constructor stores its typed arguments in the four untyped slots item, fallback,
 * state and callback, in an order that differs per constructor, and fixes kind. Calling invoke
 * during composition switches on kind and casts the slots back to the types that branch expects,
 * either inline or through one private render helper. Kinds 5, 6 and any value outside 0 to 6 have
 * no typed constructor here, so they need the primary constructor with the slots filled in the
 * order their branch reads them.
 */
package app.print.ui3

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SnackbarHostState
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.actions.RefreshAction
import app.common.StateBoundContent
import app.components.ActionContent
import app.components.ActionsContent
import app.components.ValueContent
import app.format.formatCurrency
import app.format.formatPoints
import app.print.JobStatus
import app.print.PrintJob
import app.jobs.ui.FileTypeIcon
import app.jobs.ui.JobCardComposables
import app.jobs.ui.JobMetaRow
import app.jobs.ui.JobPaymentInfo
import app.jobs.ui.StatusChip
import app.jobs.ui.accentColor
import app.jobs.ui.buttonColor
import app.jobs.ui.dangerButtonColor
import app.jobs.ui.dividerColor
import app.jobs.ui.errorColor
import app.jobs.ui.jobDateFormat
import app.jobs.ui.primaryTextColor
import app.jobs.ui.progressBackgroundColor
import app.jobs.ui.progressColor
import app.jobs.ui.secondaryTextColor
import app.models.PaymentMethod
import app.models.PrintQuote
import app.models.SupportTicket
import app.models.UserProfile
import app.print.PrintButtonContent
import app.print.PrintComposables
import app.print.PrintFilesBarContent
import app.print.PrintFilesComposables
import app.print.PrintFilesUiState
import app.print.PrintFilesViewModel
import app.print.PrintUiState
import app.print.PrintViewModel
import app.print.confirm.PrintConfirmDialog
import app.profile.ProfileComposables
import app.profile.ProfileViewModel
import app.shared.ViewModelContent
import app.issues.CopyTicketAction
import app.support.InfoRow
import app.support.SupportComposables
import app.support.TicketStatusBadge
import app.support.formatTicketDate
import app.theme.AccentPalette
import app.wallet.WalletIllustration
import kotlinx.coroutines.CoroutineScope
import java.util.Date
import java.util.Locale

/**
 * Holds no state beyond the five constructor values. Every branch reads them through unchecked
 * casts, so a slot holding the wrong type throws ClassCastException only when invoke runs. Generic
 * casts such as MutableState<Boolean> cannot check the type argument at runtime because of
 * erasure.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
class ScreenComposable(
    private val item: Any?,
    private val fallback: Any?,
    private val state: Any?,
    private val callback: Any?,
    private val kind: Int
) {

    /**
     * Wallet card, kind 0: item is the balance, fallback is the price per page, state is the
     * visibility flag and callback is the add-money action.
     */
    constructor(
        balance: Int?,
        pricePerPage: Int?,
        balanceVisible: MutableState<Boolean>,
        onAddMoney: () -> Unit
    ) : this(balance, pricePerPage, balanceVisible, onAddMoney, 0)

    /**
     * Job card, kind 1. The order crosses over: item is the job, fallback receives onCancel, state
     * receives onDetails and callback receives onReprint. The two nullable actions decide whether
     * their buttons appear.
     */
    constructor(
        job: PrintJob,
        onReprint: (() -> Unit)?,
        onCancel: (() -> Unit)?,
        onDetails: () -> Unit
    ) : this(job, onCancel, onDetails, onReprint, 1)

    /**
     * Action bar, kind 2: item is the print state, fallback is onSelectFile, state is onPrint and
     * callback is onBack.
     */
    constructor(
        onBack: () -> Unit,
        printState: PrintUiState,
        onSelectFile: () -> Unit,
        onPrint: () -> Unit
    ) : this(printState, onSelectFile, onPrint, onBack, 2)

    /**
     * Confirm dialog, kind 3: item is the view model, fallback is onBack, state is the observed ui
     * state and callback is onDismiss. This constructor and the next both begin with a
     * MutableState, and Kotlin tells them apart by the type of the second parameter.
     */
    constructor(
        uiState: MutableState<PrintUiState>,
        onDismiss: () -> Unit,
        viewModel: PrintViewModel,
        onBack: () -> Unit
    ) : this(viewModel, onBack, uiState, onDismiss, 3)

    /**
     * Files top bar, kind 4: item is the view model, fallback is onClearAll, state is the ui state
     * and callback is onBack.
     */
    constructor(
        uiState: MutableState<PrintFilesUiState>,
        viewModel: PrintFilesViewModel,
        onBack: () -> Unit,
        onClearAll: () -> Unit
    ) : this(viewModel, onClearAll, uiState, onBack, 4)

    /**
     * Two-button bar for kind 2. A secondary outlined button runs the back action. A primary
     * button, twice as wide, takes its action and its enabled state from how far the print flow
     * has gone.
     */
    @Composable
    private fun renderActionBar() {
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(
                    top = 12.dp,
                    // Keeps the buttons above the navigation bar
                    bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() + 12.dp
                ),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Weight 1 against the primary button's weight 2 gives this button one third of the
            // width left after the 12 dp gap.
            OutlinedButton(
                onClick = callback as () -> Unit,
                modifier = Modifier
                    .weight(1f)
                    .heightIn(min = 52.dp),
                shape = RoundedCornerShape(12.dp),
                content = PrintComposables.secondaryButtonContent
            )
            val printState = item as PrintUiState
            val document = printState.document
            // With no document chosen, the primary button runs onSelectFile. Once a document
            // exists it runs onPrint, so the same button first picks a file and then prints.
            val primaryAction = (if (document == null) fallback else state) as () -> Unit
            val printer = printState.printer
            // The button is enabled in two cases. First: printer and document are set, no upload
            // or submit is running, and either the payment method is not POINTS or the wallet
            // points reach the required points, with a missing wallet counted as 0. Second: the
            // final expression, which enables file picking when a printer is chosen and no
            // document is set. Example: POINTS with 40 points against 50 required skips both
            // returns, and because a document is set the result is false.
            val enabled = run {
                if (printer != null && document != null && !printState.isUploading && !printState.isSubmitting) {
                    val requiredPoints = printState.requiredPoints()
                    if (printState.paymentMethod != PaymentMethod.POINTS) {
                        return@run true
                    }
                    if ((printState.wallet?.points ?: 0) >= requiredPoints) {
                        return@run true
                    }
                }
                // Also reached when a document is set but printing is blocked (printer missing,
                // upload or submit in progress, or too few points). The document check then makes
                // the result false. With no printer, the button is disabled in every case.
                printState.document == null && printer != null
            }
            Button(
                onClick = primaryAction,
                modifier = Modifier
                    .weight(2f)
                    .heightIn(min = 52.dp),
                enabled = enabled,
                shape = RoundedCornerShape(12.dp)
            ) {
                PrintButtonContent(printState, 0)()
            }
        }
    }

    /**
     * Top bar for kind 4, chosen by isSelectionMode. Reading uiState.value here makes the bar
     * recompose and switch variants whenever that flag changes.
     */
    @Composable
    private fun renderTopBar() {
        val uiState = state as MutableState<PrintFilesUiState>
        val viewModel = item as PrintFilesViewModel
        // In selection mode the title, navigation icon and actions come only from the state and
        // the view model. The back and clear-all callbacks are used only by the normal bar below.
        if (uiState.value.isSelectionMode) {
            TopAppBar(
                title = { StateBoundContent(15, uiState)() },
                navigationIcon = { PrintFilesBarContent(viewModel, 0)() },
                actions = { ViewModelContent(viewModel, 8)() },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.background)
            )
        } else {
            // Normal bar: the navigation icon runs callback (onBack), and the actions receive
            // fallback (onClearAll) along with the view model and the state.
            TopAppBar(
                title = PrintFilesComposables.titleContent,
                navigationIcon = { ActionContent(21, callback as () -> Unit)() },
                actions = { ActionsContent(viewModel, uiState, fallback as () -> Unit, 5)() },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.background)
            )
        }
    }

    /**
     * Kind 5 text button. Its click action is a RefreshAction built from the profile view model,
     * the profile and two MutableState slots.
     */
    @Composable
    private fun renderRefreshButton() {
        val viewModel = item as ProfileViewModel
        val profile = fallback as UserProfile
        val dialogState = state as MutableState<*>
        // remember is keyed on the view model, profile and dialog state. The action object is kept
        // across recompositions and rebuilt only when one of those three changes. The callback
        // slot is not a key.
        val onClick = remember(viewModel, profile, dialogState) {
            RefreshAction(viewModel, profile, dialogState, callback as MutableState<*>, 6)
        }
        TextButton(onClick = onClick, content = ProfileComposables.refreshContent)
    }

    /**
     * Kind 6 tile: a 36 dp circular badge holding the icon from callback, then fallback as a
     * one-line title in the palette color, then state as a one-line subtitle. Both texts end in an
     * ellipsis when they are too long.
     */
    @Composable
    private fun renderStatTile() {
        val palette = item as AccentPalette
        Column(
            modifier = Modifier.padding(14.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // The badge uses the same palette color as the title, at 14% alpha, so the icon sits
            // on a faint tint of its own accent.
            Surface(
                modifier = Modifier.size(36.dp),
                shape = CircleShape,
                color = palette.color.copy(alpha = 0.14f)
            ) {
                IconContent(palette, callback as ImageVector, 1)()
            }
            Text(
                fallback as String,
                color = palette.color,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.titleSmall
            )
            Text(
                state as String,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontWeight = FontWeight.Medium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }

    /**
     * Entry point, called during composition. Each branch renders one piece and casts the slots
     * according to the constructor that set kind.
     */
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                // A null balance is shown and counted as 0, so the pages chip below also works
                // from 0.
                val balance = (item as Int?) ?: 0
                val pricePerPage = fallback as Int?
                val balanceVisible = state as MutableState<Boolean>
                // The card background is a left-to-right gradient of three fixed colors with 24 dp
                // rounded corners, and the content is inset inside it.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            Brush.horizontalGradient(
                                listOf(Color(0xFF4C0FD9), Color(0xFF6E18EE), Color(0xFF8B25FE))
                            ),
                            RoundedCornerShape(24.dp)
                        )
                        .padding(horizontal = 18.dp, vertical = 16.dp)
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Weight 1 lets the text column take all the width the right-hand column
                        // leaves, so a long amount does not push the add-money button off the
                        // card.
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.spacedBy(6.dp)
                        ) {
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(6.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    "Wallet Balance",
                                    color = Color.White.copy(alpha = 0.9f),
                                    fontWeight = FontWeight.Medium,
                                    style = MaterialTheme.typography.labelLarge
                                )
                                // Created once and reused on recomposition. It flips the shared
                                // flag, which hides or shows the amount below. The same flag is
                                // passed to StateBoundContent for the icon.
                                val toggleVisibility = remember { { balanceVisible.value = !balanceVisible.value } }
                                IconButton(onClick = toggleVisibility, modifier = Modifier.size(22.dp)) {
                                    StateBoundContent(3, balanceVisible)()
                                }
                            }
                            // When formatCurrency returns null, the card shows a fixed zero-amount
                            // string instead of nothing.
                            val balanceText = formatCurrency(balance) ?: "\u20b90.00"
                            // When visibility is off, a fixed mask of four bullet characters
                            // replaces the amount. The pages chip below is not masked.
                            Text(
                                if (!balanceVisible.value) "\u2022\u2022\u2022\u2022" else balanceText,
                                color = Color.White,
                                fontSize = 30.sp,
                                fontWeight = FontWeight.Bold,
                                maxLines = 1
                            )
                            // Pages the balance covers at the current price per page
                            val pages = pricePerPage?.takeIf { it > 0 }?.let { balance / it }
                            // pages is null when the price is missing, zero or negative, which
                            // also prevents division by zero, and the chip is then hidden. Integer
                            // division drops the remainder: a balance of 250 at 30 per page gives
                            // 8.
                            if (pages != null) {
                                Surface(
                                    modifier = Modifier.padding(top = 2.dp),
                                    shape = CircleShape,
                                    color = Color.White.copy(alpha = 0.2f),
                                    border = BorderStroke(1.dp, Color.White.copy(alpha = 0.35f))
                                ) {
                                    ValueContent(pages, 2)()
                                }
                            }
                        }
                        Column(
                            verticalArrangement = Arrangement.spacedBy(10.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Green round button that runs the add-money callback. Its content is
                            // shared from WalletComposables.
                            Surface(
                                onClick = callback as () -> Unit,
                                shape = CircleShape,
                                color = Color(0xFF00C853),
                                content = WalletComposables.addMoneyContent
                            )
                            WalletIllustration(
                                Modifier
                                    .size(88.dp, 52.dp)
                                    .padding(vertical = 2.dp)
                            )
                        }
                    }
                }
            }
            // Job card, top to bottom: a header with order code, date and status chip; the file
            // and printer; chips; a progress block for unfinished jobs; the meta row; then price
            // and action buttons.
            1 -> {
                val job = item as PrintJob
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight(1f, fill = false) lets the left group shrink, so the date
                        // ellipsizes while the status chip keeps its full size.
                        Row(
                            modifier = Modifier.weight(1f, fill = false),
                            horizontalArrangement = Arrangement.spacedBy(6.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The order code is the last 8 characters of the id, or the whole id
                            // if it is shorter. It is uppercased with Locale.ROOT so the result
                            // does not change with the device language. Example: id abc123def456
                            // gives 23DEF456, shown after the fixed prefix.
                            val orderCode = job.id.takeLast(8).uppercase(Locale.ROOT)
                            Text(
                                "#KP-".plus(orderCode),
                                color = accentColor(),
                                fontWeight = FontWeight.Bold,
                                maxLines = 1,
                                style = MaterialTheme.typography.labelLarge
                            )
                            Text("\u2022", color = secondaryTextColor(), fontWeight = FontWeight.SemiBold)
                            val createdAt = job.createdAt
                            // The dash placeholder remains when createdAt is 0 or negative.
                            // runCatching also falls back to it if formatting throws.
                            var dateText = "\u2014"
                            if (createdAt > 0L) {
                                dateText = runCatching { jobDateFormat.format(Date(createdAt)) }.getOrDefault("\u2014")
                            }
                            Text(
                                dateText,
                                color = secondaryTextColor(),
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                        Spacer(Modifier.width(8.dp))
                        StatusChip(job.status)
                    }
                    HorizontalDivider(color = dividerColor().copy(alpha = 0.7f))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The file icon is chosen from the file name alone.
                        FileTypeIcon(job.fileName)
                        Column(modifier = Modifier.weight(1f)) {
                            Text(
                                job.fileName,
                                color = primaryTextColor(),
                                fontWeight = FontWeight.SemiBold,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                                style = MaterialTheme.typography.titleSmall
                            )
                            Row(
                                modifier = Modifier.padding(top = 2.dp),
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Icon(
                                    q1.b_2.J(),
                                    contentDescription = null,
                                    modifier = Modifier.size(13.dp),
                                    tint = secondaryTextColor()
                                )
                                Text(
                                    job.printer.name,
                                    color = secondaryTextColor(),
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis,
                                    style = MaterialTheme.typography.bodySmall
                                )
                            }
                        }
                    }
                    FlowRow(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalArrangement = Arrangement.spacedBy(6.dp)
                    ) {
                        // Chips wrap onto extra lines inside the FlowRow, spaced 6 dp in both
                        // directions.
                        JobChipsContent(job, 6)()
                    }
                    val status = job.status
                    // The progress block appears only while the status reports it is not finished.
                    // Finished jobs go straight from the chips to the meta row.
                    if (!status.isFinished()) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(progressBackgroundColor(), RoundedCornerShape(12.dp))
                                .padding(10.dp),
                            verticalArrangement = Arrangement.spacedBy(6.dp)
                        ) {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween
                            ) {
                                Text(
                                    "Order Placed \u2192 Processing \u2192 Printing",
                                    color = progressColor,
                                    fontWeight = FontWeight.SemiBold,
                                    style = MaterialTheme.typography.labelSmall
                                )
                                // A progress of 0 or less is shown as 50%. Otherwise the value is
                                // truncated, so 0.734 shows as 73%. The bar fraction below uses
                                // the same rule, so the text and the bar agree.
                                Text(
                                    "${((if (job.progress() > 0f) job.progress() else 0.5f) * 100).toInt()}%",
                                    color = progressColor,
                                    fontWeight = FontWeight.SemiBold,
                                    style = MaterialTheme.typography.labelSmall
                                )
                            }
                            val fraction = if (job.progress() > 0f) job.progress() else 0.5f
                            // The progress lambda is remembered with fraction as its key, so a new
                            // lambda is made only when the fraction changes.
                            LinearProgressIndicator(
                                progress = remember(fraction) { { fraction } },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(5.dp)
                                    .clip(CircleShape),
                                color = progressColor,
                                trackColor = Color.White.copy(alpha = 0.4f),
                                strokeCap = StrokeCap.Round
                            )
                        }
                    }
                    JobMetaRow(job)
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column(modifier = Modifier.weight(1f)) {
                            // When pointsCharged is 0 or negative, the price is recomputed as a
                            // POINTS quote from the job's settings, page count and file name, so
                            // the card still shows a points figure.
                            var points = job.pointsCharged
                            if (points <= 0) {
                                points = PrintQuote.calculate(
                                    null,
                                    job.settings,
                                    job.pageCount,
                                    PaymentMethod.POINTS,
                                    job.fileName
                                ).totalPoints()
                            }
                            // Only a CANCELLED job whose amountPaid is exactly 0 shows the fixed
                            // free/cancelled label; the points value is still computed but not
                            // displayed. Any other status, or a cancelled job that was paid, shows
                            // the formatted points.
                            val priceText = if (status == JobStatus.CANCELLED && job.amountPaid == 0) {
                                "Free / Cancelled"
                            } else {
                                formatPoints(points)
                            }
                            // Only FAILED switches the price to the error color. Every other
                            // status uses the primary text color.
                            val priceColor = if (status == JobStatus.FAILED) errorColor else primaryTextColor()
                            Text(
                                priceText,
                                color = priceColor,
                                fontWeight = FontWeight.Bold,
                                maxLines = 1,
                                style = MaterialTheme.typography.titleMedium
                            )
                            JobPaymentInfo(job)
                        }
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            // The reprint and cancel buttons appear only when their callbacks are
                            // non-null, so the caller decides which actions a job offers. The
                            // details button after them always appears.
                            val onReprint = callback as (() -> Unit)?
                            if (onReprint != null) {
                                Surface(
                                    onClick = onReprint,
                                    shape = RoundedCornerShape(12.dp),
                                    color = buttonColor(),
                                    border = BorderStroke(1.dp, accentColor().copy(alpha = 0.3f)),
                                    content = JobCardComposables.reprintContent
                                )
                            }
                            val onCancel = fallback as (() -> Unit)?
                            if (onCancel != null) {
                                Surface(
                                    onClick = onCancel,
                                    shape = RoundedCornerShape(12.dp),
                                    color = dangerButtonColor(),
                                    border = BorderStroke(1.dp, errorColor.copy(alpha = 0.3f)),
                                    content = JobCardComposables.cancelContent
                                )
                            }
                            // Details runs the state slot, which the job constructor filled with
                            // onDetails.
                            Surface(
                                onClick = state as () -> Unit,
                                shape = RoundedCornerShape(12.dp),
                                color = buttonColor(),
                                border = BorderStroke(1.dp, accentColor().copy(alpha = 0.25f)),
                                content = JobCardComposables.detailsContent
                            )
                        }
                    }
                }
            }
            2 -> renderActionBar()
            // Kind 3 shows the confirm dialog only while printCost() returns non-null. When it
            // returns null nothing is drawn, so the dialog disappears as soon as the state loses
            // its cost.
            3 -> {
                val uiState = state as MutableState<PrintUiState>
                val cost = uiState.value.printCost()
                if (cost != null) {
                    val value = uiState.value
                    val viewModel = item as PrintViewModel
                    // The method reference is remembered per view model, so the dialog gets the
                    // same startPrint function object across recompositions.
                    val startPrint = remember(viewModel) { viewModel::startPrint }
                    // callback holds onDismiss and fallback holds onBack, as set by the dialog
                    // constructor.
                    PrintConfirmDialog(value, cost, callback as () -> Unit, startPrint, fallback as () -> Unit)
                }
            }
            4 -> renderTopBar()
            5 -> renderRefreshButton()
            6 -> renderStatTile()
            else -> {
                // Any kind outside 0 to 6 renders a support ticket summary. Its rows are emitted
                // directly into the caller's layout, so their vertical stacking depends on where
                // invoke is called.
                val ticket = item as SupportTicket
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            "Ticket ID",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.labelMedium
                        )
                        Text(
                            ticket.ticketNumber,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.titleLarge
                        )
                    }
                    val context = fallback as Context
                    val scope = state as CoroutineScope
                    // The copy action is remembered on context, ticket and scope. The snackbar
                    // host state passed into it is not a key.
                    val onCopy = remember(context, ticket, scope) {
                        CopyTicketAction(1, scope, ticket, context, callback as SnackbarHostState)
                    }
                    TextButton(onClick = onCopy, content = SupportComposables.copyContent)
                }
                InfoRow("Category", ticket.category.name, Modifier.fillMaxWidth())
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        "Status",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelMedium
                    )
                    TicketStatusBadge(ticket.status, null)
                }
                val relatedJob = ticket.relatedJob
                // The related job row is added only when the ticket has one, so the rows below
                // move up otherwise.
                if (relatedJob != null) {
                    InfoRow("Related job", relatedJob.title, Modifier.fillMaxWidth())
                }
                // The creation time is passed through formatTicketDate before being shown in the
                // last row.
                InfoRow("Created", formatTicketDate(ticket.createdAt), Modifier.fillMaxWidth())
            }
        }
    }
}
