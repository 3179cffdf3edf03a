/*
 * Renders the points wallet as one scrolling list fed by PointsViewModel's ui state. The list
 * runs: balance, Add Money, top-up packs, a guarantee section, this month's summary, then the
 * transaction history grouped by day. The day groups, month totals and refunds are computed in
 * remember blocks keyed on the history list, so they are rebuilt only when it changes. Two
 * LaunchedEffects turn a returning payment result and the state's error into snackbar messages.
 * The private helpers below draw one transaction row, label a type, group entries by local day and
 * total the current month.
 */
package app.wallet

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.models.Balance
import app.models.PointsEntry
import app.models.PointsTransactionType
import app.theme.ZaltevikStatusColors
import java.text.SimpleDateFormat
import kotlinx.coroutines.launch
import java.util.Date
import java.util.Locale

/**
 * The points wallet (route `points`): balance, add money, top-up packs and the transaction history
 * by day. [onBuyPoints] gets the chosen pack's rupees (null from "Add Money"); [paymentResult]
 * ("success", "cancelled", other) is the outcome of a payment that returned here.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PointsScreen(
    onBack: () -> Unit,
    onBuyPoints: (Int?) -> Unit,
    paymentResult: String? = null,
    viewModel: PointsViewModel? = null,
) {
    // A view model passed in wins; otherwise Hilt supplies one.
    val vm = viewModel ?: hiltViewModel<PointsViewModel>()
    // This is kept as a State object rather than a delegated value, because CopyCodeContent and
    // PendingMessageConsumer are handed the State itself.
    val uiState = vm.uiStateFlow.collectAsStateWithLifecycle()
    val snackbarHostState = remember { SnackbarHostState() }
    // Keyed on paymentResult, it runs on entry and again only when a different result arrives, not
    // on every recomposition.
    LaunchedEffect(paymentResult) { PaymentResultMessageEffect(paymentResult, vm, snackbarHostState).run() }
    // The effect restarts only when the error value changes.
    LaunchedEffect(uiState.value.error) { PendingMessageConsumer(uiState, snackbarHostState, vm).run() }
    // The handler is rebuilt only when the view model or the callback changes, so pack tiles get
    // the same instance across recompositions.
    val onPack = remember(vm, onBuyPoints) { PackSelectionHandler(vm, onBuyPoints, 0) }
    val state = uiState.value
    val days = remember(state.history) { groupByDay(state.history) }
    // This is the success colour, which is the online colour of the current status set.
    val accent = ZaltevikStatusColors.current.success
    // The current month is read when this block runs, and the block reruns only when history
    // changes.
    val month = remember(state.history) { monthTotals(state.history) }
    val refunds = remember(state.history) { state.history.filter { it.type == PointsTransactionType.REFUND } }
    val listState = rememberLazyListState()
    // The scroll coroutine launched from onAutoRefunds is tied to this composition, so it is
    // cancelled when the screen leaves.
    val scope = rememberCoroutineScope()

    Scaffold(
        topBar = {
            TopAppBar(
                title = { WalletCardContent() },
                navigationIcon = { IconButton(onClick = onBack) { BackButtonContent() } },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            state = listState,
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // CopyCodeContent returns a function that is called at once with the item scope as its
            // receiver.
            item { CopyCodeContent(accent, uiState, 0)(this) }
            item {
                // Null tells onBuyPoints that no pack was chosen.
                Surface(
                    onClick = { onBuyPoints(null) },
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(16.dp),
                    color = MaterialTheme.colorScheme.primary,
                ) { AddMoneyContent() }
            }
            item {
                LazyRow(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    items(vm.packs) { pack ->
                        val selected = state.selectedPack == pack
                        // Selection changes the fill and popularity changes the border, so one
                        // tile can show both.
                        Surface(
                            onClick = { onPack(pack) },
                            shape = RoundedCornerShape(14.dp),
                            color = if (selected) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surface,
                            border = BorderStroke(1.dp, if (pack.popular) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outlineVariant),
                        ) {
                            Column(Modifier.padding(horizontal = 14.dp, vertical = 10.dp)) {
                                if (pack.badge != null) {
                                    Text(pack.badge, color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelSmall)
                                }
                                Text("₹${pack.rupees}", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                                Text(pack.tagLine, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)
                            }
                        }
                    }
                }
            }
            item {
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(16.dp),
                    border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant),
                ) {
                    Column {
                        // Receives the refund entries and their point total. The refunds link
                        // scrolls the list, and the payments link opens the same purchase path as
                        // Add Money, with no pack.
                        WalletGuaranteeSection(
                            refunds, refunds.sumOf { it.points },
                            onAutoRefunds = { scope.launch { ScrollToItemEffect(listState).run() } },
                            onSecurePayments = { onBuyPoints(null) },
                        )(this)
                    }
                }
            }
            item {
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(16.dp),
                    border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant),
                ) {
                    Column(Modifier.padding(14.dp)) {
                        WalletSummaryCard(month.paidPrints, month.label, month.added, month.spent, month.refunded)(this)
                    }
                }
            }
            item {
                Text("Transactions", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
            }
            // With no history at all, one placeholder item is shown instead, told whether loading
            // is still running.
            if (days.isEmpty()) {
                item { WalletSectionContent(0, state.loading, false)(this) }
            } else {
                for (day in days) {
                    // groupBy never yields an empty group, so first() cannot throw. The first
                    // entry's id makes the key change when a newer entry heads that day.
                    item(key = "day-" + day.label + "-" + day.entries.first().id) {
                        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                            Text(day.label, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelMedium)
                            for (entry in day.entries) TransactionRow(entry)
                        }
                    }
                }
            }
        }
    }
}

/** The balance card: points, their rupee value and the active-balance chip in [accentColor]. */
@Composable
internal fun WalletBalanceCard(balance: Balance, accentColor: Color) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        color = MaterialTheme.colorScheme.primaryContainer,
    ) {
        Column(Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            // RoundedCornerShape(50) means 50 percent of the height, giving a pill shape. The chip
            // fill is the accent at 15% alpha.
            Surface(shape = RoundedCornerShape(50), color = accentColor.copy(alpha = 0.15f)) {
                ActiveBalanceContent()
            }
            Text("${balance.points} points", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineMedium)
            // Converts paise / 100 with two decimals in Locale.US, so the separator is always a
            // dot: 12345 paise shows ₹123.45.
            Text(
                String.format(Locale.US, "₹%.2f", balance.paise / 100.0),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

@Composable
private fun TransactionRow(entry: PointsEntry) {
    // Spends and negative adjustments read as debits; everything else adds to the balance.
    val debit = entry.type == PointsTransactionType.SPENT || entry.points < 0
    val tint = if (debit) MaterialTheme.colorScheme.error else ZaltevikStatusColors.current.success
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14.dp),
        color = MaterialTheme.colorScheme.surface,
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant),
    ) {
        Row(Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(entry.description.ifBlank { typeLabel(entry.type) }, fontWeight = FontWeight.Medium)
                // Only the time of day goes here, in the device locale (e.g. 3:05 PM), since the
                // day header above gives the date.
                Text(
                    typeLabel(entry.type) + " · " + SimpleDateFormat("h:mm a", Locale.getDefault()).format(Date(entry.createdAt)),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // The sign comes from debit, not from the stored sign: a SPENT entry shows −20 whether
            // it holds 20 or −20. A zero amount is printed in the default colour.
            val magnitude = kotlin.math.abs(entry.points)
            Text(
                (if (debit) "−" else "+") + magnitude,
                color = if (entry.points == 0) Color.Unspecified else tint,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}

/**
 * This is an expression when over the enum, so a new PointsTransactionType fails to compile until
 * it gets a label here.
 */
private fun typeLabel(type: PointsTransactionType): String = when (type) {
    PointsTransactionType.EARNED -> "Earned"
    PointsTransactionType.SPENT -> "Spent"
    PointsTransactionType.REFUND -> "Refund"
    PointsTransactionType.TOPUP -> "Top-up"
    PointsTransactionType.ADJUSTMENT -> "Adjustment"
}

/** Newest day first; entries keep their order within a day. */
private fun groupByDay(history: List<PointsEntry>): List<DayGroup> {
    // Labels use the device locale and time zone, so entries fall into the local calendar day.
    val format = SimpleDateFormat("d MMM yyyy", Locale.getDefault())
    // Sorting first matters: groupBy keeps the order in which keys first appear. Groups therefore
    // come out newest day first, and entries inside a day run newest to oldest, with ties kept in
    // their original order.
    return history.sortedByDescending { it.createdAt }
        .groupBy { format.format(Date(it.createdAt)) }
        .map { (label, entries) -> DayGroup(label, entries) }
}

private class MonthTotals(val label: String, val added: Int, val spent: Int, val refunded: Int, val paidPrints: Int)

/** This calendar month's top-ups and earnings, spends, refunds and paid prints. */
private fun monthTotals(history: List<PointsEntry>): MonthTotals {
    /**
     * This is a locale-independent six-digit year-month key. An entry counts when its key equals
     * the current one, both taken in the default time zone.
     */
    val key = SimpleDateFormat("yyyyMM", Locale.US)
    val now = key.format(Date())
    val entries = history.filter { key.format(Date(it.createdAt)) == now }
    /**
     * Spends feed both the spent total and paidPrints, one print per spend entry.
     */
    val spends = entries.filter { it.type == PointsTransactionType.SPENT }
    /**
     * added sums TOPUP and EARNED entries as stored. spent sums absolute values, so −30 and 30
     * both add 30. refunded sums REFUND entries as stored. ADJUSTMENT entries count in none of the
     * totals.
     */
    return MonthTotals(
        label = SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(Date()),
        added = entries.filter { it.type == PointsTransactionType.TOPUP || it.type == PointsTransactionType.EARNED }.sumOf { it.points },
        spent = spends.sumOf { kotlin.math.abs(it.points) },
        refunded = entries.filter { it.type == PointsTransactionType.REFUND }.sumOf { it.points },
        paidPrints = spends.size,
    )
}
