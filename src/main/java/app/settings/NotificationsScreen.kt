/*
 * Shows a screen of notification preferences backed by AccountViewModel. Each switch writes a copy
 * of the stored settings with one field changed through saveSettings, and the new value comes back
 * through uiState. Whether Android allows the app's notifications is held in one MutableState.
 * That state is read when the screen is built and again each time the screen enters composition.
 * The same state decides whether the switches are enabled and is passed to both
 * NotificationsComposable objects.
 */
package app.settings

import account.ui.AccountScreens
import account.ui.AccountViewModel
import account.ui.NotificationsComposable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationManagerCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

/**
 * The profile/notifications route: whether Android lets the app notify at all, and the three switches
 * (print completed, print failed, payments) that SaveNotificationSettings stores. The switches are disabled
 * while Android blocks the app's notifications.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotificationsScreen(
    onBackClick: () -> Unit,
    modifier: Modifier?,
    viewModel: AccountViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // Held without a key, so it survives recompositions; the synchronous first read gives the
    // first frame a real value before the LaunchedEffect below runs.
    val enabled = remember { mutableStateOf(NotificationManagerCompat.from(context).areNotificationsEnabled()) }
    // Read again on each entry, since the user may have changed it in the system settings meanwhile.
    LaunchedEffect(Unit) { enabled.value = NotificationManagerCompat.from(context).areNotificationsEnabled() }
    // Collection runs only while the lifecycle is at least STARTED, so the switches pick up saves
    // made elsewhere once the screen is visible again.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Every toggle copies this snapshot, so the fields not being changed are sent back with the
    // values shown in this composition.
    val settings = state.notifications
    // A null modifier falls back to the empty Modifier.
    Scaffold(
        modifier = modifier ?: Modifier,
        topBar = {
            TopAppBar(
                title = { Text("Notifications") },
                navigationIcon = { IconButton(onClick = onBackClick) { AccountScreens.BackIcon() } },
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            // Built once per context and invoked on each recomposition; the index, 0 here and 1
            // below, is the only argument that differs between the two objects.
            Card(Modifier.fillMaxWidth()) { remember(context) { NotificationsComposable(context, enabled, 0) }() }
            Card(Modifier.fillMaxWidth()) {
                // When enabled.value is false the Switch is disabled and ignores taps, so no save
                // is made while Android blocks notifications.
                ToggleRow("Print completed", "When your pages have printed", settings.printCompleted, enabled.value) {
                    viewModel.saveSettings(settings.copy(printCompleted = it))
                }
                HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.6f))
                ToggleRow("Print failed or cancelled", "When a print stops without finishing", settings.printFailed, enabled.value) {
                    viewModel.saveSettings(settings.copy(printFailed = it))
                }
                HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.6f))
                ToggleRow("Payments", "When money is added to or taken from your wallet", settings.payments, enabled.value) {
                    viewModel.saveSettings(settings.copy(payments = it))
                }
            }
            // Sits outside the cards, after the switches, and shares the same enabled state
            // holder.
            remember(context) { NotificationsComposable(context, enabled, 1) }()
        }
    }
}

@Composable
private fun ToggleRow(title: String, subtitle: String, checked: Boolean, enabled: Boolean, onChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(title, fontWeight = FontWeight.Medium, style = MaterialTheme.typography.bodyLarge)
            Text(subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
        // Controlled switch: it shows checked as given, and a tap only calls onChange, so the
        // thumb moves only once the saved settings return through uiState.
        Switch(checked = checked, onCheckedChange = onChange, enabled = enabled)
    }
}
