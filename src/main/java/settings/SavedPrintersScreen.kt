/*
 * Lists the saved printers from `AccountViewModel.uiState` and sends each row's connect,
 * disconnect, make-default and remove actions straight to the view model. Tapping a card stores
 * that printer in local `renaming` state, which opens a rename dialog composed after the Scaffold.
 * A row is marked connected when `connectedPrinterId` equals its printer id. With no saved
 * printers, a hint appears and the Find printers button stays available.
 */
package settings

import account.ui.AccountViewModel
import account.ui.PrinterRowContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.models.SavedPrinter

/**
 * The saved printers: connect, rename (tapping a card opens the dialog), make default and remove.
 * [onFindPrinter] opens the nearby printers.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SavedPrintersScreen(
    onBackClick: () -> Unit,
    onFindPrinter: () -> Unit,
    modifier: Modifier? = null,
    viewModel: AccountViewModel = hiltViewModel(),
) {
    val state by viewModel.uiState.collectAsState()
    // Null means no dialog is open; a non-null value is the printer currently being renamed.
    var renaming by remember { mutableStateOf<SavedPrinter?>(null) }
    // The modifier parameter is nullable here, so a null falls back to the empty `Modifier`.
    Scaffold(
        modifier = modifier ?: Modifier,
        topBar = {
            TopAppBar(
                title = { Text("Saved printers") },
                navigationIcon = { IconButton(onClick = onBackClick) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") } },
            )
        },
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            if (state.savedPrinters.isEmpty()) {
                Text("No printers saved yet. Connect to one and it is kept here.", style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            // `weight(1f)` gives the list the leftover height, which keeps the Find printers
            // button pinned below it.
            LazyColumn(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Rows are keyed by printer id, so ids must be unique in the list, because
                // LazyColumn rejects duplicate keys.
                items(state.savedPrinters, key = { it.printer.id }) { saved ->
                    Card(onClick = { renaming = saved }, modifier = Modifier.fillMaxWidth()) {
                        // `PrinterRowContent` returns a composable that the trailing `()` invokes
                        // at once; `onPrint` here means connecting to that printer.
                        PrinterRowContent(
                            printer = saved,
                            connected = state.connectedPrinterId == saved.printer.id,
                            onDisconnect = viewModel::disconnect,
                            onMakeDefault = { viewModel.setDefaultPrinter(saved) },
                            onRemove = { viewModel.removePrinter(saved) },
                            onPrint = { viewModel.connect(saved) },
                        )()
                    }
                }
            }
            Button(onClick = onFindPrinter, modifier = Modifier.fillMaxWidth()) { Text("Find printers") }
        }
    }
    // `remember(saved)` reseeds the field whenever a different printer is chosen, using its
    // nickname or, without one, its name. Save trims the input and is disabled when it is blank:
    // `"  "` cannot be saved, while `" Office "` is saved as `"Office"`. Cancel and dismiss
    // discard the edit.
    renaming?.let { saved ->
        var name by remember(saved) { mutableStateOf(saved.nickname ?: saved.printer.name) }
        AlertDialog(
            onDismissRequest = { renaming = null },
            title = { Text("Rename printer") },
            text = { OutlinedTextField(value = name, onValueChange = { name = it }, singleLine = true) },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.renamePrinter(saved.printer.id, name.trim())
                    renaming = null
                }, enabled = name.isNotBlank()) { Text("Save") }
            },
            dismissButton = { TextButton(onClick = { renaming = null }) { Text("Cancel") } },
        )
    }
}
