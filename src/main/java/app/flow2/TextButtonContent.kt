/*
 * Composable row content for a button, showing the fixed label "Later".
 */
package app.flow2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val TextButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "Later")
}
