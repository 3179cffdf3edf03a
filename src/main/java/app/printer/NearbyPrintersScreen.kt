/*
 * Compose screen that finds printers around the phone and lets the user pick one before uploading
 * a file. All its data comes from PrinterViewModel's uiStateFlow: the query, the current
 * selection, any scan blocker, the scanning flag, the nearby list and a pending message. Every
 * control calls back into the view model, which handles scanning and connecting. The list shown is
 * the nearby list filtered locally by the trimmed query, and each row takes its connected or
 * connecting state from the printer id. A selected printer gets a card whose Continue button
 * leaves through onContinue.
 */
package app.printer

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.filled.Print
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.ButtonDefaults
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.discovery.ScanBlocker
import app.models.Printer

/**
 * Route `printers/nearby`: the registry, Wi-Fi and mDNS printers around, nearest first, with a
 * search field. Tapping a printer connects to it (tapping the connected one disconnects).
 */
@Composable
fun NearbyPrintersScreen(
    onScanQr: () -> Unit,
    onContinue: () -> Unit,
    modifier: Modifier? = null,
    viewModel: PrinterViewModel = hiltViewModel(),
) {
    // The delegate unwraps the collected state, so each emission recomposes the screen from a
    // fresh snapshot.
    val state by viewModel.uiStateFlow.collectAsState()
    // The callback ignores which permissions were granted. Whatever the user answers,
    // refresh(true) runs again.
    val permissions = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        viewModel.refresh(true)
    }
    // A null modifier falls back to Modifier before the screen's fill and 16 dp padding are added.
    Column(modifier = (modifier ?: Modifier).fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The heading box takes the spare width, so the QR and refresh icons stay at the end
            // of the row.
            Box(Modifier.weight(1f)) { SearchScreenComposables.findPrintersSection() }
            IconButton(onClick = onScanQr) { Icon(Icons.Default.QrCodeScanner, contentDescription = "Scan printer QR") }
            IconButton(onClick = { viewModel.refresh(true) }) { SearchScreenComposables.refreshButton() }
        }
        // The field shows state.query untrimmed and sends edits to setSearchQuery. The clear icon
        // appears only when there is text, and it resets the query to an empty string.
        OutlinedTextField(
            value = state.query,
            onValueChange = viewModel::setSearchQuery,
            modifier = Modifier.fillMaxWidth(),
            placeholder = { SearchScreenComposables.searchHint() },
            leadingIcon = { SearchScreenComposables.searchField() },
            trailingIcon = if (state.query.isEmpty()) null else ({ IconButton(onClick = { viewModel.setSearchQuery("") }) { SearchScreenComposables.clearButton() } }),
            singleLine = true,
        )
        // The selection card shows only while a printer is selected. Its hint text depends on
        // selection.verified.
        state.selection?.let { selection ->
            Card(Modifier.fillMaxWidth()) {
                Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Surface(color = MaterialTheme.colorScheme.primary, shape = RoundedCornerShape(6.dp)) { SearchScreenComposables.selectedLabel() }
                        Text(selection.printerName, fontWeight = FontWeight.SemiBold)
                        // The connection hint of the first commit's selected-printer dialog (StatusTextContent).
                        Text(
                            if (selection.verified) "This printer is switched on and nearby. Continue to upload the file you want to print." else "Continue to upload the file you want to print. This printer will be connected when the print starts, so make sure it is switched on.",
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                    // Choose another clears the selection in the view model. Continue leaves
                    // through onContinue without touching the selection.
                    TextButton(onClick = viewModel::clearSelection) { with(PrinterActionComposables) { chooseAnotherButton() } }
                    Button(onClick = onContinue) { with(PrinterActionComposables) { continueButton() } }
                }
            }
        }
        // Only three blockers have their own UI, and any other value, null included, shows nothing
        // here. Only the permission case offers an action.
        when (state.scanIssue) {
            ScanBlocker.PERMISSION -> Row(verticalAlignment = Alignment.CenterVertically) {
                Text("Allow location access to find Wi-Fi printers.", modifier = Modifier.weight(1f))
                // Requests fine and coarse location together; the launcher above rescans once the
                // dialog closes.
                TextButton(onClick = {
                    permissions.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
                }) { Text("Grant") }
            }
            ScanBlocker.WIFI_OFF -> Text("Wi-Fi is turned off", fontWeight = FontWeight.SemiBold)
            ScanBlocker.LOCATION_SERVICES_OFF -> SearchScreenComposables.locationUnavailableText()
            else -> {}
        }
        // Both branches test the unfiltered nearby list. A query that matches nothing therefore
        // shows an empty list without the empty-state block, and a non-empty list shows neither
        // the searching text nor the empty state.
        if (state.scanning && state.nearbyPrinters.isEmpty()) {
            SearchScreenComposables.searchingText()
        } else if (!state.scanning && state.nearbyPrinters.isEmpty()) {
            // The first commit's empty state (app/print/ui3/PrintScreenContent2, kind 4).
            Column(
                Modifier.fillMaxWidth().padding(28.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Surface(Modifier.size(56.dp), shape = CircleShape, color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.6f)) {
                    Box(contentAlignment = Alignment.Center) { Icon(Icons.Filled.Print, null, tint = MaterialTheme.colorScheme.onSurfaceVariant) }
                }
                Text(
                    "No Printers Found Nearby",
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium,
                )
                Text(
                    "Make sure you are near a Tallybox kiosk with Location and Wi-Fi services turned ON.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    lineHeight = 18.sp,
                    style = MaterialTheme.typography.bodySmall,
                )
                Spacer(Modifier.height(4.dp))
                // Search again forces a rescan, just like the refresh icon at the top.
                Button(
                    onClick = { viewModel.refresh(true) },
                    shape = RoundedCornerShape(14.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary),
                    contentPadding = PaddingValues(24.dp, 10.dp, 24.dp, 10.dp),
                ) {
                    with(PrinterActionComposables) { searchAgainButton() }
                }
            }
        }
        // The query is trimmed before matching, so " lib " and "lib" behave alike. A blank query
        // shows every nearby printer.
        val query = state.query.trim()
        val shown = if (query.isEmpty()) state.nearbyPrinters else state.nearbyPrinters.filter {
            // Matches the name or the location, ignoring case. A printer with no location can
            // match only by name, since the null case falls to false.
            it.name.contains(query, ignoreCase = true) || (it.location?.contains(query, ignoreCase = true) ?: false)
        }
        LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp), contentPadding = PaddingValues(bottom = 16.dp)) {
            // Rows are keyed by printer id. The two flags compare that id with connectedPrinterId
            // and connectingTo, and a tap calls connect with the printer.
            items(shown, key = { it.id }) { printer ->
                NearbyPrinterRow(printer, state.connectedPrinterId == printer.id, state.connectingTo == printer.id) { viewModel.connect(printer) }
            }
        }
    }
    // The dialog sits outside the column and stays up while state.message is non-null. Both
    // dismissing it and pressing OK call clearMessage.
    state.message?.let { message ->
        AlertDialog(
            onDismissRequest = viewModel::clearMessage,
            confirmButton = { TextButton(onClick = viewModel::clearMessage) { Text("OK") } },
            text = { Text(message) },
        )
    }
}

/**
 * One tappable card per printer: the name, a detail line, and a trailing status marker.
 */
@Composable
private fun NearbyPrinterRow(printer: Printer, connected: Boolean, connecting: Boolean, onClick: () -> Unit) {
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(printer.name, fontWeight = FontWeight.SemiBold)
                // Location is preferred over address, and the distance is truncated to whole
                // metres. For example, location "Hall B" and 12.7 m give "Hall B · 12 m"; with
                // neither location nor address, only the distance remains.
                val detail = listOfNotNull(printer.location ?: printer.address, printer.distanceMeters?.let { "${it.toInt()} m" }).joinToString(" \u00b7 ")
                // With no location, no address and no distance, the detail is empty and the line
                // is left out.
                if (detail.isNotEmpty()) Text(detail, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            }
            when {
                // connecting is checked first, so a printer flagged as both connecting and
                // connected shows the spinner. With neither flag set, nothing is shown.
                connecting -> CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
                connected -> Text("Connected", color = MaterialTheme.colorScheme.primary)
            }
        }
    }
}
