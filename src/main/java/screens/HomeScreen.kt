/*
 * Builds the home page as one pull-to-refresh scrolling column driven by PrintViewModel's state,
 * plus two dialogs. The state flow fills the profile, wallet, rewards, active job, monthly stats,
 * recent files and nearby printers. showDialogFlow drives the refresh indicator and
 * welcomeNameFlow drives the welcome dialog. Every upload entry point sets one local flag,
 * showChooser, which opens a chooser whose two options launch the system document or photo picker
 * and forward non-empty results as uri strings. Most other taps are passed straight to the
 * navigation callbacks.
 */
package screens

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Assignment
import androidx.compose.material.icons.automirrored.filled.InsertDriveFile
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material.icons.filled.Badge
import androidx.compose.material.icons.filled.BarChart
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Group
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Print
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Image
import androidx.compose.material3.Card
import androidx.compose.material3.IconButton
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.home.ActiveOrderCard
import app.home.NewPrintCard
import app.home.ProfileHeader
import app.home.QuickActions
import app.home.RewardsCard
import app.home.WalletCard
import app.models.StoredDocument
import app.print.ui3.BadgeContent
import app.print.ui3.DownloadStats
import app.print.ui3.OrderStatsContent
import app.print.ui3.PrintSummaryCard
import app.print.ui3.PrintViewModel
import app.print.ui3.WelcomeDialogEffect
import java.util.concurrent.TimeUnit

/**
 * Route `home`. The parameters are in the order the navigation graph passes them (positionally):
 * [onPickedImages] and [onPickedDocuments] take the picked URIs as strings; [openUploadPicker] asks
 * for the upload chooser once, and [onUploadPickerShown] clears that request.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreen(
    onProfileClick: () -> Unit,
    onProfileRetry: () -> Unit,
    openUploadPicker: Boolean,
    onUploadPickerShown: () -> Unit,
    onPickedImages: (List<String>) -> Unit,
    onPickedDocuments: (List<String>) -> Unit,
    onScanClick: () -> Unit,
    onNearbyPrinters: () -> Unit,
    onOpenDocument: (String) -> Unit,
    onOpenProgress: (String) -> Unit,
    onOrders: () -> Unit,
    onNotifications: () -> Unit,
    onBuyPoints: () -> Unit,
    onAllActions: () -> Unit,
    onSavedDocuments: () -> Unit,
    onShareUpload: () -> Unit,
    onReferrals: () -> Unit,
    onRewards: () -> Unit,
    onBlankPages: () -> Unit,
    onIdCard: () -> Unit,
    onSupport: () -> Unit,
    onPrintSummary: () -> Unit,
    onOrderDetail: (String) -> Unit,
    viewModel: PrintViewModel = hiltViewModel(),
) {
    // Lifecycle-aware collection, so the flows are collected only while the screen is at least
    // started.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val refreshing by viewModel.showDialogFlow.collectAsStateWithLifecycle()
    val welcomeName by viewModel.welcomeNameFlow.collectAsStateWithLifecycle()
    // Plain remember: whether the chooser is open does not survive recreation such as rotation.
    var showChooser by remember { mutableStateOf(false) }

    // Empty results (the picker was cancelled) never reach the callbacks.
    val documentPicker = rememberLauncherForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { uris: List<Uri> ->
        if (uris.isNotEmpty()) onPickedDocuments(uris.map { it.toString() })
    }
    // Photo picker limited by the ImageOnly request below; its result goes to onPickedImages, not
    // the document path.
    val imagePicker = rememberLauncherForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { uris: List<Uri> ->
        if (uris.isNotEmpty()) onPickedImages(uris.map { it.toString() })
    }

    // Keyed on Unit, so WelcomeDialogEffect runs once each time the screen enters composition, not
    // on every recomposition.
    LaunchedEffect(Unit) { WelcomeDialogEffect(viewModel) }
    // A one-shot request from the caller: when the flag turns true, the chooser opens and
    // onUploadPickerShown is called at once. A false value does nothing, and closing the chooser
    // never touches the flag.
    LaunchedEffect(openUploadPicker) {
        if (openUploadPicker) {
            showChooser = true
            onUploadPickerShown()
        }
    }

    // The refresh indicator follows showDialogFlow, not the loading flags in the state, and a pull
    // calls refresh.
    Scaffold { padding ->
        PullToRefreshBox(
            isRefreshing = refreshing,
            onRefresh = { viewModel.refresh() },
            modifier = Modifier.fillMaxSize().padding(padding),
        ) {
            // The whole page scrolls as one, so the lists inside are drawn with forEach rather
            // than lazily, and long lists are composed in full.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(18.dp),
            ) {
                // The loading flag shows only while no profile is held, so a reload keeps the
                // known profile on screen.
                ProfileHeader(
                    state.profile?.name,
                    state.profile?.email,
                    state.profile?.shortName,
                    state.isProfileLoading && state.profile == null,
                    state.profileError,
                    onProfileClick,
                    { onProfileRetry(); viewModel.refresh() },
                )
                // Opens the same chooser as the upload quick action and the caller's request.
                NewPrintCard { showChooser = true }
                // Arguments are positional. Paise wins when present; otherwise points are
                // multiplied by 10. For example, 25 points with no paise pass 250, and no balance
                // at all passes 0.
                WalletCard(
                    state.balance?.paise ?: ((state.balance?.points ?: 0) * 10),
                    state.isBalanceLoading && state.balance == null,
                    null,
                    onBuyPoints,
                )
                // Uses the same wallet loading rule as the card above.
                RewardsCard(state.earnedPoints, state.isBalanceLoading && state.balance == null, onRewards)
                // Read into a local so the null check smart-casts and the click lambda captures
                // this job's id, not a later state's.
                val activeJob = state.activeJob
                if (activeJob != null) {
                    ActiveOrderCard(activeJob) { onOpenProgress(activeJob.id) }
                }
                // One job reads "1 job", three read "3 jobs"; zero shows no line.
                if (state.queuedCount > 0) {
                    Text(
                        "${state.queuedCount} job${if (state.queuedCount == 1) "" else "s"} waiting in the queue",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                if (state.attentionCount > 0) {
                    TextButton(onClick = onNotifications) {
                        // The verb agrees with the count: 1 gives "1 print needs" and 2 gives "2
                        // prints need"; zero hides the button.
                        Text("${state.attentionCount} print${if (state.attentionCount == 1) " needs" else "s need"} your attention")
                    }
                }
                // Positional slots; the second one opens the upload chooser instead of navigating.
                QuickActions(onSupport, { showChooser = true }, onScanClick, onRewards, onOrders)
                HomeSectionTitle("This month", "View all", onPrintSummary)
                // OrderStatsContent returns a content function that is invoked with this box's
                // constraints scope. The whole box, not just the stats, opens the print summary.
                BoxWithConstraints(Modifier.fillMaxWidth().clickable(onClick = onPrintSummary)) {
                    OrderStatsContent(state.historyLoading, state.volume, isSystemInDarkTheme())(this)
                }
                // Built from this month's black-and-white and colour page counts; the third
                // argument is fixed to false.
                PrintSummaryCard(
                    onPrintSummary,
                    isSystemInDarkTheme(),
                    false,
                    DownloadStats(blackWhite = state.volume.bwPagesThisMonth, color = state.volume.colorPagesThisMonth),
                )
                // With no recent files, the section and its heading are left out entirely.
                if (state.recentDocuments.isNotEmpty()) {
                    HomeSectionTitle("Recent files", "View all", onSavedDocuments)
                    // Each row opens its own document by id, with a subtitle from
                    // recentFileSubtitle.
                    state.recentDocuments.forEach { document ->
                        HomeMenuRow(document.fileName, Icons.AutoMirrored.Filled.InsertDriveFile, { onOpenDocument(document.id) }, supporting = recentFileSubtitle(document))
                    }
                }
                HomeSectionTitle("Printers nearby", "View all", onNearbyPrinters)
                // Unlike recent files, the heading stays and a placeholder line stands in for the
                // empty list.
                if (state.nearbyPrinters.isEmpty()) {
                    Text("No printers found yet", style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
                // Every printer row opens the nearby list rather than that printer; the label adds
                // " · location" only when a location is set.
                state.nearbyPrinters.forEach { printer ->
                    HomeMenuRow(printer.location?.let { "${printer.name} · $it" } ?: printer.name, Icons.Filled.Print, onNearbyPrinters)
                }
                // Fixed menu; within it only Notifications carries a badge, the same attention
                // count as the button above.
                Text("Menu", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                HomeMenuRow("My Orders", Icons.AutoMirrored.Filled.Assignment, onOrders)
                HomeMenuRow("Notifications", Icons.Filled.Notifications, onNotifications, badge = state.attentionCount)
                HomeMenuRow("Saved Files", Icons.Filled.Description, onSavedDocuments)
                HomeMenuRow("Share files to print", Icons.Filled.Share, onShareUpload)
                HomeMenuRow("Blank pages", Icons.Filled.Description, onBlankPages)
                HomeMenuRow("ID card", Icons.Filled.Badge, onIdCard)
                HomeMenuRow("Refer & Earn", Icons.Filled.Group, onReferrals)
                HomeMenuRow("Print summary", Icons.Filled.BarChart, onPrintSummary)
                HomeMenuRow("All Actions", Icons.Filled.Apps, onAllActions)
                // Keeps the last item clear of the navigation bar.
                Spacer(Modifier.height(WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() + 100.dp))
            }
        }
    }

    // The upload chooser's texts are the first commit's upload sheet (app/print/ui3/UploadDocumentContent.kt,
    // StorageSourcesContent.kt, PhotosGalleryContent.kt).
    if (showChooser) {
        // No confirm action: the chooser closes by dismissal, by the close icon or by picking a
        // source, and each option closes it before launching its picker.
        AlertDialog(
            onDismissRequest = { showChooser = false },
            title = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Text("Upload Document", fontWeight = FontWeight.SemiBold)
                        Text("Select where to add your files from", style = MaterialTheme.typography.bodySmall)
                    }
                    IconButton(onClick = { showChooser = false }) { Icon(Icons.Filled.Close, "Close") }
                }
            },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    UploadOption("Documents & Drive", "PDF, Word (DOCX) & Drive", Icons.Filled.Description) {
                        showChooser = false
                        // MIME types accepted: PDF, JPEG, PNG, both Word formats and plain text.
                        documentPicker.launch(
                            arrayOf(
                                "application/pdf", "image/jpeg", "image/png", "application/msword",
                                "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "text/plain",
                            )
                        )
                    }
                    UploadOption("Photos & Gallery", "JPG, PNG images from gallery", Icons.Filled.Image) {
                        showChooser = false
                        // Only images can be picked; videos are excluded by the request.
                        imagePicker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                    }
                    Text("Your files are secure and only used for printing.", style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            },
            confirmButton = {},
        )
    }

    // Shown while welcomeNameFlow holds a name. Both an outside tap and the button call
    // dismissWelcome, and the dialog goes away only once that flow stops holding a name.
    welcomeName?.let { name ->
        AlertDialog(
            onDismissRequest = { viewModel.dismissWelcome() },
            title = { Text("Welcome, $name!") },
            text = { Text("Upload a document, pick a printer and print in a few taps.") },
            confirmButton = { TextButton(onClick = { viewModel.dismissWelcome() }) { Text("Got it") } },
        )
    }
}

/**
 * A heading and a text action placed at opposite ends of one row.
 */
@Composable
private fun HomeSectionTitle(title: String, action: String, onAction: () -> Unit) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(title, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
        TextButton(onClick = onAction) { Text(action) }
    }
}

/**
 * A clickable card around a list item, so the whole card is the tap target.
 */
@Composable
private fun UploadOption(title: String, subtitle: String, icon: ImageVector, onClick: () -> Unit) {
    Card(onClick = onClick, shape = RoundedCornerShape(20.dp), modifier = Modifier.fillMaxWidth()) {
        ListItem(
            headlineContent = { Text(title, fontWeight = FontWeight.SemiBold) },
            supportingContent = { Text(subtitle) },
            leadingContent = { Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary) },
        )
    }
}

/**
 * A null supporting text leaves that slot out; otherwise the text is cut to one line with an
 * ellipsis. The badge slot is always filled, with 0 by default.
 */
@Composable
private fun HomeMenuRow(label: String, icon: ImageVector, onClick: () -> Unit, badge: Int = 0, supporting: String? = null) {
    ListItem(
        headlineContent = { Text(label) },
        supportingContent = supporting?.let { { Text(it, maxLines = 1, overflow = TextOverflow.Ellipsis) } },
        leadingContent = { Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary) },
        trailingContent = { BadgeContent(badge, 1)(Unit) },
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
    )
}

// The first commit's recent file card subtitle (app/print/ui3/PrintHistoryItemCard.kt): time since the file was
// added, then its page count.
internal fun recentFileSubtitle(document: StoredDocument, now: Long = System.currentTimeMillis()): String = buildString {
    // now is a parameter so the text can be computed for a fixed time. The result reads "<time> ·
    // <pages>"; for example, 3 days and 2 pages give "3 days ago · 2 pages".
    var diffMs = now - document.addedAt
    // Clamping to zero makes a future addedAt show "Just now" instead of a negative count.
    if (diffMs < 0) diffMs = 0
    // Each unit truncates separately, so 90 minutes gives minutes = 90 and hours = 1, which shows "1 hour ago".
    val minutes = TimeUnit.MILLISECONDS.toMinutes(diffMs)
    val hours = TimeUnit.MILLISECONDS.toHours(diffMs)
    val days = TimeUnit.MILLISECONDS.toDays(diffMs)
    // Thresholds go from the smallest unit up: 1 minute gives "1 minute ago", 59 minutes "59
    // minutes ago", 23 hours "23 hours ago" and 6 days "6 days ago".
    val timeText = when {
        minutes < 1 -> "Just now"
        minutes < 60 -> "$minutes minute${if (minutes == 1L) "" else "s"} ago"
        hours < 24 -> "$hours hour${if (hours == 1L) "" else "s"} ago"
        days < 7 -> "$days day${if (days == 1L) "" else "s"} ago"
        else -> {
            // Integer division: 7 to 13 days both show "1 week ago", and 14 days shows "2 weeks ago".
            val weeks = days / 7
            "$weeks week${if (weeks == 1L) "" else "s"} ago"
        }
    }
    // The time text always comes first; the page part can only follow it.
    append(timeText)
    val pages = document.pageCount
    // A zero or negative page count shows only the time text, with no separator.
    if (pages > 0) {
        append(" · ")
        append(pages)
        // 1 gives "1 page" and 12 gives "12 pages".
        append(if (pages == 1) " page" else " pages")
    }
}
