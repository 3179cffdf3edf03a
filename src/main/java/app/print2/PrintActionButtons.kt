/*
 * Reusable button and list content: each RowScope lambda fits a Material3 Button's content slot
 * and lays out an optional icon, a spacer and a label, while SpacerItem is a LazyItemScope lambda
 * for vertical gaps in lazy lists.
 */
package app.print2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.automirrored.outlined.HelpOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object PrintActionButtons {

    /**
     * The icon has no contentDescription, so screen readers announce only the label text.
     */
    val RetryButton: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Filled.Refresh,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = "Retry Print Job", fontSize = 15.sp, fontWeight = FontWeight.Bold)
    }

    /**
     * Icon tint and text colour both come from getSecondaryTextColor; the icon is 16dp with a 6dp
     * gap, smaller than the 18dp and 8dp of the retry and cancel-job buttons.
     */
    val NeedHelpButton: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Outlined.HelpOutline,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = getSecondaryTextColor()
        )
        Spacer(modifier = Modifier.width(6.dp))
        Text(
            text = "Need Help or Report an Issue with this Order?",
            style = MaterialTheme.typography.bodySmall,
            fontWeight = FontWeight.SemiBold,
            color = getSecondaryTextColor()
        )
    }

    /**
     * Text only, with no icon; styling beyond bold comes from the enclosing button.
     */
    val ConfirmButton: @Composable RowScope.() -> Unit = {
        Text(text = "Confirm & Print", fontWeight = FontWeight.Bold)
    }

    val CancelJobButton: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Filled.Cancel,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = "Cancel Print Job", fontSize = 15.sp, fontWeight = FontWeight.Bold)
    }

    /**
     * Text only, coloured with getSecondaryTextColor, unlike CancelJobButton, which shows an icon
     * and a bold label.
     */
    val CancelButton: @Composable RowScope.() -> Unit = {
        Text(text = "Cancel", color = getSecondaryTextColor())
    }

    val BackButton: @Composable RowScope.() -> Unit = {
        Text(
            text = "Back to Orders"
        )
    }

    /**
     * Adds a fixed 30dp vertical gap as a lazy list item.
     */
    val SpacerItem: (@Composable LazyItemScope.() -> Unit) = {
        Spacer(modifier = Modifier.height(30.dp))
    }
}
