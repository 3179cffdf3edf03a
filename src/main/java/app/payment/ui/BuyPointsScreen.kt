/*
 * Lets the user pick a rupee amount and start a wallet top-up through PaymentConfirmViewModel,
 * then follows the model's state. A pending checkout is handed with the activity to
 * PaymentTopUpCoroutine. An error goes to PaymentStateResetCoroutine with the snackbar. Each phase
 * change goes to PaymentSuccessNotifier. When the phase reaches Success the form is replaced by
 * PaymentSuccessScreen. Any phase other than Idle counts as busy and blocks a second purchase.
 */
package app.payment.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.models.Balance
import app.print.order.PaymentConfirmViewModel
import payment.PaymentStatus
import kotlinx.coroutines.flow.filterNotNull
import topup.PaymentRequest

/** Rupee amounts offered on the buy-points screen (the wallet's top-up packs). */
private val TOP_UP_AMOUNTS = listOf(10, 20, 30, 50, 100)

/**
 * Buy points (route `payment/buy-points`): pick an amount, pay through Razorpay checkout, then the
 * success screen. [onOpenWallet] opens the points wallet, [onDone] leaves after a successful top-up.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BuyPointsScreen(
    onBack: () -> Unit,
    onOpenWallet: () -> Unit,
    onDone: () -> Unit,
    viewModel: PaymentConfirmViewModel? = null,
) {
    // A model passed in is used as is; otherwise Hilt supplies the one scoped to the current
    // navigation entry.
    val vm = viewModel ?: hiltViewModel<PaymentConfirmViewModel>()
    // Kept as a State object rather than a value, so the effects below read the latest state each
    // time they run.
    val state = vm.uiStateFlow.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }
    // rememberSaveable keeps the chosen amount across configuration changes; it starts at 100, one
    // of TOP_UP_AMOUNTS.
    val amount = rememberSaveable { mutableIntStateOf(100) }

    // A pending checkout opens Razorpay. Collected in one effect: PaymentTopUpCoroutine clears the
    // pending checkout, which must not cancel the checkout it is waiting on.
    LaunchedEffect(vm) {
        // snapshotFlow re-reads pendingCheckout whenever it changes, and filterNotNull skips the
        // cleared value. collect handles one checkout at a time because it waits for
        // PaymentTopUpCoroutine to return.
        snapshotFlow { state.value.pendingCheckout }.filterNotNull().collect {
            // findActivity returns null when no Activity wraps the context, and that null is
            // passed on unchanged.
            PaymentTopUpCoroutine(vm, context.findActivity(), state)
        }
    }
    // An error is shown once, then cleared.
    LaunchedEffect(state.value.error) { PaymentStateResetCoroutine(state, snackbarHostState, vm) }

    // A credited top-up posts the payment notification (when the user allows payment notices).
    val balance = vm.orderRepository.pointsFlow.collectAsStateWithLifecycle()
    // Until pointsFlow has emitted, the balance is built from the view model's points, with a
    // second value ten times that. For example, 150 points gives Balance(150, 1500).
    val shownBalance = remember { derivedStateOf { balance.value ?: Balance(state.value.availablePoints, state.value.availablePoints * 10) } }
    // Keyed on phase, so each phase change cancels the previous run and starts a new one.
    LaunchedEffect(state.value.phase) { PaymentSuccessNotifier(context, state, shownBalance) }

    // The effects above are composed before this return, so they keep running on the success
    // screen; moving the return above them would stop them.
    if (state.value.phase == PaymentStatus.Success) {
        PaymentSuccessScreen(balance = state.value.availablePoints, amount = state.value.creditedPoints, onDone = onDone)
        return
    }
    // Busy covers every phase but Idle, so the Pay button cannot start a second purchase while one
    // is in progress.
    val busy = state.value.phase != PaymentStatus.Idle
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Add Money to Wallet", fontWeight = FontWeight.Bold) },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(20.dp),
                color = MaterialTheme.colorScheme.primaryContainer,
            ) {
                Column(Modifier.padding(20.dp)) {
                    Text("Wallet Balance", style = MaterialTheme.typography.labelLarge)
                    // The card shows the view model's availablePoints, not shownBalance.
                    Text(
                        "${state.value.availablePoints} points",
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.headlineSmall,
                    )
                }
            }
            Text("Choose an amount", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
            // One selectable card is drawn per amount. If the saved amount were not in the list,
            // no card would be highlighted.
            for (rupees in TOP_UP_AMOUNTS) {
                val selected = amount.intValue == rupees
                // A tap only stores the rupee value. The selected card gets the primary container
                // colour and a 2 dp primary border.
                Surface(
                    onClick = { amount.intValue = rupees },
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(14.dp),
                    color = if (selected) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surface,
                    border = BorderStroke(
                        if (selected) 2.dp else 1.dp,
                        if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outlineVariant,
                    ),
                ) {
                    Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                        Text("₹$rupees", modifier = Modifier.weight(1f), fontWeight = FontWeight.Bold)
                        // Display only, at ten points per rupee: ₹30 shows 300 points. The
                        // credited count shown afterwards comes from state.creditedPoints.
                        Text("${rupees * 10} points", color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                }
            }
            // The request carries the chosen rupee amount, not the points.
            Button(
                onClick = { vm.buyPoints(PaymentRequest(amount.intValue)) },
                enabled = !busy,
                modifier = Modifier.fillMaxWidth().height(54.dp),
                shape = RoundedCornerShape(16.dp),
            ) {
                if (busy) {
                    // The spinner replaces the label while busy, so the button keeps its size.
                    CircularProgressIndicator(Modifier.size(20.dp), color = MaterialTheme.colorScheme.onPrimary, strokeWidth = 2.dp)
                } else {
                    Text("Pay ₹${amount.intValue}", fontWeight = FontWeight.Bold)
                }
            }
            // Stays enabled while a payment is busy.
            TextButton(onClick = onOpenWallet, modifier = Modifier.align(Alignment.CenterHorizontally)) {
                Text("View wallet history")
            }
        }
    }
}

/** The activity behind a Compose context (checkout needs it). */
private fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
