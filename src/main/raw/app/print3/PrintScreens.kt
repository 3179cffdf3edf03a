/*
 * Holds fixed pieces of print-screen UI, such as labels, status rows, icons and headers, as
 * composable lambdas. Callers pass them into the slot parameters of other composables. None of
 * them takes arguments or holds state. Theme values from MaterialTheme and AppTheme are read only
 * when a lambda runs inside composition, so each piece follows the theme in force where it is
 * placed. Icon graphics come from PrintIcons, apart from the clear icon, which uses the Material
 * icon set.
 */
package app.print3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AppTheme

// Shared composable slot contents used by the print screens.
object PrintScreens {

    /**
     * Dot and text are hard-coded white rather than taken from the theme, so their contrast
     * depends entirely on the surface the caller puts behind this row.
     */
    val ReadyToPrint: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Clipping to CircleShape before the background paints it turns the 6dp square into a
            // 6dp round dot.
            Box(Modifier.size(6.dp).clip(CircleShape).background(Color.White))
            Text(
                "READY TO PRINT",
                color = Color.White,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }

    val PrintConfiguration: @Composable () -> Unit = {
        Text("Print Configuration")
    }

    val WifiOff: @Composable () -> Unit = {
        Text("Wi-Fi is turned off", fontWeight = FontWeight.SemiBold)
    }

    /**
     * The row holds a single Text, so the 6dp spacing only takes effect if more children are
     * added.
     */
    val ColorHint: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The message starts with an escaped symbol plus a variation selector. Its 11sp size
            // is set by copying bodySmall, so the rest of that text style is kept.
            Text(
                "\u2139\ufe0f All pages print in Black & White by default. Tap the Color button above to make any page Color.",
                color = Color(0xFF64748B),
                style = MaterialTheme.typography.bodySmall.copy(fontSize = 11.sp)
            )
        }
    }

    /**
     * The icon's red tint is fixed and the label is white, which suits a dark overlay supplied by
     * the caller.
     */
    val PageExcluded: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // read only the text beside it.
            Icon(
                PrintIcons.PageExcluded,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = Color(0xFFEF4444)
            )
            Text(
                "Page Excluded from Print",
                color = Color.White,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }

    val HighlightIcon: @Composable () -> Unit = {
        Icon(PrintIcons.Highlight, contentDescription = null, tint = Color(0xFF0066FF))
    }

    /**
     * The 36dp box centres a 20dp icon, leaving 8dp on each side, so the touch or layout footprint
     * is larger than the glyph.
     */
    val SmallBadgeIcon: @Composable () -> Unit = {
        Box(Modifier.size(36.dp), contentAlignment = Alignment.Center) {
            Icon(
                PrintIcons.SmallBadge,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = Color.White
            )
        }
    }

    /**
     * This is the same pattern at a larger scale: a 52dp box around a 28dp icon gives 12dp of
     * margin on each side.
     */
    val LargeBadgeIcon: @Composable () -> Unit = {
        Box(Modifier.size(52.dp), contentAlignment = Alignment.Center) {
            Icon(
                PrintIcons.LargeBadge,
                contentDescription = null,
                modifier = Modifier.size(28.dp),
                tint = Color.White
            )
        }
    }

    /**
     * The label repeats the example that PageRangeHint shows on its own, so the two need editing
     * together if the accepted range format changes.
     */
    val CustomPageRange: @Composable () -> Unit = {
        Text("Custom Page Range (e.g. 1, 3, 5-7, 10)")
    }

    val PageRangeHint: @Composable () -> Unit = {
        Text("e.g. 1, 3, 5-7, 10")
    }

    /**
     * BackNavigationButton draws the same icon with the same description, so either can serve
     * wherever a back icon is needed.
     */
    val BackButton: @Composable () -> Unit = {
        Icon(PrintIcons.Back, contentDescription = "Back")
    }

    val ClearIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Clear, contentDescription = "Clear")
    }

    /**
     * Unlike ReadyToPrint's dot, this one passes the shape to background without clipping. That
     * still paints a 10dp circle in the theme's success colour.
     */
    val StatusDot: @Composable () -> Unit = {
        Box(Modifier.size(10.dp).background(AppTheme.statusColors.success, CircleShape))
    }

    /**
     * Icon and text both use AppTheme.statusColors.success, so changing that theme colour
     * recolours the whole status.
     */
    val PrintedStatus: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                PrintIcons.Printed,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = AppTheme.statusColors.success
            )
            Text(
                "Printed",
                color = AppTheme.statusColors.success,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.labelLarge
            )
        }
    }

    /**
     * This row uses Arrangement.Center with no spacing between children, so the gap between icon
     * and label comes only from the Spacer below.
     */
    val LeaveQueueButton: @Composable () -> Unit = {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                PrintIcons.LeaveQueue,
                contentDescription = null,
                modifier = Modifier.size(28.dp),
                tint = MaterialTheme.colorScheme.error
            )
            // Twelve dp between the 28dp icon and the label. Removing this Spacer would butt the
            // text against the icon.
            Spacer(Modifier.width(12.dp))
            Text(
                "Leave the queue",
                color = MaterialTheme.colorScheme.error,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.titleMedium
            )
        }
    }

    val DismissButton: @Composable () -> Unit = {
        Icon(PrintIcons.Close, contentDescription = "Dismiss", modifier = Modifier.size(20.dp))
    }

    val BackNavigationButton: @Composable () -> Unit = {
        Icon(PrintIcons.Back, contentDescription = "Back")
    }

    /**
     * CloseButton and CancelSelectionButton draw the same glyph and differ only in what
     * accessibility services announce.
     */
    val CloseButton: @Composable () -> Unit = {
        Icon(PrintIcons.Close, contentDescription = "Close")
    }

    val CancelSelectionButton: @Composable () -> Unit = {
        Icon(PrintIcons.Close, contentDescription = "Cancel selection")
    }

    /**
     * The text is fixed, so the seven-day figure shown here does not follow any retention value
     * held elsewhere.
     */
    val KeepSevenDaysNote: @Composable () -> Unit = {
        Text("Keep for another 7 days")
    }

    val DeleteAllDialogIcon: @Composable () -> Unit = {
        Icon(PrintIcons.DeleteAllDialog, contentDescription = null)
    }

    val DeleteAllPrompt: @Composable () -> Unit = {
        Text("Delete all saved files?")
    }

    val DeleteNowButton: @Composable () -> Unit = {
        Text("Delete now", color = MaterialTheme.colorScheme.error)
    }

    val SavedFilesIcon: @Composable () -> Unit = {
        Icon(PrintIcons.SavedFiles, contentDescription = null)
    }

    /**
     * The subtitle uses onSurfaceVariant and bodySmall to sit visually below the semibold title.
     */
    val SavedFilesHeader: @Composable () -> Unit = {
        Column {
            Text("Saved Files", fontWeight = FontWeight.SemiBold)
            Text(
                "Access your uploaded documents anytime.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }

    val GiftHeader: @Composable () -> Unit = {
        Box(contentAlignment = Alignment.Center) {
            // The two UTF-16 escapes form one character, drawn at 24sp and centred by the Box.
            Text("\ud83c\udf81", fontSize = 24.sp)
        }
    }

    /**
     * ErrorSecondaryIcon below differs only in the PrintIcons graphic. Both take the theme's error
     * colour.
     */
    val ErrorPrimaryIcon: @Composable () -> Unit = {
        Icon(PrintIcons.ErrorPrimary, contentDescription = null, tint = MaterialTheme.colorScheme.error)
    }

    val ErrorSecondaryIcon: @Composable () -> Unit = {
        Icon(PrintIcons.ErrorSecondary, contentDescription = null, tint = MaterialTheme.colorScheme.error)
    }

    val SecureFilesContent: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 14.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The circular Surface draws the accent colour at 12% alpha behind whatever
            // SecureFilesBadgeContent renders as its content slot.
            Surface(
                shape = CircleShape,
                color = AppTheme.colors.accent.primary.copy(alpha = 0.12f),
                content = SecureFilesBadgeContent
            )
            // weight(1f), available here from the Row's scope, lets the text column take all
            // leftover width. This pushes the trailing icon to the far end, and long text wraps
            // instead of shoving the icon off-screen.
            Column(Modifier.weight(1f)) {
                Text(
                    "Your files are safe and secure",
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.bodyMedium
                )
                Text(
                    "All files are encrypted and stored securely.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            Icon(
                PrintIcons.SecureFilesTrailing,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }

    /**
     * Padding comes before size, so the 10dp is added outside the 20dp icon. The result occupies
     * 40dp square (10 + 20 + 10), with the glyph still drawn at 20dp.
     */
    val AccentIcon: @Composable () -> Unit = {
        Icon(
            PrintIcons.Accent,
            contentDescription = null,
            modifier = Modifier.padding(10.dp).size(20.dp),
            tint = AppTheme.colors.accent.primary
        )
    }
}
