/*
 * Builds the print screen in Jetpack Compose from one PrintViewModel2: each composable collects
 * its uiState, draws from it and reports taps back through view model calls, so the screen holds
 * almost no state of its own. PrintScreen lays out the document, printer, options, price, coupon
 * and payment cards. Two effects react to state fields: a started job id navigates to its
 * progress, and a pending UPI checkout runs the payment and reports the outcome back.
 * PrintOptionsCard and PageChoice edit the print options, keeping only a local range text and a
 * current page in remembered state keyed by the document id. PageListItem renders each page
 * thumbnail on Dispatchers.IO.
 */
package screens

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.Image
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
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
import androidx.compose.ui.text.style.TextOverflow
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
    // Every field read below comes from this one snapshot, so any change the view model publishes
    // recomposes the whole screen with consistent values.
    val state by viewModel.uiState.collectAsState()
    // Null when no Activity is found in the context chain; the UPI effect needs a non-null value
    // to start a checkout.
    val activity = LocalContext.current.findActivity()
    // "Change" replaces the document with the picked files; "Add Files" adds them after its pages.
    val pickReplacement = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        viewModel.onDocumentsSelected(uris.map { it.toString() })
    }
    // Both launchers return content URIs, which are turned into strings before they reach the view
    // model; an empty pick passes an empty list.
    val pickMore = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        viewModel.addFiles(uris.map { it.toString() })
    }

    // A queued job replaces this screen with its progress.
    LaunchedEffect(state.startedJobId) {
        // The effect restarts whenever startedJobId changes, and a null id does nothing, so
        // clearing the id never triggers navigation.
        val jobId = state.startedJobId ?: return@LaunchedEffect
        // The job is consumed before onOpenProgress is called, so the view model is told before
        // this screen navigates away.
        viewModel.consumeStartedJob()
        onOpenProgress(jobId)
    }
    // A UPI top-up order opens the checkout; its result is verified by the view model.
    LaunchedEffect(state.pendingUpiCheckout) {
        // Keyed on the checkout object, so a new checkout cancels any payment still running in the
        // previous effect and starts another one.
        val checkout = state.pendingUpiCheckout ?: return@LaunchedEffect
        // Without an Activity the checkout cannot be launched, so the attempt is reported as
        // failed with a retry message.
        if (activity == null) {
            viewModel.onUpiFailed("Payment failed. Please try again.")
            return@LaunchedEffect
        }
        // startPayment suspends until the checkout finishes. A success passes the checkout
        // together with the payment id, order id and signature to onUpiPaid; a cancellation
        // reports a null message; an error passes on its own message.
        when (val result = startPayment(activity, checkout.keyId, checkout.razorpayOrderId, checkout.amountPaise, "Print", checkout.documentName, null)) {
            is PaymentSuccess -> viewModel.onUpiPaid(checkout, result.paymentId, result.orderId, result.signature)
            PaymentCancelled -> viewModel.onUpiFailed(null)
            is PaymentError -> viewModel.onUpiFailed(result.message)
        }
    }

    // A null modifier parameter falls back to the empty Modifier.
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
            // Null while the document is loading: the card then shows only the loading title, and
            // the later cards use a page count of 0.
            val document = state.document
            SectionCard {
                Text(document?.fileName ?: "Loading document\u2026", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
                if (document != null) {
                    // Pluralised by hand: 1 gives "1 page", while 0 or 3 give "0 pages" and "3
                    // pages".
                    Text("${document.pageCount} page${if (document.pageCount == 1) "" else "s"}", color = MaterialTheme.colorScheme.onSurfaceVariant)
                    // The first page as a preview; a page that can't be drawn shows the reason.
                    val preview by produceState<PrintResult?>(null, document.filePath) {
                        // Renders page index 0 with 600 as the size argument, which the strip's
                        // 160 thumbnails do not share. The state starts as null and is recomputed
                        // only when filePath changes.
                        value = withContext(Dispatchers.IO) { renderPageCoroutine(File(document.filePath), 0, 600) }
                    }
                    when (val page = preview) {
                        is Ok -> Image(page.bitmap.asImageBitmap(), contentDescription = null, modifier = Modifier.fillMaxWidth().height(220.dp))
                        is Failed -> Text(page.reason, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                        // While rendering is still running nothing is drawn in the preview's
                        // place.
                        null -> {}
                    }
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        OutlinedButton(
                            onClick = { pickReplacement.launch("*/*") },
                            shape = RoundedCornerShape(8.dp),
                            border = BorderStroke(1.dp, Color(0xFF0066FF)),
                            contentPadding = PaddingValues(8.dp, 4.dp, 8.dp, 4.dp),
                        ) {
                            Text("Change", color = Color(0xFF0066FF), style = MaterialTheme.typography.labelSmall.copy(fontWeight = FontWeight.SemiBold))
                        }
                        // Uses the same shape and padding as Change, so the two buttons match in
                        // size.
                        Button(
                            onClick = { pickMore.launch("*/*") },
                            shape = RoundedCornerShape(8.dp),
                            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF0066FF)),
                            contentPadding = PaddingValues(8.dp, 4.dp, 8.dp, 4.dp),
                        ) {
                            Icon(Icons.Filled.Add, contentDescription = null, modifier = Modifier.size(14.dp), tint = Color.White)
                            Spacer(Modifier.width(2.dp))
                            Text("Add Files", color = Color.White, style = MaterialTheme.typography.labelSmall.copy(fontWeight = FontWeight.SemiBold))
                        }
                    }
                }
            }

            // The printer: the connected one, or a prompt to connect.
            SectionCard {
                // Null until a printer is connected; the card then shows the connect prompt and a
                // Scan button.
                val printer = state.printer
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Text(printer?.name ?: "Connect a printer first", fontWeight = FontWeight.SemiBold)
                        // The subtitle falls back from location to model, and then to an empty
                        // string when neither is known.
                        if (printer != null) Text(printer.location ?: printer.model ?: "", color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                    // Both labels open the same scanner; only the wording depends on whether a
                    // printer is set.
                    TextButton(onClick = onScanPrinters) { Text(if (printer == null) "Scan" else "Change") }
                }
                // needsPrinter and wifiDisabled are independent flags, so both warnings can show
                // at once.
                if (state.needsPrinter) {
                    Text("Scan the QR code on a printer to continue.", color = MaterialTheme.colorScheme.error)
                }
                if (state.wifiDisabled) {
                    Text("Wi-Fi is turned off", fontWeight = FontWeight.SemiBold)
                }
            }

            // A page count of 0 while loading tells the range field to accept any range that
            // parses.
            PrintOptionsCard(viewModel, document?.pageCount ?: 0)

            // Price and coupon.
            SectionCard {
                val quote = state.priceBreakdown
                // The breakdown object only decides whether the price is ready; the amounts
                // themselves come from totalPrice and payableAmount.
                if (quote == null) {
                    Text("Calculating price\u2026", color = MaterialTheme.colorScheme.onSurfaceVariant)
                } else {
                    PriceRow("Subtotal", formatPaise(state.totalPrice))
                    // The discount is derived, not stored: a total of 5000 paise and a payable of
                    // 4000 give a "- " row for 1000. A payable equal to the total shows no
                    // discount row.
                    val discount = state.totalPrice - state.payableAmount
                    if (discount > 0) PriceRow("Discount", "- " + formatPaise(discount))
                    PriceRow("Total", formatPaise(state.payableAmount), bold = true)
                }
                Spacer(Modifier.height(8.dp))
                val applied = state.appliedCoupon
                // With a coupon applied the input field is replaced by the saving and a Remove
                // button, so only one coupon can be entered at a time.
                if (applied != null) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The first commit's applied-coupon row (app/flow2/CardContent, kind 5): the saving, then the code.
                        Column(Modifier.weight(1f)) {
                            Text("You save " + formatPaise(applied.discountAmountPaise), color = Color(0xFF14532D), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
                            Text("${applied.couponCode} applied", color = Color(0xFF15803D), maxLines = 2, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall)
                        }
                        TextButton(onClick = viewModel::removeCoupon) { Text("Remove") }
                    }
                    // couponMessage shows only in the applied state, and couponError only in the
                    // input state.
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
                        // Applies whatever is typed; the button is disabled while the field is
                        // empty or only whitespace.
                        Button(onClick = { viewModel.applyCoupon(state.couponInputCode) }, enabled = state.couponInputCode.isNotBlank()) {
                            ApplyButtonContent(state)
                        }
                    }
                    state.couponError?.let { Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall) }
                    // The check uses the full list, but chips are drawn only for applicable
                    // coupons, so this row can be empty.
                    if (state.availableCoupons.isNotEmpty()) {
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            // At most three chips, taken in list order from the applicable
                            // coupons. A chip is never shown as selected, because an applied
                            // coupon swaps this whole branch out.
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

            // A UPI payment already made for this attempt: the print is started with Print now.
            val upiPaid = state.upiPaidPaise
            // Only a non-null upiPaidPaise shows the paid banner; zero still counts as paid.
            if (upiPaid != null) {
                Row(
                    Modifier.padding(14.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(Icons.Filled.CheckCircle, contentDescription = null, modifier = Modifier.size(28.dp), tint = Color(0xFF059669))
                    Column(Modifier.weight(1f)) {
                        // A zero amount has nothing to show, so a generic title is used instead.
                        val title = if (upiPaid > 0) formatPaise(upiPaid) + " paid via UPI" else "UPI payment received"
                        Text(title, fontWeight = FontWeight.Bold, color = Color(0xFF065F46), style = MaterialTheme.typography.titleSmall)
                        // The hint depends on whether a printer is connected yet, since printing
                        // needs one.
                        val detail = if (state.printer != null) "Tap \"Print now\" below to start printing." else "Scan the printer's QR code below, then tap Print now."
                        Text(detail, color = Color(0xFF047857), style = MaterialTheme.typography.bodySmall)
                    }
                }
            }

            // While the balance is unknown it is passed as null, never counts as insufficient, and
            // 0 is passed as balancePages.
            val balancePaise = state.balance?.paise
            // Example: a balance of 3000 paise against a payable amount of 4000 marks the balance
            // insufficient. The wallet switch maps on to the method, with on giving POINTS and off
            // giving UPI.
            PaymentOptionsSection(
                balance = balancePaise,
                insufficientBalance = balancePaise != null && balancePaise < state.payableAmount,
                balancePages = balancePaise ?: 0,
                totalCost = state.payableAmount,
                useWallet = state.method == PrintMethod.POINTS,
                onUseWalletChange = { viewModel.setMethod(if (it) PrintMethod.POINTS else PrintMethod.UPI) },
                onBuyPages = onBuyPoints,
            )

            // Enabled only when no start is in progress, a document is loaded and a price
            // breakdown exists.
            Button(
                onClick = viewModel::startPrinting,
                modifier = Modifier.fillMaxWidth().height(56.dp),
                enabled = !state.starting && document != null && state.priceBreakdown != null,
            ) {
                // ButtonContent draws the label from the same state.
                ButtonContent(state)
            }
        }
    }

    // Errors show as a dialog over the screen; both dismissing it and OK call clearError.
    val error = state.error
    if (error != null) {
        // The Home button appears only when no document is loaded, since there is then nothing on
        // this screen to go back to.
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
    // Collects the same flow as PrintScreen, so the card recomposes on its own when the options
    // change.
    val state by viewModel.uiState.collectAsState()
    // Each control sends a full copy of the options with one field changed through updateOptions.
    val options = state.options
    SectionCard {
        Text("Print Configuration")
        Spacer(Modifier.height(8.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Copies", modifier = Modifier.weight(1f))
            // The minus button is disabled at 1, and coerceAtLeast still keeps the value at 1 or
            // more.
            OutlinedButton(onClick = { viewModel.updateOptions(options.copy(copies = (options.copies - 1).coerceAtLeast(1))) }, enabled = options.copies > 1) { Text("\u2212") }
            Text("${options.copies}", modifier = Modifier.padding(horizontal = 12.dp), fontWeight = FontWeight.SemiBold)
            // Copies go from 1 to 20.
            OutlinedButton(onClick = { viewModel.updateOptions(options.copy(copies = options.copies + 1)) }, enabled = options.copies < 20) { Text("+") }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(if (options.color) "Color" else "Black & White", modifier = Modifier.weight(1f))
            // Flips the document-wide colour option; the per-page colour is handled in PageChoice.
            Switch(checked = options.color, onCheckedChange = { viewModel.updateOptions(options.copy(color = it)) })
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Double-sided", modifier = Modifier.weight(1f))
            Switch(checked = options.duplex, onCheckedChange = { viewModel.updateOptions(options.copy(duplex = it)) })
        }
        PageChoice(viewModel, pageCount)
        val documentId = state.document?.id
        // Keyed on the document id, so switching documents reseeds the text from that document's
        // pages.
        var rangeText by remember(documentId) { mutableStateOf(options.pages?.toString().orEmpty()) }
        // The pages last set from this field; pages changed elsewhere rewrite the text.
        var typedPages by remember(documentId) { mutableStateOf(options.pages) }
        // Example: when a badge tap changes pages to something the field did not type, the
        // mismatch rewrites rangeText to the new pages' text.
        if (options.pages != typedPages) {
            typedPages = options.pages
            rangeText = options.pages?.toString().orEmpty()
        }
        OutlinedTextField(
            value = rangeText,
            onValueChange = { text ->
                rangeText = text
                // An empty or unreadable range prints every page.
                val ranges = PageRanges.parse(text)?.takeIf { pageCount == 0 || it.toPageList(pageCount).isNotEmpty() }
                typedPages = ranges
                viewModel.updateOptions(options.copy(pages = ranges))
            },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Custom Page Range (e.g. 1, 3, 5-7, 10)") },
            placeholder = { Text("e.g. 1, 3, 5-7, 10") },
            singleLine = true,
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // One chip per PaperSize value, in declaration order, labelled with the enum name; the
            // chip for the current size shows as selected.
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

/**
 * The current page's colour (each page prints in black and white unless made colour) and the strip of
 * pages: a tap on a page makes it current, a tap on its number leaves it out of the print or takes it back.
 */
@Composable
private fun PageChoice(viewModel: PrintViewModel2, pageCount: Int) {
    val state by viewModel.uiState.collectAsState()
    val options = state.options
    // Nothing is drawn until a document is loaded.
    val document = state.document ?: return
    // A zero-based index that resets to the first page whenever the document id changes.
    var currentPage by remember(document.id) { mutableStateOf(0) }
    val pageNumber = currentPage + 1
    // Colour is looked up by one-based page number, the form the options and toggles use.
    val colour = options.isColorPage(pageNumber)
    // Without a range every page is chosen; with pageCount 0 the list is empty.
    val chosen = options.pages?.toPageList(pageCount) ?: (1..pageCount).toList()
    // Tapping the card toggles colour for the current page only.
    Surface(
        onClick = { viewModel.togglePageColour(pageNumber) },
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        shape = RoundedCornerShape(8.dp),
        border = BorderStroke(if (colour) 2.dp else 1.dp, if (colour) Color(0xFF7C3AED) else Color(0xFFE2E8F0)),
    ) {
        Column(Modifier.padding(10.dp)) {
            Text("Page $pageNumber", fontWeight = FontWeight.SemiBold)
            Text(if (colour) "Colour" else "Black & White", color = if (colour) Color(0xFFEA580C) else MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
    // Shown whenever the current page is left out; with no pages chosen, for example a page count
    // of 0, page 1 shows as excluded.
    if (pageNumber !in chosen) {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(Icons.Filled.Block, contentDescription = null, modifier = Modifier.size(16.dp), tint = Color(0xFFEF4444))
            Text("Page Excluded from Print", color = Color(0xFFEF4444), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.labelSmall)
        }
    }
    Text(
        "\u2139\ufe0f All pages print in Black & White by default. Tap the Color button above to make any page Color.",
        modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp),
        color = Color(0xFF64748B),
        style = MaterialTheme.typography.bodySmall.copy(fontSize = 11.sp),
    )
    Text("Pages to Print", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
    Text("Choose specific pages to print", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
    // The strip is lazy, so thumbnails are composed and rendered only for pages scrolled into
    // view.
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(vertical = 8.dp)) {
        // Indices are zero-based: a page tap stores the index as current, while the badge and
        // colour lookups add 1.
        items(pageCount) { index ->
            PageListItem(
                index, index == currentPage, options.isColorPage(index + 1), (index + 1) in chosen, File(document.filePath),
                onPageClick = { currentPage = it }, onBadgeClick = { viewModel.togglePage(it + 1) },
            )
        }
    }
}

/** One page of the strip: its thumbnail, bordered purple in colour or blue when current, and its number. */
@Composable
private fun PageListItem(index: Int, isCurrentPage: Boolean, isColour: Boolean, isMarked: Boolean, file: File, onPageClick: (Int) -> Unit, onBadgeClick: (Int) -> Unit) {
    // The width is fixed at 76 dp and the height follows from the aspect ratio; a tap anywhere
    // outside the badge makes this page current.
    Box(
        modifier = Modifier
            .width(76.dp)
            .aspectRatio(0.71428573f)
            .clip(RoundedCornerShape(12.dp))
            .clickable { onPageClick(index) }
    ) {
        // Colour takes precedence over being current, so a current colour page shows the colour
        // border.
        val borderColor = if (isColour) Color(0xFF7C3AED) else if (isCurrentPage) Color(0xFF0066FF) else MaterialTheme.colorScheme.outlineVariant
        // The border is 1 dp only for a page that is neither current nor colour, and 2 dp
        // otherwise.
        Surface(
            modifier = Modifier.fillMaxSize(),
            shape = RoundedCornerShape(12.dp),
            color = MaterialTheme.colorScheme.surface,
            border = BorderStroke(if (!isCurrentPage && !isColour) 1.dp else 2.dp, borderColor),
        ) {
            // Keyed on file and index, so a recycled item renders again for its new page. A failed
            // or pending render leaves the plain surface.
            val thumbnail by produceState<PrintResult?>(null, file, index) {
                value = withContext(Dispatchers.IO) { renderPageCoroutine(file, index, 160) }
            }
            (thumbnail as? Ok)?.let { Image(it.bitmap.asImageBitmap(), contentDescription = null, modifier = Modifier.fillMaxSize()) }
        }
        // Pages left out of the print get a red badge; the others follow the border's colour.
        val badgeColor = if (!isMarked) Color(0xFFEF4444) else if (isColour) Color(0xFF7C3AED) else if (isCurrentPage) Color(0xFF0066FF) else Color(0xFF0F172A).copy(alpha = 0.85f)
        // The badge has its own click handler, which takes the tap, so tapping the number toggles
        // the page without making it current.
        Surface(
            onClick = { onBadgeClick(index) },
            modifier = Modifier.align(Alignment.TopStart),
            shape = RoundedCornerShape(bottomEnd = 8.dp),
            color = badgeColor,
        ) {
            // Shows the one-based page number.
            Text("${index + 1}", modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp), color = Color.White, style = MaterialTheme.typography.labelSmall)
        }
    }
}

/**
 * The label takes the remaining width, which pushes the value to the end of the row; bold uses
 * SemiBold, and a null weight keeps the style's default.
 */
@Composable
private fun PriceRow(label: String, value: String, bold: Boolean = false) {
    Row(Modifier.fillMaxWidth()) {
        Text(label, modifier = Modifier.weight(1f), fontWeight = if (bold) FontWeight.SemiBold else null)
        Text(value, fontWeight = if (bold) FontWeight.SemiBold else null)
    }
}

/**
 * Walks the chain of base contexts until an Activity is found; a context that is neither an
 * Activity nor a wrapper ends the search with null.
 */
private tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
