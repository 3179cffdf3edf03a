/*
 * Compose screens for print sharing: the sender's list of share links with revoke, the
 * per-document setup that creates a link, and the receiver's view of an opened link. Each screen
 * collects its view model's uiState and rebuilds from that snapshot, and user actions go back as
 * view-model calls. A link moves through them in order. DocumentScreen creates it and hands its
 * URL to the Android share sheet, SharedPrintScreen starts printing it, and SharedLinksScreen
 * lists and revokes it. ShareTopBar and ShareCard give all three the same header and card frame.
 */
package app.print3

import android.content.Intent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CardGiftcard
import androidx.compose.material3.Icon
import app.models.SharedPrintRequest
import androidx.hilt.navigation.compose.hiltViewModel
import app.models.ShareLinkStatus

/** The top bar of the share screens: a back button and a title, both from [MenuActionContent]. */
@Composable
private fun ShareTopBar(onBack: () -> Unit, backIndex: Int, titleIndex: Int, action: @Composable () -> Unit = {}) {
    // The title column takes weight 1f, so it absorbs the free width and pushes the optional
    // action to the far end. With the default empty action, the title runs to the edge.
    Row(Modifier.fillMaxWidth().statusBarsPadding().padding(horizontal = 4.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBack) { MenuActionContent(backIndex) }
        Column(Modifier.weight(1f)) { MenuActionContent(titleIndex) }
        action()
    }
}

/**
 * Card frame shared by the share screens: an outlined surface with 16 dp corners and a padded
 * column that spaces its children 8 dp apart, so callers pass only their rows.
 */
@Composable
private fun ShareCard(content: @Composable () -> Unit) {
    Surface(Modifier.fillMaxWidth(), shape = RoundedCornerShape(16.dp), border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant)) {
        Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) { content() }
    }
}

/** The sender's share links (route share/links), each revocable while active. */
@Composable
fun SharedLinksScreen(onBack: () -> Unit, viewModel: SharedLinksViewModel = hiltViewModel()) {
    // collectAsState re-reads the StateFlow on every emission, so the whole screen recomposes from
    // the latest SharedLinksUiState snapshot in ui.
    val state = viewModel.uiState.collectAsState()
    val ui = state.value
    val snackbar = remember { SnackbarHostState() }
    Scaffold(topBar = { ShareTopBar(onBack, 8, 7) }, snackbarHost = { SnackbarHost(snackbar) }) { padding ->
        // The list is read through a MutableState view of the view model's flow, as the effects take it.
        val uiHolder = remember { androidx.compose.runtime.mutableStateOf(ui) }
        // Assigned on each recomposition so that the effects below, which share this remembered
        // holder, read the newest state rather than the one captured when the holder was created.
        uiHolder.value = ui
        LoadMessageEffect(uiHolder, snackbar, viewModel)
        LoadErrorEffect(uiHolder, snackbar, viewModel)
        // The full-screen spinner shows only while loading with nothing to list yet. A reload
        // while links are already present keeps the cards on screen.
        if (ui.loading && ui.links.isEmpty()) {
            Column(Modifier.fillMaxSize().padding(padding), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                CircularProgressIndicator()
            }
            // Returning from the Scaffold content skips the list for this pass. The effects above
            // are already registered, so messages and errors can still surface during the first
            // load.
            return@Scaffold
        }
        LazyColumn(Modifier.fillMaxSize().padding(padding), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // Keying by id keeps each card's composition tied to its link when the list is
            // reloaded or reordered.
            items(ui.links, key = { it.id }) { link ->
                ShareCard {
                    Text(link.documents.joinToString { it.fileName }, fontWeight = FontWeight.SemiBold)
                    // The enum name is lowercased and its first letter capitalised, so ACTIVE with
                    // 120 points, 2 copies and colour on reads "Active · 120 points · 2 × colour".
                    Text(
                        "${link.status.name.lowercase().replaceFirstChar { it.uppercase() }} \u00b7 ${link.amountPoints} points \u00b7 ${link.config.copies} \u00d7 ${if (link.config.color) "colour" else "B&W"}",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                    if (link.refunded) Text("Refunded to your wallet", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.primary)
                    // Only active links offer Revoke; other statuses show just their summary.
                    if (link.status == ShareLinkStatus.ACTIVE) {
                        // Every Revoke button is disabled while any revoke is in flight, which
                        // matches the view model's one-at-a-time guard. The card whose token is
                        // being revoked swaps its label for a small spinner.
                        OutlinedButton(onClick = { viewModel.revoke(link.token) }, enabled = ui.revoking == null) {
                            if (ui.revoking == link.token) CircularProgressIndicator(strokeWidth = 2.dp) else Text("Revoke")
                        }
                    }
                }
            }
        }
    }
}

/**
 * Holds the document share screen as a member, so callers reach it as
 * DocumentComponents.DocumentScreen.
 */
object DocumentComponents {
    /**
     * The share configuration of one document (route share/config/{documentId}): copies, colour
     * and sides, the wallet check, and the created link with a share button.
     */
    @Composable
    fun DocumentScreen(onBack: () -> Unit, onBuyPoints: () -> Unit, onOpenLinks: () -> Unit, viewModel: DocumentViewModel = hiltViewModel()) {
        // ui is a plain snapshot read once per recomposition. The click lambdas below capture it,
        // so each tap builds on the options shown at that moment.
        val ui = viewModel.uiState.collectAsState().value
        val context = LocalContext.current
        val snackbar = remember { SnackbarHostState() }
        // The top-bar action is a text button that opens the sender's link list through
        // onOpenLinks.
        Scaffold(topBar = { ShareTopBar(onBack, 5, 4) { TextButton(onClick = onOpenLinks) { MenuActionContent(7) } } }, snackbarHost = { SnackbarHost(snackbar) }) { padding ->
            Column(
                Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                val document = ui.document
                if (document == null) {
                    // Before a document arrives, the screen shows either the load error or a
                    // spinner, not both. return@Column keeps the option and payment cards hidden.
                    ui.error?.let { Text(it, color = MaterialTheme.colorScheme.error) } ?: CircularProgressIndicator()
                    return@Column
                }
                // With a document shown, an error shows as a snackbar and is then cleared (PendingTaskJob). A failed
                // first load keeps its error inline above: there the first commit's flow has ended loading, while this
                // screen would take a cleared error for a load still running.
                val uiHolder = remember { mutableStateOf(ui) }
                uiHolder.value = ui
                // Keyed on ui.error, the effect is relaunched whenever the error value changes,
                // including when it goes back to null. It reads the newest state through uiHolder.
                LaunchedEffect(ui.error) { PendingTaskJob(uiHolder, snackbar, viewModel).run() }
                ShareCard {
                    Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
                        FileThumbnail(document.fileName, 48)
                        Column {
                            Text(document.fileName, fontWeight = FontWeight.SemiBold)
                            Text("${document.pageCount} page(s)", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                        }
                    }
                }
                val options = ui.options
                // Each control sends a full copy of the current options with one field changed, so
                // updateOptions receives a complete set.
                ShareCard {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text("Copies", Modifier.weight(1f))
                        // Decrement is clamped at 1: from 1 copy, 1 − 1 = 0 is coerced back to 1.
                        // Increment has no upper limit here.
                        TextButton(onClick = { viewModel.updateOptions(options.copy(copies = (options.copies - 1).coerceAtLeast(1))) }) { Text("\u2212") }
                        Text("${options.copies}", fontWeight = FontWeight.SemiBold)
                        TextButton(onClick = { viewModel.updateOptions(options.copy(copies = options.copies + 1)) }) { Text("+") }
                    }
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text("Colour", Modifier.weight(1f))
                        Switch(checked = options.color, onCheckedChange = { viewModel.updateOptions(options.copy(color = it)) })
                    }
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text("Double-sided", Modifier.weight(1f))
                        Switch(checked = options.duplex, onCheckedChange = { viewModel.updateOptions(options.copy(duplex = it)) })
                    }
                }
                val created = ui.created
                // quote comes from ui.toPrintJob(). A created link takes precedence over it, and
                // when neither exists nothing is shown below the options.
                val quote = ui.toPrintJob()
                if (created != null) {
                    ShareCard {
                        Text(created.url, fontWeight = FontWeight.SemiBold)
                        Text("${created.pages} page(s) \u00b7 ${created.amountPoints} points", style = MaterialTheme.typography.bodySmall)
                        // Sends the link URL as plain text through the system chooser with a null
                        // title, so the user picks the app that delivers it.
                        Button(onClick = {
                            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, created.url)
                            context.startActivity(Intent.createChooser(send, null))
                        }, modifier = Modifier.fillMaxWidth()) { Text("Share print") }
                    }
                } else if (quote != null) {
                    val balance = ui.balance?.paise
                    // short is true only when the balance is known and below the subtotal. A
                    // balance of 50 against a subtotal of 80 is short, while a balance not yet
                    // loaded (null) is never short.
                    val short = balance != null && balance < quote.subtotal
                    Surface(shape = RoundedCornerShape(16.dp), color = Color(0xFFF8FAFC), border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant)) {
                        // ScratchCardContent returns a composable that is invoked at once. Its
                        // action is onBuyPoints when short and createLink otherwise, so the same
                        // card either leads to buying points or creates the link.
                        ScratchCardContent(Color(0xFF2563EB), if (short) onBuyPoints else viewModel::createLink, balance, short, quote)()
                    }
                    // Shown under the card while ui.creating is set.
                    if (ui.creating) CircularProgressIndicator()
                }
            }
        }
    }
}

/** A share link opened on this phone (route share/open/{token}): its document and settings, printed on the connected printer; a started print goes on to [onJobStarted]. */
@Composable
fun SharedPrintScreen(onBack: () -> Unit, onClose: () -> Unit, onJobStarted: (String) -> Unit, token: String?, modifier: Modifier?, viewModel: ShareLinkViewModel = hiltViewModel()) {
    val ui = viewModel.uiState.collectAsState().value
    val uiHolder = remember { mutableStateOf(ui) }
    // The holder mirrors ui as in the other screens, so the job launched below reads current state
    // rather than the snapshot from its launch.
    uiHolder.value = ui
    // Runs again each time startedJobId changes. onJobStarted is handed to the job together with
    // the view model and the holder.
    LaunchedEffect(ui.startedJobId) { PendingTextCollectorJob(uiHolder, viewModel, onJobStarted, null).invokeSuspend(Unit) }
    // A null modifier falls back to a plain Modifier. The top bar carries a fixed action built
    // from MenuActionContent.
    Scaffold(modifier = modifier ?: Modifier, topBar = { ShareTopBar(onBack, 10, 12) { MenuActionContent(11) } }) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Loading, the unusable reason and the error render independently of each other, so
            // more than one can show at once.
            if (ui.loading) CircularProgressIndicator()
            ui.unusableReason?.let { Text(it) }
            val request = ui.request
            // Everything below needs a request that is both present and usable; an unusable one
            // shows only its reason above.
            if (request != null && request.usable) {
                SharedPrintPaymentNotice(request)
                // Every document of the share under a "Documents" header, one compact row each, in list order.
                Column {
                    Text("Documents", fontWeight = FontWeight.SemiBold)
                    Spacer(Modifier.height(12.dp))
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        request.documents.forEach { document ->
                            Row(
                                Modifier.fillMaxWidth()
                                    .background(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.45f), RoundedCornerShape(14.dp))
                                    .padding(10.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                FileThumbnail(document.fileName, size = 40)
                                Spacer(Modifier.width(12.dp))
                                Column(Modifier.weight(1f)) {
                                    Text(document.fileName, fontWeight = FontWeight.Medium, overflow = TextOverflow.Ellipsis, maxLines = 1, style = MaterialTheme.typography.bodyMedium)
                                    // Only exactly 1 uses the singular form; 0 pages still shows a count.
                                    Text(if (document.pageCount == 1) "1 page" else "${document.pageCount} pages", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                                }
                            }
                        }
                    }
                }
                ShareCard {
                    // Options read as copies × colour or B&W, with ", double-sided" appended only
                    // for duplex. For example, 2 copies, colour and duplex read "2 × colour,
                    // double-sided", followed by the paper size.
                    Text(
                        "From ${request.senderName} \u00b7 ${request.config.copies} \u00d7 ${if (request.config.color) "colour" else "B&W"}${if (request.config.duplex) ", double-sided" else ""} \u00b7 ${request.config.paperSize}",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                ShareCard {
                    // Without a connected printer, the card asks for one, and the Print button
                    // below stays disabled.
                    Text(ui.printer?.name ?: "Connect a printer to print this share.")
                }
                // Once a job id exists, the Print button is replaced by Done, which calls onClose,
                // so the share cannot be started again from this screen while the id is set.
                if (ui.startedJobId != null) {
                    Text("Printing started.", fontWeight = FontWeight.SemiBold)
                    Button(onClick = onClose, modifier = Modifier.fillMaxWidth()) { Text("Done") }
                } else {
                    // Enabled only with a printer and no preparation running. While preparing, the
                    // label turns into a small spinner.
                    Button(onClick = viewModel::startPrint, enabled = ui.printer != null && !ui.preparing, modifier = Modifier.fillMaxWidth()) {
                        if (ui.preparing) CircularProgressIndicator(strokeWidth = 2.dp) else Text("Print")
                    }
                }
            }
            // The error line sits outside the usable check, so it also appears with no request or
            // with an unusable one.
            ui.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        }
    }
}

/** The first commit's notice that the sender paid (app/assistant/ScreenSection, the shared-print notice). */
@Composable
private fun SharedPrintPaymentNotice(request: SharedPrintRequest) {
    // A gift icon in a 44 dp primary circle, next to two lines of text that name the sender from
    // request.senderName.
    Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Box(
            Modifier.size(44.dp).background(MaterialTheme.colorScheme.primary, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            // contentDescription is null because the text beside it already says who paid.
            Icon(Icons.Filled.CardGiftcard, contentDescription = null, modifier = Modifier.size(24.dp), tint = MaterialTheme.colorScheme.onPrimary)
        }
        Spacer(Modifier.width(14.dp))
        Column(Modifier.weight(1f)) {
            Text(
                text = "${request.senderName} paid for this print",
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium,
            )
            Spacer(Modifier.height(2.dp))
            Text(
                text = "You won't be charged. Pick a printer and it prints exactly as they set it up.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
