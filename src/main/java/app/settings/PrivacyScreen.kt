/*
 * Shows what the app stores on the phone and offers actions that remove it, all routed to
 * AccountViewModel. Storage sizes come from uiState.storage and are formatted per row. Temporary
 * files and the cache are cleared at once, while deleting documents or the account first sets a
 * local flag that shows a confirmation dialog. One LaunchedEffect watches busyState and calls
 * onNavigateToLogin when it becomes true, and another reruns ProfileUpdateCoroutine whenever the
 * state's message changes.
 */
package app.settings

import account.ui.AccountDialogComposables
import account.ui.AccountScreens
import account.ui.AccountViewModel
import account.ui.SettingsRow
import android.text.format.Formatter
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CleaningServices
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.DeleteForever
import androidx.compose.material.icons.filled.FolderDelete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import account.ui.ProfileUpdateCoroutine
import app.printer.ui.AccountComponents

/**
 * The profile/privacy route: what the app keeps on this phone, and the actions that remove it (documents,
 * temporary print files, the cache) or delete the account. After the account is deleted, [onNavigateToLogin] runs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PrivacyScreen(
    onBackClick: () -> Unit,
    modifier: Modifier?,
    onNavigateToLogin: () -> Unit = {},
    viewModel: AccountViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // Kept as a State object rather than delegated, because ProfileUpdateCoroutine is handed the
    // State itself.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val signedOut by viewModel.busyState.collectAsStateWithLifecycle()
    val snackbarHostState = remember { SnackbarHostState() }
    // These local flags decide whether each confirmation dialog is shown; remember keeps them
    // across recompositions but not after the screen leaves composition.
    var confirmDeleteDocuments by remember { mutableStateOf(false) }
    var confirmDeleteAccount by remember { mutableStateOf(false) }
    // Keyed on the value, so it restarts on every change but navigates only when the value is
    // true; a false value does nothing.
    LaunchedEffect(signedOut) { if (signedOut) onNavigateToLogin() }
    // Each new message cancels the running coroutine and starts another, built from the state
    // holder, the snackbar host and the view model and invoked with the effect's scope.
    LaunchedEffect(uiState.value.message) { ProfileUpdateCoroutine(uiState, snackbarHostState, viewModel)(this) }
    val storage = uiState.value.storage
    Scaffold(
        modifier = modifier ?: Modifier,
        topBar = {
            TopAppBar(
                title = { Text("Privacy") },
                navigationIcon = { IconButton(onClick = onBackClick) { AccountScreens.BackIcon() } },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            Card(Modifier.fillMaxWidth()) { AccountScreens.PrivacyBanner() }
            AccountComponents.TitleText("On this phone")
            AccountComponents.FilledContainer {
                // The subtitle joins a short size and the file count, so a size formatted as 2.5
                // MB with 3 files reads "2.5 MB · 3 files". The tap only opens the dialog.
                SettingsRow(
                    Icons.Filled.FolderDelete,
                    "Delete all documents",
                    Formatter.formatShortFileSize(context, storage.downloadedBytes) + " \u00b7 ${storage.downloadedFiles} files",
                    { confirmDeleteDocuments = true },
                )
                // No confirmation here: the tap calls deleteTempFiles directly, as Clear cache
                // below calls clearCache.
                SettingsRow(
                    Icons.Filled.Delete,
                    "Delete temporary files",
                    Formatter.formatShortFileSize(context, storage.printCacheBytes),
                    { viewModel.deleteTempFiles() },
                )
                SettingsRow(
                    Icons.Filled.CleaningServices,
                    "Clear cache",
                    Formatter.formatShortFileSize(context, storage.cacheBytes),
                    { viewModel.clearCache() },
                )
            }
            AccountComponents.TitleText("Account")
            AccountComponents.FilledContainer {
                // Passes no subtitle and the scheme's error colour as tint; the tap only opens the
                // confirmation dialog.
                SettingsRow(
                    Icons.Filled.DeleteForever,
                    "Delete account",
                    null,
                    { confirmDeleteAccount = true },
                    tint = MaterialTheme.colorScheme.error,
                )
            }
        }
    }
    // Confirming clears the flag before calling deleteDocuments, while dismissing or Cancel only
    // clears it.
    if (confirmDeleteDocuments) {
        AlertDialog(
            onDismissRequest = { confirmDeleteDocuments = false },
            title = { AccountScreens.DeleteDocumentsTitle() },
            text = { AccountScreens.DeleteDocumentsMessage() },
            confirmButton = {
                TextButton(onClick = { confirmDeleteDocuments = false; viewModel.deleteDocuments() }) { AccountDialogComposables.DeleteButton(this) }
            },
            dismissButton = {
                TextButton(onClick = { confirmDeleteDocuments = false }) { AccountDialogComposables.CancelDeleteButton(this) }
            },
        )
    }
    // Confirming clears the flag and calls deleteAccount. No navigation happens here; the move to
    // login comes only from the busyState effect above.
    if (confirmDeleteAccount) {
        AlertDialog(
            onDismissRequest = { confirmDeleteAccount = false },
            title = { AccountScreens.DeleteAccountTitle() },
            text = { AccountScreens.DeleteAccountMessage() },
            confirmButton = {
                TextButton(onClick = { confirmDeleteAccount = false; viewModel.deleteAccount() }) { AccountDialogComposables.DeleteForeverButton(this) }
            },
            dismissButton = {
                TextButton(onClick = { confirmDeleteAccount = false }) { AccountDialogComposables.KeepAccountButton(this) }
            },
        )
    }
}
