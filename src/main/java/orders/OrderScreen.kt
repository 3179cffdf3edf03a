/*
 * Renders the order detail screen from a PrintViewModel2: the job, the payment state, the
 * submitting flag and the rating state are each collected with lifecycle awareness. The job drives
 * both the top bar title and the body, which shows a spinner until a job exists and then the
 * details list. The details list's buttons call straight into the view model. Every change of
 * payment state reruns PaymentNotificationJob with the same snackbar host, view model and onPrint
 * callback. The rating dialog and its thank-you snackbar are driven only by the view model's
 * rating state.
 */
package orders

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.orders.rate.RateOrderDialog
import app.print.PrintJob
import app.print2.OrderDetailsList
import app.print2.PrintViewModel2
import app.print2.PaymentNotificationJob
import app.print2.getBackgroundColor
import app.print2.getContentColor
import app.print2.getPrimaryColor

// The order detail screen's body stood in app/print2/PrintOrderComponents.kt (package app.print2);
// it is joined here under the name the navigation calls.

/**
 * The order detail screen (route `orders/detail/{jobId}`; the navigation's orders.OrderScreen).
 * "Print again" creates a new order for the same document and goes on to [onPrint] with the new
 * job's id. "Rate this order" opens the rating dialog here; [onOpenOrder] is kept for the
 * navigation's call and not used.
 */
@Composable
fun OrderScreen(
    onBack: () -> Unit,
    onPrint: (String) -> Unit,
    onOpenOrder: (String) -> Unit = {},
    modifier: Modifier? = null,
    viewModel: PrintViewModel2? = null,
) {
    // A view model passed in by the caller is used as is; otherwise Hilt supplies one from the
    // current ViewModelStoreOwner, so each screen instance shares that owner's view model.
    val screenViewModel = viewModel ?: hiltViewModel<PrintViewModel2>()
    val job by screenViewModel.job.collectAsStateWithLifecycle()
    // Kept as a State holder rather than a delegated value, so PaymentNotificationJob gets the
    // holder and can read later values, not one snapshot.
    val uiState = screenViewModel.state.collectAsStateWithLifecycle()
    val submitting by screenViewModel.submitting.collectAsStateWithLifecycle()
    val snackbarHostState = remember { SnackbarHostState() }

    val context = LocalContext.current
    // Keyed on the state value: each new value cancels the running job and starts a fresh one,
    // while an equal value leaves the running one alone.
    LaunchedEffect(uiState.value) {
        PaymentNotificationJob(snackbarHostState, context, screenViewModel, onPrint, uiState)()
    }

    // A null modifier falls back to the plain Modifier.
    Scaffold(
        modifier = modifier ?: Modifier,
        topBar = {
            OrderTopBar(job = job, onBack = onBack)
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = getBackgroundColor()
    ) { innerPadding ->
        val current = job
        // A null job means nothing is loaded yet, so the padded area shows only a centred spinner.
        if (current == null) {
            Box(Modifier.fillMaxSize().padding(innerPadding), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = getPrimaryColor())
            }
        } else {
            // Done reuses onBack, so finishing leaves the screen the same way as the back arrow.
            OrderDetailsList(
                Modifier.padding(innerPadding), current, submitting,
                onRetry = screenViewModel::retry,
                onPrintAgain = screenViewModel::printAgain,
                onCancel = screenViewModel::cancel,
                onDone = onBack,
                onRate = { screenViewModel.openRating() },
            )
        }
    }
    // "Rate this order" opens the rating dialog; a sent rating thanks the user.
    val rating by screenViewModel.rating.collectAsStateWithLifecycle()
    // Copied to a local because a delegated property can't be smart-cast to non-null.
    val ratedJob = job
    // The dialog needs both the open flag and a loaded job; if the job becomes null, the dialog
    // disappears even while open is still true.
    if (rating.open && ratedJob != null) {
        RateOrderDialog(ratedJob, rating, onSubmit = screenViewModel::rateOrder, onDismiss = screenViewModel::closeRating)
    }
    // Keyed on the submitted flag, so the snackbar shows once each time it turns true. The initial
    // false key does nothing, and a new key cancels a snackbar still waiting.
    LaunchedEffect(rating.submitted) {
        if (rating.submitted) snackbarHostState.showSnackbar("Thanks for rating your order!")
    }
}

/**
 * TopAppBar is an experimental Material3 API, so the opt-in is required to call it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun OrderTopBar(job: PrintJob?, onBack: () -> Unit) {
    // The title is "#KP-" plus the first eight characters of the id, uppercased. For example, id
    // "ab12cd34-9f" gives "#KP-AB12CD34", and an id shorter than eight is used whole. Without a
    // job the title is "Order Details".
    TopAppBar(
        title = {
            Text(
                job?.let { "#KP-" + it.id.take(8).uppercase() } ?: "Order Details",
                color = getContentColor(),
                fontWeight = FontWeight.Bold,
            )
        },
        navigationIcon = {
            IconButton(onClick = onBack) {
                // The auto-mirrored arrow flips to point the other way in right-to-left layouts.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = getContentColor())
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = getBackgroundColor()),
    )
}
