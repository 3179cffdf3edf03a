/*
 * Ready-made composable content lambdas that callers pass as slot content: the RowScope ones fill
 * buttons, and the LazyItemScope ones fill lazy list items. None of them holds state. Each reads
 * only theme values or fixed strings, so every call site that uses a slot gets identical output.
 */
package app.print.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.filled.Print

// Stateless composable slots used by the home screen buttons and list items.
object HomeMenuSlots {

    /**
     * The icon comes first, then a 6dp spacer, then the label, so the 16dp icon sits left of
     * "Print" with a fixed gap; the icon has no content description, leaving the text as the only
     * spoken label.
     */
    val printButton: @Composable RowScope.() -> Unit = {
        Icon(imageVector = Icons.Filled.Print, contentDescription = null, modifier = Modifier.size(16.dp))
        Spacer(modifier = Modifier.width(6.dp))
        Text(text = "Print", style = MaterialTheme.typography.labelLarge)
    }

    /**
     * This reverses printButton's order so the chevron trails the label, and it has no spacer, so
     * the 18dp icon sits directly against the text.
     */
    val viewAllButton: @Composable RowScope.() -> Unit = {
        Text(text = "View all", style = MaterialTheme.typography.labelLarge)
        Icon(imageVector = Icons.Filled.ChevronRight, contentDescription = null, modifier = Modifier.size(18.dp))
    }

    /**
     * Section heading for the menu list; it shares the 4dp/2dp padding of legalItem so both
     * headings line up horizontally.
     */
    val menuItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "Menu",
            modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp),
            color = MaterialTheme.colorScheme.onBackground,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.headlineMedium
        )
    }

    /**
     * A smaller, lighter style with the onSurfaceVariant color marks this as a secondary heading
     * next to the bolder menuItem.
     */
    val legalItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "Legal & Policies",
            modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.titleSmall
        )
    }

    /**
     * The text color is a fixed value rather than a theme color, so it stays the same when the
     * color scheme changes.
     */
    val retryButton: @Composable RowScope.() -> Unit = {
        Text(text = "Retry", color = Color(0xFF38BDF8), fontWeight = FontWeight.Medium)
    }

    /**
     * A fixed 32dp vertical gap for use as its own lazy list item.
     */
    val spacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(32.dp))
    }
}
