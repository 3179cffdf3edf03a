/*
 * Compose body for one saved printer: a header row with its display name and Default/Connected
 * badges, two caption lines for model and connection, and a row of action buttons. The caller
 * supplies the printer, a connected flag and four callbacks. The buttons only invoke those
 * callbacks, so every state change happens outside this class.
 */
package account.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.models.SavedPrinter
import app.printer.ui.formatDate
import app.settings.SectionHeader

// Body of a saved printer entry: name with badges, model and connection details, and the action buttons.
internal class PrinterRowContent(
    val printer: SavedPrinter,
    val connected: Boolean,
    val onDisconnect: () -> Unit,
    val onMakeDefault: () -> Unit,
    val onRemove: () -> Unit,
    val onPrint: () -> Unit,
) {

    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            val isDefault = printer.isDefault
            val isConnected = connected
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null nickname falls back to the printer's own name; an empty nickname is shown
                // as it is.
                val name = printer.nickname ?: printer.printer.name
                // Weight 1 gives the name all remaining width, which pushes the badges to the
                // row's end.
                Text(
                    text = name,
                    modifier = Modifier.weight(weight = 1f, fill = true),
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.titleMedium,
                )
                if (isDefault) {
                    SectionHeader(title = "Default")
                }
                if (isConnected) {
                    SectionHeader(title = "Connected")
                }
            }
            val printer2 = printer.printer
            // Null parts are dropped before joining: manufacturer "X" with a null model gives "X",
            // both present give "X · Y", and both null give an empty string, which becomes
            // "Unknown model".
            val model = listOfNotNull(printer2.manufacturer, printer2.model).joinToString(" \u00b7 ")
            val modelText = if (model.isBlank()) "Unknown model" else model
            Text(
                text = modelText,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
            val ssid = printer2.ssid
            // A non-blank SSID wins over an IP address, so a printer with both is labelled Wi-Fi
            // Direct; a blank SSID falls through to the IP check.
            val networkSummary = if (ssid != null && !ssid.isBlank()) {
                "Wi-Fi Direct"
            } else if (printer2.ipAddress != null) {
                "Network"
            } else {
                "Unknown"
            }
            // A timestamp of zero or below counts as never used, and the caption then has no "last
            // used" suffix.
            val lastUsed = printer.lastConnectedAt.takeIf { it > 0 }
            val caption = networkSummary + (if (lastUsed == null) "" else " \u00b7 last used " + formatDate(lastUsed))
            Text(
                text = caption,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // Disconnect shows only when connected and Make default only when not already
                // default; Remove and Print always show.
                if (isConnected) {
                    TextButton(onClick = onDisconnect) {
                        Text("Disconnect")
                    }
                }
                if (!isDefault) {
                    TextButton(onClick = onMakeDefault) {
                        Text("Make default")
                    }
                }
                TextButton(onClick = onRemove) {
                    Text("Remove")
                }
                TextButton(onClick = onPrint) {
                    Text("Print")
                }
            }
        }
    }
}
