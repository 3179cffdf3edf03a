/*
 * Draws the referral screen from the view model's state flow and writes back to that flow
 * directly. The code field stores normalised input in vm.state, and the apply button sets applying
 * before launching applyCode in the view model's scope. A LaunchedEffect keyed on the message
 * hands the snackbar host, the collected State and the view model to ApplyCodeCoroutine. The list
 * shows the code card and four counters. Then it shows the referrer banner, the apply form or
 * neither, and finally the invitees or a placeholder row.
 */
package app.rewards

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Group
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import app.print2.referralRowContent
import app.print3.ReferralBanner
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Refer friends (route `referrals`): the user's code with copy and share, the referral counts and
 * invitees, and a field to apply a friend's code while the account may still use one.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReferralsScreen(onBack: () -> Unit, viewModel: ReferralsViewModel? = null) {
    // A caller-supplied view model is used as is; otherwise hiltViewModel provides one.
    val vm = viewModel ?: hiltViewModel<ReferralsViewModel>()
    // Collection follows the lifecycle, so updates pause while the screen is below STARTED. The
    // State object itself, not a snapshot, is handed to the effect below.
    val uiState = vm.uiStateLiveData.collectAsStateWithLifecycle()
    // Reading value here subscribes this composition, so every state change recomposes the screen.
    val state = uiState.value
    val context = LocalContext.current
    // remember keeps one snackbar host across recompositions. A fresh host each time would lose a
    // snackbar that is being shown.
    val snackbarHostState = remember { SnackbarHostState() }
    // The effect restarts, cancelling the running one, whenever message changes. The same message
    // twice in a row does not restart it.
    LaunchedEffect(state.message) { ApplyCodeCoroutine(uiState, snackbarHostState, vm).invoke(this) }
    val accent = MaterialTheme.colorScheme.primary
    // A blank code disables both Copy and Share. While loading, it also shows as "…".
    val code = state.summary.code

    // The Scaffold's padding is applied to the list so the content stays clear of the top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Refer & Earn", fontWeight = FontWeight.Bold) },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The first item is the code card: the code, a copy button, a share button and a note
            // on when credit arrives.
            item {
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(18.dp),
                    border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant),
                ) {
                    // Label, code row, share button and note stack vertically inside 16dp of
                    // padding.
                    Column(Modifier.padding(16.dp)) {
                        Text("Your referral code", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelMedium)
                        Row(Modifier.padding(top = 10.dp), verticalAlignment = Alignment.CenterVertically) {
                            // The code box takes all the width the copy button leaves, through
                            // weight(1f).
                            Surface(
                                Modifier.weight(1f),
                                shape = RoundedCornerShape(12.dp),
                                color = accent.copy(alpha = 0.06f),
                                border = BorderStroke(1.dp, accent.copy(alpha = 0.4f)),
                            ) {
                                // The ellipsis shows only while loading with no code yet. A code
                                // already loaded stays visible during a refresh, and a finished
                                // load with a blank code shows nothing.
                                Text(if (state.loading && code.isBlank()) "…" else code, Modifier.padding(12.dp), fontWeight = FontWeight.Bold)
                            }
                            // Copy and Share are off together while there is no code.
                            IconButton(
                                onClick = {
                                    context.getSystemService(ClipboardManager::class.java)
                                        ?.setPrimaryClip(ClipData.newPlainText("referral code", code))
                                },
                                enabled = code.isNotBlank(),
                            ) { Icon(Icons.Outlined.ContentCopy, contentDescription = "Copy code") }
                        }
                        // Sends state.inviteMessage rather than the bare code, wrapped in the
                        // system chooser and started from the composable's context.
                        Button(
                            onClick = {
                                val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, state.inviteMessage)
                                context.startActivity(Intent.createChooser(send, "Share your code"))
                            },
                            modifier = Modifier.fillMaxWidth().padding(top = 12.dp).height(50.dp),
                            enabled = code.isNotBlank(),
                            shape = RoundedCornerShape(14.dp),
                        ) { Text("Share") }
                        // A fixed note; nothing in it is read from state.
                        Text(
                            "Anyone who signs up with your link or code counts. Wallet credit arrives once their first print completes.",
                            modifier = Modifier.padding(top = 10.dp),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                }
            }
            // The four tiles have equal weight and split the row width evenly. Counts are shown
            // with toString and no formatting.
            item {
                Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    // For example, an invited count of 7 shows "7" above "Invited".
                    Stat("Invited", state.summary.invited.toString(), Modifier.weight(1f))
                    Stat("Rewarded", state.summary.rewarded.toString(), Modifier.weight(1f))
                    Stat("Pending", state.summary.pending.toString(), Modifier.weight(1f))
                    Stat("Points", state.summary.pointsEarned.toString(), Modifier.weight(1f))
                }
            }
            // hasUsedCode is checked first, so it hides the apply form even when canApplyCode is
            // also true. With neither flag set, no item is added here.
            if (state.summary.hasUsedCode) {
                item {
                    Surface(Modifier.fillMaxWidth(), shape = RoundedCornerShape(16.dp), color = accent.copy(alpha = 0.06f)) {
                        // The banner gets the accent, the referrer's name and whether the referral
                        // bonus was paid.
                        ReferralBanner(1, accent, state.summary.referredByName, state.summary.referralBonusPaid)
                    }
                }
            } else if (state.summary.canApplyCode) {
                // The form is one list item, so the title, field and button scroll together.
                item {
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        Text("Have a friend's code?", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
                        // Each keystroke is trimmed and upper-cased before it is stored, so typing
                        // " ab12" stores and shows "AB12".
                        OutlinedTextField(
                            value = state.enteredCode,
                            onValueChange = { text -> vm.state.update { it.copy(enteredCode = text.trim().uppercase()) } },
                            modifier = Modifier.fillMaxWidth(),
                            singleLine = true,
                            label = { Text("Your friend's code") },
                        )
                        // applying is set before the launch, so the button turns disabled on the
                        // next recomposition. The launched call reads vm.state.value after that
                        // update, so it sees applying as true.
                        OutlinedButton(
                            onClick = {
                                vm.state.update { it.copy(applying = true) }
                                vm.viewModelScope.launch { vm.applyCode(vm.state.value) }
                            },
                            enabled = state.enteredCode.isNotBlank() && !state.applying,
                            modifier = Modifier.fillMaxWidth(),
                        ) {
                            // While applying is true, a small spinner replaces the button label.
                            if (state.applying) CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
                            else Text("Apply code")
                        }
                    }
                }
            }
            // The header and rows appear only when there are invitees. Otherwise a single
            // placeholder row is shown.
            if (state.summary.invitees.isNotEmpty()) {
                item { Text("Your invites", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium) }
                // For each invitee, referralRowContent returns a composable, which is invoked
                // inside the card. No item keys are given, so rows are tracked by their position.
                items(state.summary.invitees) { referee ->
                    Surface(
                        Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(16.dp),
                        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant),
                    ) { referralRowContent(referee, accent)() }
                }
            } else {
                // The first commit's empty invite list (app/flow2/ComposeScreenLambda, the default piece).
                item {
                    // The same row serves both the loading and the empty case; only the first line
                    // of text changes.
                    Row(Modifier.padding(16.dp), Arrangement.spacedBy(12.dp), Alignment.CenterVertically) {
                        // A round accent badge with the group icon, tinted to contrast with the
                        // primary colour.
                        Surface(shape = CircleShape, color = accent) {
                            Icon(Icons.Filled.Group, null, Modifier.padding(10.dp), tint = MaterialTheme.colorScheme.onPrimary)
                        }
                        // The text column takes the width left after the badge.
                        Column(Modifier.weight(1f)) {
                            // Shows "Loading your referrals…" while state.loading is true, and "No
                            // referrals yet" once it is false.
                            Text(if (state.loading) "Loading your referrals…" else "No referrals yet", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodyLarge)
                            Text("Invite your friends and start earning points.", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                        }
                    }
                }
            }
        }
    }
}

/**
 * A counter tile: the value in bold above its label. The caller's modifier carries the weight that
 * sizes it in the row.
 */
@Composable
private fun Stat(label: String, value: String, modifier: Modifier) {
    // Tiles share the surfaceVariant fill so they read as one group.
    Surface(modifier, shape = RoundedCornerShape(14.dp), color = MaterialTheme.colorScheme.surfaceVariant) {
        Column(Modifier.padding(10.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(value, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
            Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)
        }
    }
}
