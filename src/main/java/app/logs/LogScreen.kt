/*
 * Shows the diagnostics entries from LogViewModel with a search field, category chips and a copy
 * button per entry, and sends export and clear to the view model. The screen collects three flows:
 * exportRequest for the current filter, entries for the rows, and mutableFilter for exported text.
 * A non-null mutableFilter value is shared through LogUi.share and then set back to null. Filter
 * edits go to setQuery and selectCategory, and the shown entries are whatever the entries flow
 * emits.
 */
package app.logs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.logexport.LogCategory

/** The diagnostics log (route `diagnostics`): filter, search, copy, export and clear entries. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LogScreen(onBack: () -> Unit, modifier: Modifier?, viewModel: LogViewModel = hiltViewModel()) {
    // The filter drives both the search text and which chips are shown selected.
    val request by viewModel.exportRequest.collectAsState()
    val entries by viewModel.entries.collectAsState()
    val exported by viewModel.mutableFilter.collectAsState()
    val context = LocalContext.current
    val clipboard = LocalClipboardManager.current

    LaunchedEffect(exported) {
        // The text is shared once; clearing it afterwards keeps a recomposition from sharing again.
        exported?.let {
            // Sharing runs inside the effect, so it happens once per new exported value.
            LogUi.share(context, it)
            viewModel.mutableFilter.value = null
        }
    }

    Scaffold(
        modifier = modifier ?: Modifier,
        topBar = {
            TopAppBar(
                title = LogMenuItems.troubleshooterItem,
                navigationIcon = { IconButton(onClick = onBack, content = LogMenuItems.backItem) },
                actions = {
                    IconButton(onClick = { viewModel.export() }, content = LogMenuItems.exportLogItem)
                    IconButton(onClick = { viewModel.clear() }, content = LogMenuItems.clearLogItem)
                },
            )
        },
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            OutlinedTextField(
                value = request.query,
                onValueChange = { viewModel.setQuery(it) },
                label = { Text("Search") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            )
            Row(
                Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Shown selected when the filter holds every category, e.g. all 9 of 9. Tapping it
                // passes null to selectCategory.
                FilterChip(
                    selected = request.categories.size == LogCategory.entries.size,
                    onClick = { viewModel.selectCategory(null) },
                    label = LogMenuItems.showAllItem,
                )
                // A category chip is selected only when the filter holds that category alone; with
                // two categories chosen, no single chip is shown selected.
                LogCategory.entries.forEach { category ->
                    FilterChip(
                        selected = request.categories == setOf(category),
                        onClick = { viewModel.selectCategory(category) },
                        label = { Text(category.name, style = MaterialTheme.typography.labelMedium) },
                    )
                }
            }
            LazyColumn(Modifier.fillMaxSize()) {
                // Rows are keyed by the entry's primary-key id, so keys stay unique and rows keep
                // their identity when entries are added or removed.
                items(entries, key = { it.id }) { entry ->
                    Row(Modifier.fillMaxWidth().padding(start = 16.dp, top = 4.dp, bottom = 4.dp)) {
                        Text(
                            LogUi.format(entry),
                            style = MaterialTheme.typography.bodySmall,
                            fontFamily = FontFamily.Monospace,
                            modifier = Modifier.weight(1f),
                        )
                        // Copies the same LogUi.format text that the row displays.
                        IconButton(
                            onClick = { clipboard.setText(AnnotatedString(LogUi.format(entry))) },
                            content = LogMenuItems.copyEntryItem,
                        )
                    }
                    // A divider follows every entry, including the last.
                    HorizontalDivider()
                }
            }
        }
    }
}
