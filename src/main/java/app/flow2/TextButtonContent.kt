package app.flow2

import androidx.compose.runtime.Composable
import layout.RowScope
import widgets.Text

/**
 * Slot content with a fixed label, meant for a button's row.
 */
val TextButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "Later")
}
