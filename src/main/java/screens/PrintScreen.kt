package screens

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.models.PageRanges
import app.models.PaperSize
import app.models.PrintMethod
import app.payment.result.PaymentCancelled
import app.payment.result.PaymentError
import app.payment.result.PaymentSuccess
import app.payment.result.startPayment
import app.print3.ApplyButtonContent
import app.print3.ButtonContent
import app.print3.Failed
import app.print3.Ok
import app.print3.PrintResult
import app.print3.renderPageCoroutine
import app.print3.PaymentOptionsSection
import app.print3.PrintViewModel2
import app.print3.SectionCard
import app.print3.formatPaise
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Route `print/{documentId}`: print options, the price with a coupon, the payment choice and the
 * Print button. A queued job opens its progress through [onOpenProgress].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PrintScreen(
    onBack: () -> Unit,
    onOpenProgress: (String) -> Unit,
    onScanPrinters: () -> Unit,
    onHome: () -> Unit,
    onBuyPoints: () -> Unit,
    modifier: Modifier? = null,
    viewModel: PrintViewModel2 = hiltViewModel(),
) {
    val state by viewModel.uiState.collectAsState()
    val activity = LocalContext.current.findActivity()

    // A queued job replaces this screen with its progress.
    LaunchedEffect(state.startedJobId) {
        val jobId = state.startedJobId ?: return@LaunchedEffect
        viewModel.consumeStartedJob()
        onOpenProgress(jobId)
    }
    // A UPI top-up order opens the checkout; its result is verified by the view model.
    LaunchedEffect(state.pendingUpiCheckout) {
        val checkout = state.pendingUpiCheckout ?: return@LaunchedEffect
        if (activity == null) {
            viewModel.onUpiFailed("Payment failed. Please try again.")
            return@LaunchedEffect
        }
        when (val result = startPayment(activity, checkout.keyId, checkout.razorpayOrderId, checkout.amountPaise, "Print", checkout.documentName, null)) {
            is PaymentSuccess -> viewModel.onUpiPaid(checkout, result.paymentId, result.orderId, result.signature)
            PaymentCancelled -> viewModel.onUpiFailed(null)
            is PaymentError -> viewModel.onUpiFailed(result.message)
        }
    }

    Scaffold(
        modifier = modifier ?: Modifier,
        topBar = {
            TopAppBar(
                title = { Text("Print") },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
                },
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            val document = state.document
            SectionCard {
                Text(document?.fileName ?: "Loading document\u2026", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
                if (document != null) {
                    Text("${document.pageCount} page${if (document.pageCount == 1) "" else "s"}", color = MaterialTheme.colorScheme.onSurfaceVariant)
                    // The first page as a preview; a page that can't be drawn shows the reason.
                    val preview by produceState<PrintResult?>(null, document.filePath) {
                        value = withContext(Dispatchers.IO) { renderPageCoroutine(File(document.filePath), 0, 600) }
                    }
                    when (val page = preview) {
                        is Ok -> Image(page.bitmap.asImageBitmap(), contentDescription = null, modifier = Modifier.fillMaxWidth().height(220.dp))
                        is Failed -> Text(page.reason, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                        null -> {}
                    }
                }
            }

            // The printer: the connected one, or a prompt to connect.
            SectionCard {
                val printer = state.printer
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Text(printer?.name ?: "Connect a printer first", fontWeight = FontWeight.SemiBold)
                        if (printer != null) Text(printer.location ?: printer.model ?: "", color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                    TextButton(onClick = onScanPrinters) { Text(if (printer == null) "Scan" else "Change") }
                }
                if (state.needsPrinter) {
                    Text("Scan the QR code on a printer to continue.", color = MaterialTheme.colorScheme.error)
                }
                if (state.wifiDisabled) {
                    Text("Wi-Fi is turned off", fontWeight = FontWeight.SemiBold)
                }
            }

            PrintOptionsCard(viewModel, document?.pageCount ?: 0)

            // Price and coupon.
            SectionCard {
                val quote = state.priceBreakdown
                if (quote == null) {
                    Text("Calculating price\u2026", color = MaterialTheme.colorScheme.onSurfaceVariant)
                } else {
                    PriceRow("Subtotal", formatPaise(state.totalPrice))
                    val discount = state.totalPrice - state.payableAmount
                    if (discount > 0) PriceRow("Discount", "- " + formatPaise(discount))
                    PriceRow("Total", formatPaise(state.payableAmount), bold = true)
                }
                Spacer(Modifier.height(8.dp))
                val applied = state.appliedCoupon
                if (applied != null) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text("${applied.couponCode} applied", modifier = Modifier.weight(1f), color = MaterialTheme.colorScheme.primary)
                        TextButton(onClick = viewModel::removeCoupon) { Text("Remove") }
                    }
                    state.couponMessage?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                } else {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        OutlinedTextField(
                            value = state.couponInputCode,
                            onValueChange = viewModel::setCouponInput,
                            modifier = Modifier.weight(1f),
                            label = { Text("Coupon code") },
                            singleLine = true,
                        )
                        Spacer(Modifier.padding(4.dp))
                        Button(onClick = { viewModel.applyCoupon(state.couponInputCode) }, enabled = state.couponInputCode.isNotBlank()) {
                            ApplyButtonContent(state)
                        }
                    }
                    state.couponError?.let { Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall) }
                    if (state.availableCoupons.isNotEmpty()) {
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            state.availableCoupons.filter { it.applicable }.take(3).forEach { coupon ->
                                FilterChip(
                                    selected = false,
                                    onClick = { viewModel.applyCoupon(coupon.code) },
                                    label = { Text("${coupon.code} \u00b7 ${coupon.formatValue}") },
                                )
                            }
                        }
                    }
                }
            }

            val balancePaise = state.balance?.paise
            PaymentOptionsSection(
                balance = balancePaise,
                insufficientBalance = balancePaise != null && balancePaise < state.payableAmount,
                balancePages = balancePaise ?: 0,
                totalCost = state.payableAmount,
                useWallet = state.method == PrintMethod.POINTS,
                onUseWalletChange = { viewModel.setMethod(if (it) PrintMethod.POINTS else PrintMethod.UPI) },
                onBuyPages = onBuyPoints,
            )

            Button(
                onClick = viewModel::startPrinting,
                modifier = Modifier.fillMaxWidth().height(56.dp),
                enabled = !state.starting && document != null && state.priceBreakdown != null,
            ) {
                ButtonContent(state)
            }
        }
    }

    val error = state.error
    if (error != null) {
        AlertDialog(
            onDismissRequest = viewModel::clearError,
            confirmButton = { TextButton(onClick = viewModel::clearError) { Text("OK") } },
            dismissButton = if (state.document == null) ({ TextButton(onClick = onHome) { Text("Home") } }) else null,
            text = { Text(error) },
        )
    }
}

/** Copies, colour, sides, pages and paper size. */
@Composable
private fun PrintOptionsCard(viewModel: PrintViewModel2, pageCount: Int) {
    val state by viewModel.uiState.collectAsState()
    val options = state.options
    SectionCard {
        Text("Print Configuration")
        Spacer(Modifier.height(8.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Copies", modifier = Modifier.weight(1f))
            OutlinedButton(onClick = { viewModel.updateOptions(options.copy(copies = (options.copies - 1).coerceAtLeast(1))) }) { Text("\u2212") }
            Text("${options.copies}", modifier = Modifier.padding(horizontal = 12.dp), fontWeight = FontWeight.SemiBold)
            OutlinedButton(onClick = { viewModel.updateOptions(options.copy(copies = options.copies + 1)) }) { Text("+") }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(if (options.color) "Color" else "Black & White", modifier = Modifier.weight(1f))
            Switch(checked = options.color, onCheckedChange = { viewModel.updateOptions(options.copy(color = it)) })
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Double-sided", modifier = Modifier.weight(1f))
            Switch(checked = options.duplex, onCheckedChange = { viewModel.updateOptions(options.copy(duplex = it)) })
        }
        var rangeText by remember { mutableStateOf(options.pages?.toString().orEmpty()) }
        OutlinedTextField(
            value = rangeText,
            onValueChange = { text ->
                rangeText = text
                // An empty or unreadable range prints every page.
                val ranges = PageRanges.parse(text)?.takeIf { pageCount == 0 || it.toPageList(pageCount).isNotEmpty() }
                viewModel.updateOptions(options.copy(pages = ranges))
            },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Custom Page Range (e.g. 1, 3, 5-7, 10)") },
            placeholder = { Text("e.g. 1, 3, 5-7, 10") },
            singleLine = true,
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            PaperSize.values().forEach { size ->
                FilterChip(
                    selected = options.paperSize == size,
                    onClick = { viewModel.updateOptions(options.copy(paperSize = size)) },
                    label = { Text(size.name) },
                )
            }
        }
    }
}

@Composable
private fun PriceRow(label: String, value: String, bold: Boolean = false) {
    Row(Modifier.fillMaxWidth()) {
        Text(label, modifier = Modifier.weight(1f), fontWeight = if (bold) FontWeight.SemiBold else null)
        Text(value, fontWeight = if (bold) FontWeight.SemiBold else null)
    }
}

private tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
