/*
 * Renders the profile route from AccountViewModel's uiState: the avatar header, a stats card, the
 * saved-printer list, the settings rows and a log-out button, all in one LazyColumn. Each
 * recomposition reads one snapshot of the state, and every action calls back into the view model
 * (upload photo, connect, disconnect, set default, remove, sign out); the new state it emits then
 * redraws the screen. Logging out takes two steps: the button only raises a confirm dialog, and
 * the move to login waits until the view model's busyState turns true.
 */
package account

import account.ui.AccountDialogComposables
import account.ui.AccountScreens
import account.ui.AccountViewModel
import account.ui.PrinterRowContent
import account.ui.ProfileStats
import account.ui.ProfileUpdateCoroutine
import account.ui.ReadyProfileState
import account.ui.SettingsRow
import android.graphics.BitmapFactory
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.HeadsetMic
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Security
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.models.UserProfile
import app.printer.ui.AccountComponents
import app.printer.ui.formatDate

/**
 * The profile route: the signed-in user, their print stats and saved printers, the settings entries and log out.
 * Once the session is gone (log out), [onNavigateToLogin] runs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileScreen(
    onBackClick: () -> Unit,
    onPersonalInfoClick: () -> Unit,
    onNavigateToLogin: () -> Unit,
    onNotificationsClick: () -> Unit = {},
    onPrivacyClick: () -> Unit = {},
    onAboutClick: () -> Unit = {},
    onSupportClick: () -> Unit = {},
    modifier: Modifier = Modifier,
    viewModel: AccountViewModel = hiltViewModel(),
) {
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    // The effect below is keyed on this value, so it reruns each time it changes, but it navigates
    // only when the value is true.
    val signedOut by viewModel.busyState.collectAsStateWithLifecycle()
    val snackbarHostState = remember { SnackbarHostState() }
    var confirmLogOut by remember { mutableStateOf(false) }
    LaunchedEffect(signedOut) { if (signedOut) onNavigateToLogin() }
    // Keyed on the current message, so the ProfileUpdateCoroutine is built again and run in the
    // effect's coroutine scope each time the message changes; a change of message cancels the run
    // before it.
    LaunchedEffect(uiState.value.message) { ProfileUpdateCoroutine(uiState, snackbarHostState, viewModel)(this) }
    // GetContent hands back null when the picker is closed without a choice, so only a real pick
    // reaches uploadPhoto, as a URI string.
    val photoPicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) viewModel.uploadPhoto(uri.toString())
    }
    // One snapshot per recomposition, so the header, stats, printer rows and button state all
    // agree with each other.
    val state = uiState.value
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = { AccountScreens.ProfileTitle() },
                navigationIcon = { IconButton(onClick = onBackClick) { AccountScreens.BackIcon() } },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // This item is always emitted, but it stays empty until the screen state is a
            // ReadyProfileState, so no header shows while nothing has loaded.
            item {
                val screen = state.screen
                if (screen is ReadyProfileState) {
                    ProfileHeader(screen.profile, onChangePhoto = { photoPicker.launch("image/*") })
                }
            }
            item { StatsCard(state.stats) }
            item { AccountComponents.TitleText("Saved printers") }
            // The placeholder replaces the list only when there are no saved printers; the items
            // call below then adds nothing.
            if (state.savedPrinters.isEmpty()) {
                item { AccountDialogComposables.NoPrintersText(Unit) }
            }
            // The connected flag compares each saved printer's id with connectedPrinterId, so at
            // most the rows sharing that id show as connected.
            items(state.savedPrinters) { saved ->
                Card(Modifier.fillMaxWidth()) {
                    // The row content is built and then invoked right away inside the Card.
                    PrinterRowContent(
                        printer = saved,
                        connected = saved.printer.id == state.connectedPrinterId,
                        onDisconnect = viewModel::disconnect,
                        onMakeDefault = { viewModel.setDefaultPrinter(saved) },
                        onRemove = { viewModel.removePrinter(saved) },
                        onPrint = { viewModel.connect(saved) },
                    )()
                }
            }
            item { AccountComponents.TitleText("Settings") }
            item {
                AccountComponents.FilledContainer {
                    // Every entry except Personal information falls back to an empty lambda when
                    // the caller passes nothing, so it does nothing when tapped.
                    SettingsRow(Icons.Filled.Person, "Personal information", "Name, phone and photo", onPersonalInfoClick)
                    SettingsRow(Icons.Filled.Notifications, "Notifications", null, onNotificationsClick)
                    SettingsRow(Icons.Filled.Security, "Privacy", "Your data on this phone", onPrivacyClick)
                    SettingsRow(Icons.Filled.HeadsetMic, "Help & support", null, onSupportClick)
                    SettingsRow(Icons.Filled.Info, "About", null, onAboutClick)
                }
            }
            item {
                // Disabled while state.busy, so no second log-out can start during work in
                // progress. A tap only sets confirmLogOut.
                OutlinedButton(
                    onClick = { confirmLogOut = true },
                    enabled = !state.busy,
                    modifier = Modifier.fillMaxWidth(),
                ) { AccountDialogComposables.LogOutButton(this) }
            }
        }
    }
    // The dialog sits outside the Scaffold and shows on top of it. Dismissing, cancelling and
    // confirming each clear the flag; confirm clears it before signOut, so the dialog is gone
    // whatever signOut does next.
    if (confirmLogOut) {
        AlertDialog(
            onDismissRequest = { confirmLogOut = false },
            title = { AccountScreens.LogOutTitle() },
            text = { AccountScreens.LogOutMessage() },
            confirmButton = {
                TextButton(onClick = { confirmLogOut = false; viewModel.signOut() }) { AccountDialogComposables.LogOutButton(this) }
            },
            dismissButton = {
                TextButton(onClick = { confirmLogOut = false }) { AccountDialogComposables.CancelButton(this) }
            },
        )
    }
}

/** Avatar (tap to change the photo), name, email and member-since date. */
@Composable
private fun ProfileHeader(profile: UserProfile, onChangePhoto: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        Box(Modifier.size(72.dp).clickable(onClick = onChangePhoto), contentAlignment = Alignment.BottomEnd) {
            // Remembered per photoPath, so the file is decoded again only when the path changes. A
            // null path, or a file that BitmapFactory can't decode, gives null and the initials
            // circle below.
            val photo = remember(profile.photoPath) { profile.photoPath?.let { BitmapFactory.decodeFile(it) } }
            if (photo != null) {
                Image(
                    photo.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier.size(72.dp).clip(CircleShape),
                    contentScale = ContentScale.Crop,
                )
            } else {
                Box(
                    Modifier.size(72.dp).background(MaterialTheme.colorScheme.primaryContainer, CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    // The fallback avatar shows profile.shortName centred in a primary-container
                    // circle of the same 72 dp as the photo.
                    Text(profile.shortName, style = MaterialTheme.typography.headlineSmall, color = MaterialTheme.colorScheme.onPrimaryContainer)
                }
            }
            // The Box's BottomEnd alignment places this badge over the avatar's lower right
            // corner.
            Box(Modifier.background(MaterialTheme.colorScheme.primary, CircleShape)) { AccountScreens.ChangePhotoIcon() }
        }
        Column {
            Text(profile.name, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleLarge)
            Text(profile.email, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
            // A memberSince of zero or below hides the line, so an unset date never shows.
            if (profile.memberSince > 0L) {
                Text(
                    "Member since " + formatDate(profile.memberSince),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}

/**
 * Two rows of tiles. The first has three equal weights, so each count gets a third of the width.
 * The second weighs 1 to 2, so the favourite printer's name gets two thirds.
 */
@Composable
private fun StatsCard(stats: ProfileStats) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Row {
                StatTile(stats.totalPrints.toString(), "Total prints", Modifier.weight(1f))
                StatTile(stats.successfulPrints.toString(), "Successful", Modifier.weight(1f))
                StatTile(stats.failedPrints.toString(), "Failed", Modifier.weight(1f))
            }
            Row {
                StatTile(stats.pagesPrinted.toString(), "Pages printed", Modifier.weight(1f))
                // A missing favourite printer shows as a dash, so the tile never renders empty.
                StatTile(stats.favouritePrinter ?: "—", "Favourite printer", Modifier.weight(2f))
            }
        }
    }
}

/**
 * A value over its label, both centred in the width the caller's weight gives.
 */
@Composable
private fun StatTile(value: String, label: String, modifier: Modifier) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(value, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
        Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)
    }
}
