/*
 * OrdersScreen resolves a PrintViewModel and feeds its state and handler methods to OrdersContent.
 * OrdersContent draws everything from one OrdersUiState and reports every user action through a
 * callback, so it keeps no state of its own. The list is one LazyColumn: fixed items for the
 * header, the animated search field, the shortcuts, the stat tiles, the filter chips and the title
 * with its sort toggle, then exactly one tail. Every colour comes from the OrderColors helpers, so
 * all of these functions must run in composition. JobCard shows Retry and Cancel only when its
 * caller passes a lambda for them.
 */
package app.print2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Print
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.ReportProblem
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Sort
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.print.JobStatus
import app.print.PrintJob
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The orders list (route `orders`): header, search, shortcuts, totals, filter, sort and the order rows. */
object OrderComponents {

    /** The route's entry: binds PrintViewModel (DI f6.c0) to OrdersContent. */
    @Composable
    fun OrdersScreen(
        onBack: () -> Unit,
        onOpenOrder: (String) -> Unit,
        onOpenRatings: () -> Unit,
        onOpenIssues: () -> Unit,
        viewModel: PrintViewModel? = null,
    ) {
        // A view model passed in by the caller wins. Otherwise Hilt supplies one from the current
        // ViewModelStoreOwner.
        val vm = viewModel ?: hiltViewModel<PrintViewModel>()
        // Reading the state through a delegate recomposes the screen on each new OrdersUiState.
        val state by vm.state.collectAsStateWithLifecycle()
        // The arguments are positional. onOpenOrder, onRetry and onCancel all take a String, so
        // swapping any two of them would still compile but would fire the wrong action.
        OrdersContent(
            state, onBack, onOpenOrder, onOpenRatings, onOpenIssues, vm::toggleSearch, vm::setQuery, vm::setFilter,
            vm::toggleSort, vm::loadMore, vm::retry, vm::cancel,
        )
    }

    /**
     * Stateless: search visibility, query, filter, sort, paging and loading all come from state.
     */
    @Composable
    fun OrdersContent(
        state: OrdersUiState,
        onBack: () -> Unit,
        onOpenOrder: (String) -> Unit,
        onOpenRatings: () -> Unit,
        onOpenIssues: () -> Unit,
        onToggleSearch: () -> Unit,
        onQueryChange: (String) -> Unit,
        onFilterSelect: (OrderFilter) -> Unit,
        onToggleSort: () -> Unit,
        onLoadMore: () -> Unit,
        onRetry: (String) -> Unit,
        onCancel: (String) -> Unit,
    ) {
        Scaffold(containerColor = getBackgroundColor()) { padding ->
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(padding),
                contentPadding = PaddingValues(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 32.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp),
            ) {
                // The header's search button only asks for a toggle. Visibility changes only when
                // state.isSearchVisible changes.
                item { MyOrdersHeader(onBack, state.isSearchVisible, onToggleSearch) }
                item {
                    // The item stays in the list even while hidden, and the field expands and
                    // fades in or out. Hiding it does not clear state.query.
                    AnimatedVisibility(state.isSearchVisible, enter = expandVertically() + fadeIn(), exit = shrinkVertically() + fadeOut()) {
                        SearchField(state.query, onQueryChange)
                    }
                }
                item {
                    // weight(1f) on both shortcuts splits the row into equal halves.
                    Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                        IconLabel(Icons.Filled.Star, "My Ratings", onOpenRatings, Modifier.weight(1f))
                        IconLabel(Icons.Filled.ReportProblem, "Report Issue", onOpenIssues, Modifier.weight(1f))
                    }
                }
                // Totals come ready-made in state and are not recounted from the orders shown.
                item { OrderStats(state.totals) }
                item { OrderFilterRow(state.filter, onFilterSelect) }
                item {
                    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        // With orders present, the title counts them; an empty list reads "Recent Orders".
                        Text(
                            if (state.orders.isNotEmpty()) "${state.orders.size} Print Orders" else "Recent Orders",
                            modifier = Modifier.weight(1f),
                            color = getContentColor(),
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.titleMedium,
                        )
                        // The pill shows the current order, "Latest" for LATEST and "Oldest" for
                        // anything else. A tap only reports the toggle.
                        Surface(
                            onClick = onToggleSort,
                            shape = RoundedCornerShape(50),
                            color = getSurfaceColor(),
                            border = BorderStroke(1.dp, getBorderColor()),
                        ) {
                            Row(
                                modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // The icon has no description because the text beside it already
                                // names the sort.
                                Icon(Icons.Filled.Sort, contentDescription = null, modifier = Modifier.size(16.dp), tint = getPrimaryColor())
                                Text(
                                    if (state.sort == OrderSort.LATEST) "Latest" else "Oldest",
                                    color = getPrimaryColor(),
                                    style = MaterialTheme.typography.labelMedium,
                                )
                            }
                        }
                    }
                }
                // Exactly one of three tails follows: loading placeholders, the empty state, or the rows.
                when {
                    // Loading is checked first, so five placeholder items replace the rows even
                    // when orders are already in state.
                    state.isLoading -> items(5, itemContent = PrintItemContent.instance)
                    // The empty state appears only after loading ends with no orders.
                    state.orders.isEmpty() -> item { EmptyOrders() }
                    else -> {
                        // Only the first visibleCount orders are shown.
                        items(state.orders.take(state.visibleCount), key = { it.id }) { job ->
                            // Retry is offered only for failed jobs whose failure does not forbid
                            // it, cancel only while the job is not done.
                            JobCard(
                                job,
                                onClick = { onOpenOrder(job.id) },
                                onRetry = if (job.state == JobStatus.FAILED && job.failure?.retryable != false) ({ onRetry(job.id) }) else null,
                                onCancel = if (!job.state.isTerminal) ({ onCancel(job.id) }) else null,
                            )
                        }
                        // Load more appears only while some orders are hidden.
                        if (state.orders.size > state.visibleCount) {
                            item {
                                // The button only reports the request. The number of rows shown
                                // grows only when state.visibleCount changes.
                                OutlinedButton(
                                    onClick = onLoadMore,
                                    modifier = Modifier.fillMaxWidth().height(50.dp),
                                    shape = RoundedCornerShape(16.dp),
                                    colors = ButtonDefaults.outlinedButtonColors(containerColor = getSurfaceColor(), contentColor = getPrimaryColor()),
                                    border = BorderStroke(1.dp, getBorderColor()),
                                ) { Text("Load more") }
                            }
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun MyOrdersHeader(onBack: () -> Unit, isSearchVisible: Boolean, onToggleSearch: () -> Unit) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = getContentColor())
            }
            Text(
                "My Orders",
                modifier = Modifier.weight(1f),
                color = getContentColor(),
                fontWeight = FontWeight.ExtraBold,
                style = MaterialTheme.typography.titleLarge,
            )
            IconButton(onClick = onToggleSearch) {
                // The icon and its description swap together, offering Close while the field is
                // open and Search while it is closed.
                Icon(
                    if (isSearchVisible) Icons.Filled.Close else Icons.Filled.Search,
                    contentDescription = if (isSearchVisible) "Close Search" else "Search Orders",
                    tint = getContentColor(),
                )
            }
        }
    }

    @Composable
    private fun SearchField(query: String, onQueryChange: (String) -> Unit) {
        // The field shows only state.query, so each keystroke must come back through onQueryChange
        // and a new state before it appears.
        OutlinedTextField(
            value = query,
            onValueChange = onQueryChange,
            modifier = Modifier.fillMaxWidth().padding(bottom = 2.dp),
            label = { Text("Search orders") },
            placeholder = { Text("Document, printer or order ID") },
            leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null, tint = getPrimaryColor()) },
            singleLine = true,
            shape = RoundedCornerShape(16.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = getContentColor(),
                unfocusedTextColor = getContentColor(),
                focusedContainerColor = getSurfaceColor(),
                unfocusedContainerColor = getSurfaceColor(),
                focusedBorderColor = getPrimaryColor(),
                unfocusedBorderColor = getBorderColor(),
            ),
        )
    }

    /** A shortcut button: an icon above its label. */
    @Composable
    fun IconLabel(icon: ImageVector, label: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
        Surface(
            onClick = onClick,
            modifier = modifier,
            shape = RoundedCornerShape(16.dp),
            color = getSurfaceColor(),
            border = BorderStroke(1.dp, getBorderColor()),
        ) {
            Row(
                modifier = Modifier.padding(14.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon is decorative because the label already names the action.
                Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = getPrimaryColor())
                Text(label, color = getContentColor(), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.labelLarge)
            }
        }
    }

    @Composable
    private fun OrderStats(totals: OrderTotals) {
        // Four tiles of equal width. Total has no percentage, and the other three each pass their
        // own count to totals.percentOf.
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            StatItem(Icons.Filled.Print, totals.total, "Total", null, getPrimaryColor(), Modifier.weight(1f))
            StatItem(Icons.Filled.CheckCircle, totals.completed, "Completed", totals.percentOf(totals.completed), successColor, Modifier.weight(1f))
            StatItem(Icons.Filled.Schedule, totals.pending, "Active", totals.percentOf(totals.pending), warnColor, Modifier.weight(1f))
            StatItem(Icons.Filled.Error, totals.failed, "Failed", totals.percentOf(totals.failed), errorColor, Modifier.weight(1f))
        }
    }

    /** One stat tile: an icon badge and an optional percentage pill above the value and its caption. */
    @Composable
    fun StatItem(icon: ImageVector, value: Int, caption: String, percent: Int?, tint: Color, modifier: Modifier = Modifier) {
        // The fixed 112 dp height keeps the tiles the same size. isDarkTheme is read here in
        // composition and passed into the content builder.
        Surface(
            modifier = modifier.height(112.dp),
            shape = RoundedCornerShape(16.dp),
            color = getSurfaceColor(),
            border = BorderStroke(1.dp, getBorderColor()),
            content = countBadgeContent(icon, percent, value, caption, tint, isDarkTheme()),
        )
    }

    @Composable
    fun OrderFilterRow(filter: OrderFilter, onFilterSelect: (OrderFilter) -> Unit) {
        // One chip per OrderFilter entry, in declaration order. A chip is selected when it equals
        // the current filter, and tapping it reports that option even if it is already selected.
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            items(OrderFilter.entries) { option ->
                FilterChip(
                    selected = option == filter,
                    onClick = { onFilterSelect(option) },
                    label = { Text(option.label) },
                    shape = RoundedCornerShape(12.dp),
                )
            }
        }
    }

    @Composable
    fun JobCard(job: PrintJob, onClick: () -> Unit, onRetry: (() -> Unit)?, onCancel: (() -> Unit)?) {
        // Completed is green, failed is red and cancelled is grey. Every other state, including
        // STOPPED and CANCELLING, uses the amber warning colour.
        val tint = when (job.state) {
            JobStatus.COMPLETED -> successColor
            JobStatus.FAILED -> errorColor
            JobStatus.CANCELLED -> getSecondaryTextColor()
            else -> warnColor
        }
        Surface(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(20.dp),
            color = getSurfaceColor(),
            border = BorderStroke(1.dp, getBorderColor()),
        ) {
            Row(
                modifier = Modifier.padding(14.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A fixed print-icon badge that is the same for every job.
                Surface(modifier = Modifier.size(44.dp), shape = RoundedCornerShape(12.dp), color = getSubtleColor()) {
                    Box(contentAlignment = Alignment.Center) {
                        Icon(Icons.Filled.Print, contentDescription = null, modifier = Modifier.size(22.dp), tint = getPrimaryColor())
                    }
                }
                Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                    // Long document names are cut to one line with an ellipsis so every row keeps
                    // the same height.
                    Text(
                        job.documentName,
                        color = getContentColor(),
                        fontWeight = FontWeight.SemiBold,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    // A short reference made of the first 8 characters of the id in upper case,
                    // prefixed with "#KP-", for example "#KP-3F2A9C1E". Ids shorter than 8
                    // characters are used whole.
                    Text(
                        "#KP-${job.id.take(8).uppercase()} · ${job.target.displayName}",
                        color = getSecondaryTextColor(),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.bodySmall,
                    )
                    // createdAt is read as epoch milliseconds and shown as day, short month and
                    // 12-hour time with an AM/PM marker, in the device locale.
                    Text(
                        SimpleDateFormat("d MMM, hh:mm a", Locale.getDefault()).format(Date(job.createdAt)),
                        color = getSecondaryTextColor(),
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
                Column(horizontalAlignment = Alignment.End) {
                    // The pill's background is the state colour at 15% alpha, and its text uses
                    // the full colour.
                    Surface(shape = RoundedCornerShape(50), color = tint.copy(alpha = 0.15f)) {
                        Text(
                            job.state.label,
                            modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
                            color = tint,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                    // The card shows Retry only when a lambda is passed. The caller decides when,
                    // based on state and failure.
                    if (onRetry != null) {
                        IconButton(onClick = onRetry) { Icon(Icons.Filled.Refresh, contentDescription = "Retry", tint = getPrimaryColor()) }
                    }
                    // Cancel likewise appears only for a non-null lambda, which OrdersContent
                    // passes only for jobs that are not terminal.
                    if (onCancel != null) {
                        IconButton(onClick = onCancel) { Icon(Icons.Filled.Close, contentDescription = "Cancel", tint = errorColor) }
                    }
                }
            }
        }
    }

    /** A blank order row shown while the orders load. */
    @Composable
    fun Placeholder() {
        // A bordered surface with no content, 84 dp tall, that reserves the space of an order row.
        Surface(
            modifier = Modifier.fillMaxWidth().height(84.dp),
            shape = RoundedCornerShape(20.dp),
            color = getSurfaceColor(),
            border = BorderStroke(1.dp, getBorderColor()),
        ) {}
    }

    @Composable
    private fun EmptyOrders() {
        // A centred icon, title and hint, shown only when loading has finished with no orders.
        Column(
            modifier = Modifier.fillMaxWidth().padding(32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            Icon(Icons.Filled.Print, contentDescription = null, modifier = Modifier.size(40.dp), tint = getSecondaryTextColor())
            Text("No orders yet", color = getContentColor(), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
            Text("Your print orders will appear here.", color = getSecondaryTextColor(), style = MaterialTheme.typography.bodySmall)
        }
    }
}
