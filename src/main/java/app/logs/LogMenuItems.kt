/*
 * Holds the diagnostics screen's title, its icon-button contents and the "All" chip label as
 * composable lambdas. Each lambda is created once with the object and passed by LogScreen into
 * content, title or label slots.
 */
package app.logs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.DeleteSweep
import androidx.compose.material.icons.filled.IosShare
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The diagnostics screen's title, menu icons and the "All" filter label. */
object LogMenuItems {
    val troubleshooterItem: @Composable () -> Unit = { Text("Wi-Fi & Print Troubleshooter") }
    /**
     * The second Icon argument is the content description announced by accessibility services;
     * copyEntryItem appears once on every log row.
     */
    val copyEntryItem: @Composable () -> Unit = { Icon(Icons.Filled.ContentCopy, "Copy this entry") }
    val backItem: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }
    val showAllItem: @Composable () -> Unit = { Text("All", style = MaterialTheme.typography.labelMedium) }
    val exportLogItem: @Composable () -> Unit = { Icon(Icons.Filled.IosShare, "Export the log") }
    val clearLogItem: @Composable () -> Unit = { Icon(Icons.Filled.DeleteSweep, "Clear the log") }
}
