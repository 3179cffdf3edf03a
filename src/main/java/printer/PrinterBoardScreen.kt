/*
 * Shows the connected printer's live queue and refreshes it in a loop while the screen is
 * composed. The connected printer comes from the repository's flow. Its id keys a polling effect
 * that writes the latest queue or error message into remembered state, and the column below
 * renders that state. Without a printer, only a prompt and a way home appear. Otherwise the
 * waiting count, the job printing now and each waiting job are drawn as cards, with the user's own
 * jobs tinted.
 */
package printer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.error.ApiSuccess
import app.error.Failure
import app.models.PrinterLiveQueue
import app.printer.PrinterViewModel
import kotlinx.coroutines.delay

/**
 * The printer board: the live queue (`GET api/print-jobs/live-queue/{printerId}`) of the connected
 * printer, polled every 5 seconds while shown.
 */
@Composable
fun PrinterBoardScreen(
    onBack: () -> Unit,
    onBuyPoints: () -> Unit,
    onGoHome: () -> Unit,
    modifier: Modifier? = null,
    viewModel: PrinterViewModel = hiltViewModel(),
) {
    val repository = viewModel.printerRepository
    val printer by repository.connectedPrinter.collectAsState(null)
    // Not reset when the printer changes, so the previous printer's queue stays on screen until
    // the first result for the new id arrives.
    var queue by remember { mutableStateOf<PrinterLiveQueue?>(null) }
    var error by remember { mutableStateOf<String?>(null) }
    // Keyed on the id: a new printer cancels the running loop and starts another, and leaving the
    // screen cancels it at the delay. A failure only sets the message and keeps the last good
    // queue; a success clears the message.
    LaunchedEffect(printer?.id) {
        val id = printer?.id ?: return@LaunchedEffect
        while (true) {
            when (val result = repository.getPrinterLiveQueue(id)) {
                is ApiSuccess -> { queue = result.value; error = null }
                is Failure -> error = result.error.message
            }
            delay(5000)
        }
    }
    Column(modifier = (modifier ?: Modifier).fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
            // The queue's own printer name wins, then the connected printer's name, then a fixed
            // title.
            Text(queue?.printerName ?: printer?.name ?: "Printer board", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleLarge)
        }
        if (printer == null) {
            Text("Connect a printer first", color = MaterialTheme.colorScheme.onSurfaceVariant)
            Button(onClick = onGoHome) { Text("Go Back") }
            // Early exit: without a printer, no error, queue or top-up button is drawn.
            return@Column
        }
        error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        val current = queue
        if (current != null) {
            // An empty queue reads "0 jobs waiting".
            Text(if (current.totalWaiting == 1) "1 job waiting" else "${current.totalWaiting} jobs waiting")
            current.currentlyPrinting?.let { BoardRow("Printing now", it.orderCode ?: it.jobId, it.pages, it.isCurrentUser) }
            LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Job ids key the rows so each row keeps its identity across polls, which means
                // the ids must be unique within one queue. A missing order code falls back to the
                // job id as the title.
                items(current.queue, key = { it.jobId }) { BoardRow("Waiting #${it.position}", it.orderCode ?: it.jobId, it.pages, it.isCurrentUser) }
            }
        }
        OutlinedButton(onClick = onBuyPoints, modifier = Modifier.fillMaxWidth()) { Text("Top up") }
    }
}

/**
 * One queue entry as a card: the title, then the label and page count, with the user's own job
 * tinted and marked "You".
 */
@Composable
private fun BoardRow(label: String, title: String, pages: Int, isCurrentUser: Boolean) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = if (isCurrentUser) CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer) else CardDefaults.cardColors(),
    ) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(title, fontWeight = FontWeight.SemiBold)
                // 1 gives "1 page"; 0 or 3 give "0 pages" or "3 pages".
                Text("$label \u00b7 $pages page${if (pages == 1) "" else "s"}", style = MaterialTheme.typography.bodySmall)
            }
            if (isCurrentUser) Text("You", color = MaterialTheme.colorScheme.primary)
        }
    }
}
