/*
 * Builds the bottom tab bar and the whole navigation graph, and wires one upload flow that several
 * destinations share. ZaltevikNavHost owns a single DocumentSelectionViewModel and two remembered
 * flags, pendingUploadPicker and pendingShareIntent, which are handed to the destinations that set
 * or read them. When the view model's state carries a stored document or a request to arrange
 * images, the effect below clears that field and then navigates, so each result leads to one
 * navigation. The bar appears only on the tab routes and is drawn by TabBarContent, which receives
 * the scan action. The Scan action launches the document scanner, whose pages reach the view
 * model's selectFiles like picked files do. A duplicate notice in the upload state shows a dialog
 * over everything.
 */
package com.zaltevik.print.navigation

import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.ui.platform.LocalContext
import app.payment.ui.PrinterScreenActions
import app.print.ui3.ResultForwarder
import com.google.mlkit.vision.documentscanner.GmsDocumentScannerOptions
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import app.print3.DocumentComponents
import app.print3.SavedFilesScreen
import app.print3.SharedLinksScreen
import app.printer.NearbyPrintersScreen
import app.print3.DocumentSelectionViewModel
import kotlinx.coroutines.flow.update
import notifications.NotificationsScreen
import app.print.ui3.PrintSummaryScreen
import app.rewards.ReferralsScreen
import app.rewards.RewardsScreen
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DocumentScanner
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Print
import androidx.compose.material.icons.filled.Receipt
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.Print
import androidx.compose.material.icons.outlined.Receipt
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController

/** Routes of the bottom-bar tabs (the prominent Scan tab has no destination of its own). */
internal val TAB_ROUTES = setOf("home", "printers/nearby", "orders", "profile")

/** The bottom-bar tabs in display order; the prominent Scan tab sits in the middle. */
internal val TABS: List<Tab>
    @Composable get() = listOf(
        Tab("home", "Home", rememberVectorPainter(Icons.Outlined.Home), rememberVectorPainter(Icons.Filled.Home)),
        Tab("printers/nearby", "Printers", rememberVectorPainter(Icons.Outlined.Print), rememberVectorPainter(Icons.Filled.Print)),
        Tab("scan", "Scan", rememberVectorPainter(Icons.Filled.DocumentScanner), rememberVectorPainter(Icons.Filled.DocumentScanner), isProminent = true),
        Tab("orders", "Orders", rememberVectorPainter(Icons.Outlined.Receipt), rememberVectorPainter(Icons.Filled.Receipt)),
        Tab("profile", "Profile", rememberVectorPainter(Icons.Outlined.Person), rememberVectorPainter(Icons.Filled.Person)),
    )

/**
 * Shows the tab at [route]: pops back to the graph's start destination (saving the tabs' state),
 * never stacks the same tab twice and restores the state the tab had when it was left.
 */
internal fun switchTab(navController: NavHostController, route: String) {
    navController.navigate(route) {
        // Popping to whatever the start destination is (setup, home or login) keeps the stack as
        // the start entry plus at most the chosen tab. Repeated tab switches therefore never grow
        // it.
        popUpTo(navController.graph.findStartDestination().id) {
            saveState = true
        }
        // If the tab is already on top, for example when tapping Orders while on orders, the
        // existing entry is reused.
        launchSingleTop = true
        // This only has something to restore because saveState above stored the popped entries;
        // without saveState the tab would start fresh each time.
        restoreState = true
    }
}

/** One tab of the bottom bar: its icon (filled when selected) over its label. */
@Composable
internal fun TabItem(
    tab: Tab,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Selection drives three things together: this colour, the filled icon and the semibold label
    // weight.
    val color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant
    // clickable comes before padding, so the 4 dp vertical padding is inside the touch area and
    // the whole icon-and-label column responds.
    Column(
        modifier = modifier.clickable(onClick = onClick).padding(vertical = 4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        // The label doubles as the content description, so the tab is announced by its visible
        // name.
        Icon(
            painter = if (selected) tab.selectedIcon else tab.icon,
            contentDescription = tab.label,
            modifier = Modifier.size(24.dp),
            tint = color,
        )
        Text(
            text = tab.label,
            color = color,
            fontSize = 11.sp,
            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Medium,
        )
    }
}

/** The raised Scan button in the middle of the bottom bar; it runs the scanner instead of navigating. */
@Composable
internal fun ProminentScanTabItem(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Unlike TabItem, the column itself is not clickable; only the circle below takes taps.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        // Surface with onClick supplies the circle's own click handling and ripple, clipped to the
        // 48 dp CircleShape.
        Surface(
            onClick = onClick,
            modifier = Modifier.size(48.dp),
            shape = CircleShape,
            color = MaterialTheme.colorScheme.primary,
            shadowElevation = 4.dp,
        ) {
            // The Box centres the 24 dp icon inside the 48 dp circle.
            Box(contentAlignment = Alignment.Center) {
                Icon(
                    imageVector = Icons.Filled.DocumentScanner,
                    contentDescription = label,
                    modifier = Modifier.size(24.dp),
                    tint = MaterialTheme.colorScheme.onPrimary,
                )
            }
        }
        // There is no selected state for this item, so the label is always primary and semibold.
        Text(
            text = label,
            color = MaterialTheme.colorScheme.primary,
            fontSize = 11.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

/** The document scanner returns its pages as JPEG images; pages may also come from the gallery. */
private val SCAN_OPTIONS = GmsDocumentScannerOptions.Builder()
    .setGalleryImportAllowed(true)
    .setResultFormats(GmsDocumentScannerOptions.RESULT_FORMAT_JPEG)
    .build()

/**
 * The navigation graph with every route, the bottom bar on the tab routes and the upload flow
 * shared by the home, saved-files and more screens.
 */
@Composable
internal fun ZaltevikNavHost(
    navController: NavHostController,
    appViewModel: AppViewModel,
    startDestination: String,
    session: SessionState,
) {
    // Called outside NavHost, so the view model belongs to the enclosing ViewModelStoreOwner
    // rather than to any destination. Every screen handed uploadViewModel shares this one upload
    // state.
    val uploadViewModel: DocumentSelectionViewModel = hiltViewModel()
    // Set by screens that ask the home tab to open the upload picker once it is shown.
    val pendingUploadPicker = remember { mutableStateOf(false) }
    // Set while the next uploaded document is to be shared rather than printed.
    val pendingShareIntent = remember { mutableStateOf(false) }
    // Kept as State rather than read through a delegate, so TabBarContent is given the live holder
    // and reads the current entry itself.
    val backStackEntry = navController.currentBackStackEntryAsState()
    val uploadState by uploadViewModel.state.collectAsStateWithLifecycle()
    // The Scan tab opens the document scanner; its pages go to the arrange step, as several picked images do.
    val context = LocalContext.current
    // The scanner is started through an IntentSender. The forwarder's callback receives the
    // scanned pages, casts them unchecked to List<String> and hands them to selectFiles.
    val scanLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
        ResultForwarder(5) { uris -> @Suppress("UNCHECKED_CAST") uploadViewModel.selectFiles(uris as List<String>) },
    )
    // Remembered per launcher, so the lambda passed to the bar stays the same object while the
    // launcher does. The context it uses is the one captured when it was built.
    val scanDocument: () -> Unit = remember(scanLauncher) {
        {
            // Any message the scan action reports is shown as a long toast.
            val onMessage = { message: String -> Toast.makeText(context, message, Toast.LENGTH_LONG).show() }
            // A new PrinterScreenActions is built on every tap and invoked at once with the
            // options and launcher above.
            PrinterScreenActions(context, onMessage, SCAN_OPTIONS, scanLauncher, 5)()
            // Explicit Unit so the block matches () -> Unit whatever the invocation returns.
            Unit
        }
    }

    // A stored upload opens on the print screen, or on the share set-up when a share was asked for;
    // several images go to the arrange step first.
    LaunchedEffect(uploadState.storedDocument, uploadState.arrangeImages) {
        // The effect is keyed on both fields, so it relaunches when either changes. Clearing the
        // field before navigating makes the relaunch caused by that clear find nothing to do, so
        // each result navigates once.
        val document = uploadState.storedDocument
        // A stored document takes precedence when both are set. After storedDocument is cleared,
        // the relaunch sees null here and then handles arrangeImages.
        if (document != null) {
            uploadViewModel.uiState.update { it.copy(storedDocument = null) }
            // The share flag is read and reset together, so it applies to this one document only.
            // With the flag set, document 42 opens share/config/42, while the next upload opens
            // print/<id>.
            val share = pendingShareIntent.value
            pendingShareIntent.value = false
            navController.navigate(if (share) "share/config/${document.id}" else "print/${document.id}")
        } else if (uploadState.arrangeImages) {
            // Cleared before navigating for the same reason as storedDocument: the relaunch then
            // sees both fields empty.
            uploadViewModel.uiState.update { it.copy(arrangeImages = false) }
            navController.navigate("upload/images")
        }
    }

    // Copied into a local val so the non-null smart cast holds inside the dialog lambdas, which a
    // delegated property would not allow.
    val duplicate = uploadState.duplicateNotice
    if (duplicate != null) {
        // Dismissing by back or outside tap resets the upload state. The two buttons are built by
        // separate composables that receive the view model and the share flag, and the dismiss
        // button also receives the nav controller.
        AlertDialog(
            onDismissRequest = { uploadViewModel.resetState() },
            confirmButton = { ClearUploadStateDialog(uploadViewModel, pendingShareIntent) },
            dismissButton = { ClearUploadAndGoHomeDialog(uploadViewModel, navController, pendingShareIntent) },
            text = { Text(duplicate.documentName) },
        )
    }

    // The screens handle the system bar insets themselves; only the tab bar's height is passed on.
    Scaffold(
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
        bottomBar = {
            if (backStackEntry.value?.destination?.route in TAB_ROUTES) {
                // Reached only when the current route pattern equals a tab route exactly. A
                // pattern with arguments such as orders/detail/{jobId} hides the bar, and so does
                // a null route before the first entry.
                Surface(tonalElevation = 3.dp) {
                    // The inset padding sits inside the Surface, so the bar's colour runs under
                    // the system navigation bar while the tabs stay above it. The scaffold's zero
                    // content insets leave this the only inset handling at this level.
                    Box(Modifier.navigationBarsPadding()) {
                        // Receives the scan action for the middle button and the live back stack
                        // entry.
                        TabBarContent(scanDocument, navController, backStackEntry)
                    }
                }
            }
        },
    ) { padding ->
        NavHost(
            navController = navController,
            startDestination = startDestination,
            modifier = Modifier.padding(padding),
        ) {
            // session is the value passed in by the caller, so the setup destination sees a new
            // value only when this composable is called again with one.
            composable("setup") { SetupRouteContent(session, navController, appViewModel) }
            composable("home") {
                // Home receives both flags: pendingUploadPicker, which the nearby-printers and
                // actions destinations set, and pendingShareIntent, which the upload effect above
                // reads.
                ZaltevikNavHostActions(navController, uploadViewModel, scanDocument, pendingUploadPicker, pendingShareIntent)(this, it)
            }
            composable("dashboard/print-summary") { PrintSummaryScreen(onBack = { navController.popBackStack() }) }
            // Share set-up opens this route with launchSingleTop, so repeated taps there do not
            // stack it.
            composable("payment/buy-points") { ZaltevikNavHostPointsContent(navController)(this, it) }
            // status is an optional query argument; navigating to plain "points" leaves it null.
            composable(
                "points?status={status}",
                arguments = listOf(navArgument("status") { type = NavType.StringType; nullable = true; defaultValue = null }),
            ) { with(PaymentStatusDestination(navController)) { invoke(it) } }
            composable("rewards/mine") {
                // popBackStack returns false when there is nothing to pop back to, and in that
                // case the home tab is shown through switchTab instead.
                RewardsScreen(
                    onBack = { if (!navController.popBackStack()) switchTab(navController, "home") },
                    onOpenReferrals = { navController.navigate("referrals") },
                )
            }
            composable("referrals") { ReferralsScreen(onBack = { navController.popBackStack() }) }
            // The content is a composable object rather than a lambda; it gets the nav controller
            // and the app view model.
            composable("login", content = NavComposable4(navController, appViewModel))
            composable("actions") { ZaltevikNavHost7(navController, pendingUploadPicker)(this, it) }
            composable("notifications") {
                NotificationsScreen(
                    onBack = { navController.popBackStack() },
                    onOpenJob = { jobId -> navController.navigate("print/progress/$jobId") },
                )
            }
            // Every segment is required and matched as one path segment. costPoints, pages and
            // copies are parsed as Int and colour as Bool, while orderId, documentName and
            // paperSize stay strings.
            composable(
                "payment/{orderId}/{costPoints}/{documentName}/{pages}/{copies}/{colour}/{paperSize}",
                arguments = listOf(
                    navArgument("costPoints") { type = NavType.IntType },
                    navArgument("pages") { type = NavType.IntType },
                    navArgument("copies") { type = NavType.IntType },
                    navArgument("colour") { type = NavType.BoolType },
                ),
            ) { NavHostComposable48(navController)(this, it) }
            // The common target for the upload effect, the saved-files screen and the
            // notifications' job links, each building "print/<id>".
            composable("print/{documentId}", content = NavComposable38(navController))
            composable("print/progress/{jobId}") { NavHostComposable40(navController)(this, it) }
            // A tab route. onContinue sets the flag before switchTab, so the flag is already true
            // when home composes.
            composable("printers/nearby") {
                NearbyPrintersScreen(
                    onScanQr = { navController.navigate("printers/scan") },
                    onContinue = {
                        // Ask the home tab to open the upload picker once it is shown.
                        pendingUploadPicker.value = true
                        switchTab(navController, "home")
                    },
                )
            }
            composable("share/links") { SharedLinksScreen(onBack = { navController.popBackStack() }) }
            // Reached from the upload effect when a share was requested, with the stored
            // document's id in the path.
            composable("share/config/{documentId}") {
                DocumentComponents.DocumentScreen(
                    onBack = { navController.popBackStack() },
                    onBuyPoints = { navController.navigate("payment/buy-points") { launchSingleTop = true } },
                    onOpenLinks = { navController.navigate("share/links") },
                )
            }
            // Share links open here from the web address too; the token is marked handled once
            // signed in.
            composable(
                "share/open/{token}",
                deepLinks = listOf(
                    navDeepLink { uriPattern = "https://sharelink.example/s/{token}" },
                    navDeepLink { uriPattern = "https://www.sharelink.example/s/{token}" },
                ),
            ) {
                // The token comes from the route path or from either matching web address; the
                // arguments bundle can be null, so the effect receives a nullable token.
                SharedTokenEffect(it.arguments?.getString("token"), appViewModel, session)
                NavComposable36(navController)(this, it)
            }
            // Destination objects whose invoke is an extension on the composable scope are entered
            // through with, which gives them that scope as receiver.
            composable("profile") { with(ProfileDestination(navController)) { invoke(it) } }
            composable("profile/personal") { with(PersonalInfoDestination(navController)) { invoke(it) } }
            composable("profile/notifications") { ZaltevikNavHostRoutes61(navController)(this, it) }
            composable("profile/privacy") { ZaltevikNavHostRoutes62(navController)(this, it) }
            composable("profile/about") { ZaltevikNavHost65(navController)(this, it) }
            // The arrange step reached when the upload state asks to arrange several images; it
            // also receives the share flag.
            composable("upload/images") { ReportScreenComposable(navController, pendingShareIntent)(this, it) }
            composable("documents/saved") {
                SavedFilesScreen(
                    onBack = { navController.popBackStack() },
                    onPrint = { documentId -> navController.navigate("print/$documentId") },
                )
            }
            // No route name for these two survives in the tree; the more screen opens them.
            composable("profile/printers") { with(SavedPrintersDestination(navController)) { invoke(it) } }
            // These remaining destinations are built from the nav controller alone and invoked
            // with the composable scope and the back stack entry.
            composable("printers/board") { ZaltevikNavHost9(navController)(this, it) }
            composable("id-card") { CropScreenComposable(navController)(this, it) }
            composable("upload/images/crop") { EditorScreenComposable(navController)(this, it) }
            composable("blank-pages") { MainScreenComposable(navController)(this, it) }
            // Like login, the orders tab passes a composable object as content.
            composable("orders", content = NavComposable31(navController))
            // Detail routes below a tab carry an argument, so the bottom bar is hidden on them.
            composable("orders/detail/{jobId}") { ZaltevikNavHost67(navController)(this, it) }
            composable("ratings/mine") { ZaltevikNavHostRoute25(navController)(this, it) }
            // Opened from the nearby-printers QR action. It gets the raw back stack entry together
            // with the session and the app view model.
            composable("printers/scan") { PrinterRouteContent(it, session, appViewModel, navController) }
            composable("diagnostics") { ZaltevikNavHost68(navController)(this, it) }
            // Matches what reportIssueRoute builds, which leaves out absent arguments. Both
            // default to null, so plain "report-issue" still resolves here with neither set.
            composable(
                "report-issue?orderId={orderId}&printerId={printerId}",
                arguments = listOf(
                    navArgument("orderId") { type = NavType.StringType; nullable = true; defaultValue = null },
                    navArgument("printerId") { type = NavType.StringType; nullable = true; defaultValue = null },
                ),
            ) { ZaltevikNavHostRoute22(navController)(this, it) }
            composable("profile/support") { ZaltevikNavHostRoutes63(navController)(this, it) }
            composable("support/chatbot") { ZaltevikNavHostRoutes64(navController)(this, it) }
            composable("issues") { ZaltevikNavHostRoute26(navController)(this, it) }
            // Both issue routes take issueId as a string path segment.
            composable("issues/detail/{issueId}") { ZaltevikNavHostRoute28(navController)(this, it) }
            composable("issues/submitted/{issueId}") { ZaltevikNavHostRoute24(navController)(this, it) }
        }
    }
}
