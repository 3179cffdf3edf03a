/*
 * Shows a list screen with a back arrow. Each row is a tappable card with an icon and a label, and
 * a tap runs the matching callback the caller passed in. The rows come from one fixed list of
 * label, icon and action triples, rebuilt on every composition. The list order is the order shown
 * on screen. The screen holds no state of its own, so every navigation decision belongs to the
 * caller's callbacks.
 */
package more

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Assignment
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Badge
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Group
import androidx.compose.material.icons.filled.Link
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Print
import androidx.compose.material.icons.filled.ReportProblem
import androidx.compose.material.icons.filled.InsertDriveFile
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** Route `actions`: every action that has no place on the home screen, one row each. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MoreScreen(
    onBack: () -> Unit,
    onAddMoreFiles: () -> Unit,
    onOpenOrders: () -> Unit,
    onOpenSavedDocuments: () -> Unit,
    onOpenShareLinks: () -> Unit,
    onOpenPrinterBoard: () -> Unit,
    onOpenBlankPages: () -> Unit,
    onOpenReferral: () -> Unit,
    onOpenStationMap: () -> Unit,
    onOpenIssues: () -> Unit,
    onOpenIdCard: () -> Unit,
    onOpenSavedPrinters: () -> Unit,
) {
    // Each triple holds a row's label, icon and click action. The label is also the lazy-list key
    // below, so every label must stay unique, because LazyColumn rejects duplicate keys. A new row
    // needs only a new triple here and a new callback parameter.
    val entries: List<Triple<String, ImageVector, () -> Unit>> = listOf(
        Triple("Add more files", Icons.Filled.Add, onAddMoreFiles),
        Triple("My Orders", Icons.AutoMirrored.Filled.Assignment, onOpenOrders),
        Triple("Saved Files", Icons.Filled.Description, onOpenSavedDocuments),
        Triple("Share links", Icons.Filled.Link, onOpenShareLinks),
        Triple("Printer board", Icons.Filled.Print, onOpenPrinterBoard),
        Triple("Blank pages", Icons.Filled.InsertDriveFile, onOpenBlankPages),
        Triple("Refer & Earn", Icons.Filled.Group, onOpenReferral),
        Triple("Station map", Icons.Filled.LocationOn, onOpenStationMap),
        Triple("My Issues", Icons.Filled.ReportProblem, onOpenIssues),
        Triple("ID card", Icons.Filled.Badge, onOpenIdCard),
        Triple("Saved printers", Icons.Filled.Bookmark, onOpenSavedPrinters),
    )
    // The scaffold padding handed to the content keeps the list clear of the top app bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("More", fontWeight = FontWeight.SemiBold) },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }
                },
            )
        },
    ) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // Each triple is unpacked into label, icon and action. Keying by label keeps each
            // row's identity if the list is reordered.
            items(entries, key = { it.first }) { (label, icon, onClick) ->
                Card(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
                    // The whole card takes the tap, not only this row. Inside it, icon and label
                    // sit 14.dp apart and are centred vertically.
                    Row(
                        Modifier.padding(16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(14.dp),
                    ) {
                        // The content description is null because the label next to the icon
                        // already names the action, so screen readers skip the icon.
                        Icon(icon, null, Modifier.size(22.dp), tint = MaterialTheme.colorScheme.primary)
                        Text(label, style = MaterialTheme.typography.bodyLarge)
                    }
                }
            }
        }
    }
}
