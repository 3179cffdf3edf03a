/*
 * Shows the print summary for the view model's state: a refresh bar, a card comparing this month
 * with last month, a colour against black-and-white split, the average pages per print, and one
 * card per job. All money arrives in paise, and rupees formats it for display. Every value comes
 * from PrintHistoryUiState.stats, so the screen holds no state of its own and simply recomposes
 * when the view model publishes a new state.
 */
package app.print.ui3

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import java.util.Locale

/** Route `dashboard/print-summary`: this month's prints against last month's. Money is shown in rupees. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PrintSummaryScreen(onBack: () -> Unit, viewModel: PrintHistoryViewModel = hiltViewModel()) {
    // Collection follows the lifecycle, so updates pause while the screen is not visible.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val stats = state.stats
    Scaffold(
        topBar = {
            TopAppBar(
                title = PrintScreenLambda2,
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }
                },
            )
        },
    ) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The bar is its own first item and appears only while refreshing. The stats below it
            // stay on screen the whole time.
            if (state.isRefreshing) {
                item { LinearProgressIndicator(Modifier.fillMaxWidth()) }
            }
            item {
                // Each row lists the current month's value first and last month's in brackets.
                Card(Modifier.fillMaxWidth()) {
                    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        SummaryRow("Orders", stats.ordersThisMonth.toString(), stats.ordersLastMonth.toString())
                        SummaryRow("Pages", stats.pagesThisMonth.toString(), stats.pagesLastMonth.toString())
                        // Both spent figures are in paise and are converted to rupee text.
                        SummaryRow("Spent", rupees(stats.spentThisMonthPaise), rupees(stats.spentLastMonthPaise))
                    }
                }
            }
            item {
                // The total is taken over the two kinds only, so it serves as the base for both
                // percentages.
                val pages = stats.bwPages + stats.colorPages
                // Integer division truncates. With 1 colour page out of 3 this gives 33, and
                // black-and-white gets 67, so the two always add up to 100. With no pages both
                // become 0, which avoids dividing by zero.
                val colorPercent = if (pages > 0) stats.colorPages * 100 / pages else 0
                Card(Modifier.fillMaxWidth()) {
                    // The call returns the card's body, which is then invoked with the Card's
                    // column scope as its receiver.
                    ColorBwDistributionCard(isSystemInDarkTheme(), stats.bwPages, stats.colorPages,
                        if (pages > 0) 100 - colorPercent else 0, colorPercent)(this)
                }
            }
            item {
                Card(Modifier.fillMaxWidth()) {
                    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                        // Locale.US keeps the decimal separator a dot on every device. For
                        // example, 2.5 is shown as "2.5 pages per print".
                        Text(
                            String.format(Locale.US, "%.1f pages per print", stats.avgPagesPerJob),
                            style = MaterialTheme.typography.bodySmall,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                    }
                }
            }
            // Keying by job id keeps each card's identity stable when jobs are added or reordered.
            items(stats.jobs, key = { it.id }) { job ->
                Card(Modifier.fillMaxWidth()) {
                    Row(Modifier.padding(14.dp).fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                        Column(Modifier.weight(1f)) {
                            Text(job.documentName, fontWeight = FontWeight.SemiBold)
                            // The status shows the job state's label, for example "Printed".
                            Text("${job.totalPages} pages · ${job.state.label}", style = MaterialTheme.typography.bodySmall)
                        }
                        // The job's cost is in paise, the same unit as the monthly totals.
                        Text(rupees(job.costPaise), fontWeight = FontWeight.SemiBold)
                    }
                }
            }
        }
    }
}

@Composable
private fun SummaryRow(label: String, thisMonth: String, lastMonth: String) {
    // The label sits on the left and the values on the right, for example "12  (last month 9)".
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label, style = MaterialTheme.typography.bodyMedium)
        Text("$thisMonth  (last month $lastMonth)", fontWeight = FontWeight.SemiBold)
    }
}

/**
 * Divides by 100.0 to get rupees with two decimals: 12345 paise becomes "₹123.45". Locale.US keeps
 * the separator fixed.
 */
private fun rupees(paise: Int): String = String.format(Locale.US, "₹%.2f", paise / 100.0)
