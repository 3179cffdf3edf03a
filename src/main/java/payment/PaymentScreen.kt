/*
 * Lets the user pay for a print order in points and then move on. The screen reads the order state
 * from PrintOrderViewModel and shows the document, the cost and the balance. The action area
 * changes with that state. A paid or QR-waiting order offers scanning and viewing the order. A
 * loaded order the balance cannot cover offers buying points. Any other case shows a pay button
 * that calls pay, which updates the shared order state before it launches the submission in the
 * view model's scope. Errors placed in that state are shown through the snackbar host.
 */
package payment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import app.payment.ui.PendingJobRemover
import app.print.order.InsufficientPoints
import app.print.order.OrderState
import app.print.order.PrintOrderViewModel
import app.print.order.SubmitPaymentJob
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Pays a printer order with points (route `payment/{orderId}/{costPoints}/...`). Once paid, the user goes on to
 * scan the printer's QR code; without enough points, to buying more.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaymentScreen(
    onBack: () -> Unit,
    onBuyMorePoints: () -> Unit,
    onScanPrinters: () -> Unit,
    onPaymentComplete: (String) -> Unit,
    viewModel: PrintOrderViewModel? = null,
) {
    // A view model passed in by the caller is used first. Otherwise hiltViewModel supplies one.
    val model = viewModel ?: hiltViewModel<PrintOrderViewModel>()
    // The State object is kept, not only unwrapped, so it can be handed to PendingJobRemover
    // below.
    val uiState = model.orderStateReadOnly.collectAsStateWithLifecycle()
    val state by uiState
    // Remembered so the same host, and any snackbar on it, survives recomposition.
    val snackbarHostState = remember { SnackbarHostState() }
    // Shows a pending error once, then clears it.
    LaunchedEffect(state.error) { PendingJobRemover(uiState, snackbarHostState, model)() }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Payment") },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        Column(
            modifier = Modifier.padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The document name, then one summary line of pages times copies, colour mode and
            // paper size.
            Text(state.documentName, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
            Text(
                "${state.naturalPages} pages × ${state.copies} · ${if (state.colour) "Colour" else "B&W"} · ${state.paperSize}",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
            // Cost is breakdown.total. The balance row shows breakdown.paid, and both values feed
            // the enough check below.
            AmountRow("Cost", "${state.breakdown.total} points")
            AmountRow("Your balance", "${state.breakdown.paid} points")
            // The bar shows while the order loads and while a payment is in flight.
            if (state.loading || state.isPaying) LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            // This is true only for a positive cost the balance covers. For example, total 20 and
            // paid 25 gives true. A total of 0 always gives false.
            val enough = state.breakdown.total > 0 && state.breakdown.paid >= state.breakdown.total
            // The branches are tried in order, so a paid order shows the scan buttons even if the
            // balance is now short.
            when {
                state.isPaidOrAwaitingQr() -> {
                    // Moves a PAID order to WAITING_FOR_QR before navigating. An order already
                    // waiting is left as it is.
                    Button(
                        onClick = {
                            model.orderStateFlow.update { if (it.orderState == OrderState.PAID) it.copy(orderState = OrderState.WAITING_FOR_QR) else it }
                            onScanPrinters()
                        },
                        modifier = Modifier.fillMaxWidth(),
                    ) { Text("Scan printer QR") }
                    // Hands the order id to the caller so it can open the order.
                    OutlinedButton(onClick = { onPaymentComplete(model.orderId) }, modifier = Modifier.fillMaxWidth()) {
                        Text("View order")
                    }
                }
                // While loading, this branch is skipped and the disabled pay button shows instead.
                !state.loading && !enough -> Button(onClick = onBuyMorePoints, modifier = Modifier.fillMaxWidth()) {
                    Text("Buy more points")
                }
                else -> Button(
                    onClick = { pay(model) },
                    enabled = !state.loading && !state.isPaying && state.orderState == OrderState.CREATED,
                    modifier = Modifier.fillMaxWidth(),
                ) { Text("Pay ${state.breakdown.total} points") }
            }
        }
    }
}

/**
 * Puts the label at the start and the value at the end of a full-width row.
 */
@Composable
private fun AmountRow(label: String, value: String) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label, style = MaterialTheme.typography.bodyLarge)
        Text(value, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodyLarge)
    }
}

// Moves a CREATED order to PAYMENT_PENDING (so a second tap does nothing) and spends the points.
private fun pay(model: PrintOrderViewModel) {
    // This snapshot is taken once and passed to SubmitPaymentJob, so the submission gets the state
    // from before the PAYMENT_PENDING update.
    val current = model.orderStateFlow.value
    // Only a CREATED order that is not already paying goes on. Repeat taps return here.
    if (current.orderState != OrderState.CREATED || current.isPaying) return
    // The same test as enough on screen, checked again against the latest state.
    if (current.breakdown.paid < current.breakdown.total || current.breakdown.total <= 0) {
        // The error carries the shortfall, floored at zero. For example, total 30 and paid 12
        // gives 18, and total 0 with paid 5 gives 0.
        model.orderStateFlow.update { it.copy(error = InsufficientPoints((it.breakdown.total - it.breakdown.paid).coerceAtLeast(0))) }
        return
    }
    // PAYMENT_PENDING and isPaying disable the pay button and show the progress bar. The old error
    // is cleared before the submission starts.
    model.orderStateFlow.update { it.copy(orderState = OrderState.PAYMENT_PENDING, isPaying = true, error = null) }
    // Launched in the view model's scope, so the submission keeps running if this screen leaves
    // composition.
    model.viewModelScope.launch { model.SubmitPaymentJob(current) }
}
