/*
 * Renders one small Compose fragment, picked by an integer code, from a payload whose type depends
 * on that code. Invoking a ScreenSection runs a single when over the companion's constants: simple
 * fragments are built inline, and larger ones are handed to private render functions that read
 * payload themselves. Every branch casts payload to the type it expects, so the caller must pair
 * each kind with the matching payload type, or composition throws ClassCastException. Any kind
 * without its own branch, whether negative, above 23 or unlisted, falls to the else branch, which
 * treats payload as a PrintJobViewModel. Click handlers are remembered and keyed on the payload
 * object, so their lambdas stay the same across recompositions.
 */
package app.assistant

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material.icons.filled.CardGiftcard
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Print
import androidx.compose.material.icons.filled.TrendingUp
import androidx.compose.material.icons.filled.Verified
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.filters.FilterOption
import app.filters.SortOption
import app.format.formatAmount
import app.print.ui3.MenuEntry
import app.home.PrintOption
import app.print.ui3.QuickAction
import app.issues.ReportDialogDismissLabel
import app.issues.ReportViewModel
import app.models.NearbyPrinter
import app.models.RewardWalletSummary
import app.models.SharedPrintRequest
import app.models.TopUpPack
import app.orders.rate.MenuState
import app.orders.rate.RatedPrinter
import app.orders.rate.RatedPrinterAvatar
import app.orders.rate.RatingTag
import app.orders.rate.accentContainerColor
import app.orders.rate.accentTextColor
import app.orders.rate.primaryTextColor
import app.orders.rate.secondaryTextColor
import app.print.job.DismissFailureLabel
import app.print.job.PrintFailure
import app.print.job.PrintJobViewModel
import app.printer.DismissWifiDialogLabel
import app.printer.PrinterViewModel
import app.profile.StatDivider
import app.profile.StatTile
import app.profile.SupportLinkRow
import app.profile.defaultStatTint
import app.settings.SettingsItem
import account.ui.ProfileStats
import app.support.openSupportEmail
import app.support.openWebsite
import app.theme.AccentColors
import app.theme.AppTheme
import app.ui.components.PrimaryButton
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.zaltevik.feature.update.model.VersionInfo
import java.util.Locale

/**
 * Both properties are read-only, so a section always renders the same branch. Only state held
 * inside the payload, such as the animated values behind LOADING_DOTS, can change what is drawn.
 */
class ScreenSection(
    val payload: Any?,
    val kind: Int,
) {

    /**
     * As an operator, it lets a caller write section() inside composable content. Like any
     * composable, it must be called during composition.
     */
    @Composable
    operator fun invoke() {
        // The order of branches does not matter because the constants are distinct. A kind that
        // matches none of them lands in else rather than drawing nothing.
        when (kind) {
            LOADING_DOTS -> Row(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 13.dp),
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Generics are erased at runtime, so this cast checks only that payload is an
                // ArrayList. The element type is not checked until alpha.value is read.
                @Suppress("UNCHECKED_CAST")
                val dotAlphas = payload as ArrayList<State<Float>>
                // Each State produces one 7dp circle in the primary colour at that alpha. Reading
                // value during composition subscribes to it, so animating the states recomposes
                // the dots. An empty list leaves just the padded, empty row.
                for (alpha in dotAlphas) {
                    Box(
                        Modifier
                            .size(7.dp)
                            .background(MaterialTheme.colorScheme.primary.copy(alpha = alpha.value), CircleShape),
                    )
                }
            }

            WHATS_NEW -> Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Text(
                    "What's new in this update",
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.labelLarge,
                )
                // The cast of whatsNew is unchecked like the dots list. A non-String element would
                // only fail when it is passed to Text.
                @Suppress("UNCHECKED_CAST")
                for (line in (payload as VersionInfo).whatsNew as List<String>) {
                    // Top alignment keeps the bullet beside the first line when an entry wraps
                    // onto several lines.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        Text(
                            "\u2022",
                            color = MaterialTheme.colorScheme.primary,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                        Text(line, color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.bodyMedium)
                    }
                }
            }

            // The payload must be a boxed Int. For example, 12 gives "≈ 12 B&W Pages". Icon and
            // text are fixed white whatever the theme, so the surface behind this badge must be
            // dark enough to read them.
            PAGES_ESTIMATE -> Row(
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(Icons.Filled.Print, contentDescription = null, modifier = Modifier.size(13.dp), tint = Color.White)
                Text(
                    text = "\u2248 ${payload as Int} B&W Pages",
                    color = Color.White,
                    fontSize = 11.5.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }

            // PRINT_OPTION_ICON and QUICK_ACTION_ICON differ only in payload type and icon size,
            // 20dp against 21dp.
            PRINT_OPTION_ICON -> {
                val item = payload as PrintOption
                Box(contentAlignment = Alignment.Center) {
                    Icon(imageVector = item.icon, contentDescription = null, tint = item.tint, modifier = Modifier.size(20.dp))
                }
            }

            QUICK_ACTION_ICON -> {
                val item = payload as QuickAction
                Box(contentAlignment = Alignment.Center) {
                    Icon(imageVector = item.icon, contentDescription = null, tint = item.tint, modifier = Modifier.size(21.dp))
                }
            }

            // The tint comes from the entry's accent pair rather than from the theme.
            MENU_ENTRY_ICON -> {
                val entry = payload as MenuEntry
                Icon(
                    imageVector = entry.icon,
                    contentDescription = null,
                    tint = entry.accent.foreground,
                    modifier = Modifier.padding(10.dp).size(22.dp),
                )
            }

            SORT_OPTION_LABEL -> Text(
                text = (payload as SortOption).label,
                style = MaterialTheme.typography.labelSmall,
            )

            FILTER_OPTION_LABEL -> Text(
                text = (payload as FilterOption).label,
                style = MaterialTheme.typography.labelSmall,
            )

            // Shows the label of the currently selected sort option next to a drop-down arrow,
            // both tinted with the same accent text colour, to act as the visible anchor of a
            // menu.
            SORT_MENU_ANCHOR -> Row(
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    (payload as MenuState).selected.label,
                    color = accentTextColor(),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                Icon(
                    Icons.Filled.ArrowDropDown,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = accentTextColor(),
                )
            }

            RATING_TAG -> Text(text = (payload as RatingTag).label, fontSize = 13.sp)

            // Lays out a 40dp circular avatar followed by the printer's name and its rating
            // summary.
            RATED_PRINTER_HEADER -> Row(
                modifier = Modifier.padding(14.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Surface(
                    modifier = Modifier.size(40.dp),
                    shape = CircleShape,
                    color = accentContainerColor(),
                ) {
                    RatedPrinterAvatar()
                }
                // weight(1f) gives the text column whatever width the avatar and the 12dp gap
                // leave. Without it, maxLines and the ellipsis could not shorten a long name.
                Column(Modifier.weight(1f)) {
                    val printer = payload as RatedPrinter
                    Text(
                        text = printer.name,
                        color = primaryTextColor(),
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.titleSmall,
                    )
                    val count = printer.ratingCount
                    // %.1f rounds half up and uses the default locale's decimal separator. For
                    // example, 4.25 becomes "4.3", or "4,3" in a locale that writes decimals with
                    // a comma.
                    val average = "%.1f".format(Locale.getDefault(), printer.averageRating)
                    // The plural suffix is dropped only when count is exactly 1. So 1 gives "1
                    // rating • 4.3 ★ average", while 0 and 3 give "0 ratings" and "3 ratings".
                    Text(
                        text = "$count rating${if (count == 1) "" else "s"} \u2022 $average \u2605 average",
                        color = secondaryTextColor(),
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }

            SETTINGS_ITEM_ICON -> {
                // The first constant is used under a dark system theme and the second otherwise.
                // This follows the system setting, not the app's MaterialTheme.
                val tint = Color(if (isSystemInDarkTheme()) 0xFF9E86FF else 0xFF5B3FE0)
                Icon(
                    imageVector = (payload as SettingsItem).icon,
                    contentDescription = null,
                    tint = tint,
                    modifier = Modifier.padding(10.dp).size(20.dp),
                )
            }

            // The fixed 84×52dp box keeps every top-up option the same size whatever the amount,
            // so 100 renders as "+ ₹100" centred in the same space as larger values.
            TOP_UP_AMOUNT -> Box(Modifier.width(84.dp).height(52.dp), contentAlignment = Alignment.Center) {
                Text(
                    text = "+ \u20b9${(payload as TopUpPack).rupees}",
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleMedium,
                )
            }

            DATE_PICKER_ICON -> Box(contentAlignment = Alignment.Center) {
                // Highlighted once a selection exists
                val tint = if (payload != null) {
                    MaterialTheme.colorScheme.onPrimary
                } else {
                    MaterialTheme.colorScheme.onSurfaceVariant
                }
                // Unlike the other icons in this class, this one has a content description,
                // because it may be the only label a screen reader finds on the picker.
                Icon(Icons.Filled.CalendarMonth, contentDescription = "Pick dates", modifier = Modifier.size(20.dp), tint = tint)
            }

            WIFI_DIALOG_DISMISS -> {
                val viewModel = payload as PrinterViewModel
                // Keyed on the view model, the method reference is created once per view model
                // instance. The button therefore gets the same onClick object on every
                // recomposition.
                TextButton(onClick = remember(viewModel) { viewModel::dismissWifiDialog }) {
                    DismissWifiDialogLabel()
                }
            }

            SHARED_PRINT_NOTICE -> renderPaymentNotice()

            REPORT_DIALOG_DISMISS -> {
                val viewModel = payload as ReportViewModel
                // Wraps the call in a lambda instead of a method reference. It is keyed the same
                // way, so a new handler is made only when a different ReportViewModel is passed.
                TextButton(onClick = remember(viewModel) { { viewModel.dismissDialog() } }) {
                    ReportDialogDismissLabel()
                }
            }

            // Each of these helpers casts payload to its own type. A kind and payload mismatch
            // therefore fails inside the helper rather than at this call.
            DISTANCE_LABEL -> renderAwayLabel()
            CAMERA_PERMISSION -> renderCameraPermission()
            PRINT_STATS -> renderPrintStats()
            SUPPORT_LINKS -> renderSupportLinks()
            EARNED_THIS_MONTH -> renderEarnedThisMonth()
            ACCENT_ICON -> renderIconBadge()
            FAILURE_MESSAGE -> renderMessageText()

            else -> {
                // Catches every integer without its own branch. Adding a new constant without
                // adding a branch sends it here, where its payload must then be a
                // PrintJobViewModel.
                val viewModel = payload as PrintJobViewModel
                TextButton(onClick = remember(viewModel) { viewModel::dismissFailure }) {
                    DismissFailureLabel()
                }
            }
        }
    }

    @Composable
    private fun renderPaymentNotice() {
        // Draws a 44dp primary-coloured circle holding a gift icon, then the sender text in a
        // column that takes the remaining width.
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Box(
                Modifier.size(44.dp).background(MaterialTheme.colorScheme.primary, CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    Icons.Filled.CardGiftcard,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = MaterialTheme.colorScheme.onPrimary,
                )
            }
            Spacer(Modifier.width(14.dp))
            Column(Modifier.weight(1f)) {
                // Only senderName is read from the SharedPrintRequest. The second line below is
                // fixed text.
                Text(
                    text = "${(payload as SharedPrintRequest).senderName} paid for this print",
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

    @Composable
    private fun renderAwayLabel() {
        Row(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                Icons.Filled.LocationOn,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary,
                modifier = Modifier.size(13.dp),
            )
            // The distance text comes entirely from NearbyPrinter.distanceLabel(). This branch
            // only appends " away".
            Text(
                text = "${(payload as NearbyPrinter).distanceLabel()} away",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }

    @OptIn(ExperimentalPermissionsApi::class)
    @Composable
    private fun renderCameraPermission() {
        // The PermissionState comes from Accompanist. Launching the request is left to the system
        // dialog, so the result shows up through that same state object, not through this button.
        val cameraPermission = payload as PermissionState
        // Keyed on the permission state so the button's callback is reused until a different state
        // object is passed.
        val onAllow = remember(cameraPermission) { { cameraPermission.launchPermissionRequest() } }
        PrimaryButton("Allow camera", onAllow)
    }

    @Composable
    private fun renderPrintStats() {
        // Builds two rows of stat tiles separated by a divider: three counts on top and two items
        // below. Each tile shows a number or text value under its label.
        val stats = payload as ProfileStats
        Column(Modifier.padding(vertical = 18.dp)) {
            // IntrinsicSize.Min fixes each row's height to its children's minimum intrinsic
            // height. This gives height-filling children between the tiles a bounded height to
            // match.
            Row(Modifier.height(IntrinsicSize.Min)) {
                // With every tile weighted 1f, the three top tiles split the row equally, and the
                // two bottom tiles each take half of theirs.
                StatTile(
                    Icons.Filled.Print,
                    defaultStatTint(),
                    stats.totalPrints.toString(),
                    "Total prints",
                    Modifier.weight(1f),
                )
                StatDivider()
                StatTile(
                    Icons.Filled.CheckCircle,
                    AppTheme.successColor,
                    stats.successfulPrints.toString(),
                    "Successful",
                    Modifier.weight(1f),
                )
                StatDivider()
                StatTile(
                    Icons.Filled.Error,
                    MaterialTheme.colorScheme.error,
                    stats.failedPrints.toString(),
                    "Failed",
                    Modifier.weight(1f),
                )
            }
            HorizontalDivider(
                modifier = Modifier.padding(vertical = 14.dp),
                color = MaterialTheme.colorScheme.outlineVariant,
            )
            Row(Modifier.height(IntrinsicSize.Min)) {
                StatTile(
                    Icons.Filled.Description,
                    AppTheme.pagesAccent.foreground,
                    stats.pagesPrinted.toString(),
                    "Pages printed",
                    Modifier.weight(1f),
                )
                StatDivider()
                // A null favourite printer is shown as an em dash, so the tile keeps its layout
                // instead of showing an empty value.
                StatTile(
                    Icons.Filled.Favorite,
                    defaultStatTint(),
                    stats.favouritePrinter ?: "—",
                    "Favourite printer",
                    Modifier.weight(1f),
                )
            }
        }
    }

    @Composable
    private fun renderSupportLinks() {
        // The Context is needed only to launch the email and website actions. Both callbacks are
        // remembered and keyed on it, so they are rebuilt when a different Context arrives.
        val context = payload as Context
        val onEmail = remember(context) { { openSupportEmail(context) } }
        SupportLinkRow(
            icon = Icons.Filled.Email,
            title = "Email support",
            subtitle = "support@company.example",
            tint = MaterialTheme.colorScheme.primary,
            onClick = onEmail,
        )
        val onWebsite = remember(context) { { openWebsite(context) } }
        // The two link rows share the primary tint. They differ only in icon, text and which
        // support helper they call.
        SupportLinkRow(
            icon = Icons.Filled.Language,
            title = "Visit company.example",
            subtitle = "Help centre, franchise enquiries and more",
            tint = MaterialTheme.colorScheme.primary,
            onClick = onWebsite,
        )
    }

    @Composable
    private fun renderEarnedThisMonth() {
        // Only monthlyEarnedPoints is read from the wallet summary. Formatting the number is left
        // to formatAmount, and a "+" is always placed in front of its result.
        val wallet = payload as RewardWalletSummary
        Row(
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                Icons.Filled.TrendingUp,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = AppTheme.statusColors.success,
            )
            Text(
                text = "+${formatAmount(wallet.monthlyEarnedPoints)} earned this month",
                color = AppTheme.statusColors.success,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }

    @Composable
    private fun renderIconBadge() {
        // Only the accent's foreground colour is used. The icon is always the Verified check,
        // whichever accent is passed.
        val accent = payload as AccentColors
        Box(contentAlignment = Alignment.Center) {
            Icon(
                imageVector = Icons.Filled.Verified,
                contentDescription = null,
                modifier = Modifier.size(22.dp),
                tint = accent.foreground,
            )
        }
    }

    @Composable
    private fun renderMessageText() {
        // Renders the failure message with default text styling, unlike the other text branches,
        // which set their own style.
        Text(text = (payload as PrintFailure).message)
    }

    /**
     * The codes are private, so callers outside this class can only pass raw integers that must
     * agree with these values. The integers must stay distinct for the when to reach the intended
     * branch.
     */
    private companion object {
        const val LOADING_DOTS = 0
        const val WHATS_NEW = 1
        const val PAGES_ESTIMATE = 2
        const val PRINT_OPTION_ICON = 3
        const val QUICK_ACTION_ICON = 4
        const val MENU_ENTRY_ICON = 5
        const val SORT_OPTION_LABEL = 6
        const val FILTER_OPTION_LABEL = 7
        const val SORT_MENU_ANCHOR = 8
        const val RATING_TAG = 9
        const val RATED_PRINTER_HEADER = 10
        const val SETTINGS_ITEM_ICON = 11
        const val TOP_UP_AMOUNT = 12
        const val DATE_PICKER_ICON = 13
        const val WIFI_DIALOG_DISMISS = 14
        const val SHARED_PRINT_NOTICE = 15
        const val REPORT_DIALOG_DISMISS = 16
        const val DISTANCE_LABEL = 17
        const val CAMERA_PERMISSION = 18
        const val PRINT_STATS = 19
        const val SUPPORT_LINKS = 20
        const val EARNED_THIS_MONTH = 21
        const val ACCENT_ICON = 22
        /**
         * The failure-dismiss button has no constant of its own and is reached only through the
         * else branch, for example with kind 24.
         */
        const val FAILURE_MESSAGE = 23
    }
}
