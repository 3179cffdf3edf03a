/*
 * Builds an order's details screen as one scrolling list of cards. OrderDetailsList reads the
 * theme and sets list padding and spacing, then hands off to orderDetailsItems, which adds the
 * list entries in a fixed top-to-bottom order. Some entries appear only for certain jobs: a
 * failure card when the job carries a failure, and a rating button when a completed job is still
 * unrated. DetailCard gives several of these entries a shared look, with a full-width rounded
 * surface whose fill follows the dark-theme flag. The user's choices reach the caller only through
 * the callbacks passed in.
 */
package app.print2

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Print
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.print.JobStatus
import app.models.PrintCostCalculator
import app.print.PrintJob
import app.models.PrintMethod

/**
 * Shows every detail entry of one job in a LazyColumn with 16dp side padding, 10dp top and bottom
 * padding and 14dp between entries, and passes each callback through unchanged.
 */
@Composable
fun OrderDetailsList(
    modifier: Modifier,
    job: PrintJob,
    isRetakePrinting: Boolean,
    onRetry: () -> Unit,
    onPrintAgain: () -> Unit,
    onCancel: () -> Unit,
    onDone: () -> Unit,
    onRate: (String) -> Unit,
) {
    // isSystemInDarkTheme is composable, but the LazyColumn builder lambda is not, so the flag is
    // read here and passed down as a plain Boolean.
    val isDark = isSystemInDarkTheme()
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        // The order of the item calls inside orderDetailsItems sets the order of the cards on
        // screen.
        orderDetailsItems(isDark, job, isRetakePrinting, onRetry, onPrintAgain, onCancel, onDone, onRate)
    }
}

/** The detail cards of one order: status, failure, lifecycle, print details and the actions. */
private fun LazyListScope.orderDetailsItems(
    isDark: Boolean,
    job: PrintJob,
    isRetakePrinting: Boolean,
    onRetry: () -> Unit,
    onPrintAgain: () -> Unit,
    onCancel: () -> Unit,
    onDone: () -> Unit,
    onRate: (String) -> Unit,
) {
    item { OrderStatusMessage(job) }
    // When failure is null, no failure card is added, so the list has one entry fewer. Otherwise
    // the card receives the failure's message and its retryable flag.
    job.failure?.let { failure -> item { FailureReasonCard(failure.message, failure.retryable) } }
    // OrderScreenContent returns a composable lambda, which is invoked at once inside the card.
    // This call and the next differ only in the integer argument, 0 or 1.
    item { DetailCard(isDark) { OrderScreenContent(job, 0)() } }
    item { DetailCard(isDark) { OrderScreenContent(job, 1)() } }
    item { DetailCard(isDark) { ReceiptCard(job) } }
    // A finished order that has not been rated yet offers its rating.
    if (job.state == JobStatus.COMPLETED && !job.isRated) {
        item {
            // The rating callback gets the job's orderId, or its id when orderId is null, so it
            // always receives a non-null String.
            OutlinedButton(onClick = { onRate(job.orderId ?: job.id) }, modifier = Modifier.fillMaxWidth().height(52.dp), shape = RoundedCornerShape(16.dp)) {
                Text("Rate this order")
            }
        }
    }
    // The actions stay the last entry, below the rating button when that button is shown.
    item { ActionsColumn(job, isRetakePrinting, onRetry, onPrintAgain, onCancel, onDone) }
}

@Composable
private fun DetailCard(isDark: Boolean, content: @Composable () -> Unit) {
    // Dark theme uses the fixed 0xFF1E293B fill and light theme uses white. The border is always
    // 1dp, and the caller's content lambda becomes the surface's content directly.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        color = if (isDark) Color(0xFF1E293B) else Color.White,
        border = BorderStroke(1.dp, getBorderColor()),
        content = content,
    )
}
