/*
 * Shows the update prompt from UpdateViewModel's state and drives the download from its confirm
 * button. The status decides whether a dialog exists at all and whether it is forced. The download
 * state picks the progress bar, the error text and the button label. needsInstallPermission
 * switches the button to opening the system install-permission screen. Dismissal, where allowed,
 * goes through viewModel.dismissUpdate().
 */
package app.update3

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.updatestate.DownloadFailed
import app.updatestate.Downloading

/**
 * The update dialog: shown while a newer version is known. A forced update (or an installed version below the
 * minimum) can't be dismissed, by back, outside tap or button.
 */
@Composable
fun UpdateDialog(viewModel: UpdateViewModel = hiltViewModel()) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Statuses without a version (LatestVersion, UpdateFailed) return here, so no dialog is drawn.
    val info = state.status.versionInfo() ?: return
    // This comes from isForced(). It also switches the icon to a warning in the error colour.
    val forced = state.status.isForced()
    // While a download runs, the confirm button is disabled, so startDownload can't be called
    // twice from here.
    val downloading = state.download is Downloading
    val context = LocalContext.current
    AlertDialog(
        onDismissRequest = { if (!forced) viewModel.dismissUpdate() },
        properties = DialogProperties(dismissOnBackPress = !forced, dismissOnClickOutside = !forced),
        // The first commit's icon and title (app/flow2/ComposeScreenLambda, pieces 0 and 1).
        icon = {
            Icon(
                if (forced) Icons.Filled.Warning else Icons.Filled.Info,
                null,
                tint = if (forced) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary,
            )
        },
        title = { Text(if (forced) "This version is no longer supported" else "New version available", fontWeight = FontWeight.Bold) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // The size follows only when apkSize has text, e.g. "Version 2.4 · 18 MB";
                // otherwise the line is just "Version 2.4".
                Text("Version ${info.versionName}" + if (info.apkSize.isNotBlank()) " · ${info.apkSize}" else "")
                if (info.whatsNew.isNotEmpty()) {
                    Text(
                        "What's new in this update",
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.labelLarge,
                    )
                    info.whatsNew.forEach { Text("\u2022 $it", style = MaterialTheme.typography.bodySmall) }
                }
                // Only Downloading draws a bar and only DownloadFailed draws text. Idle and
                // Downloaded add nothing here.
                when (val download = state.download) {
                    is Downloading -> LinearProgressIndicator(progress = { download.progress }, modifier = Modifier.fillMaxWidth())
                    is DownloadFailed -> Text(download.message, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
                    else -> Unit
                }
                if (state.needsInstallPermission) {
                    Text("Allow Inkwell to install apps, then come back and tap Update now.", style = MaterialTheme.typography.bodySmall)
                }
            }
        },
        confirmButton = {
            TextButton(
                enabled = !downloading,
                onClick = {
                    if (state.needsInstallPermission && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // The flag is cleared by writing uiState directly before leaving the app.
                        // On return the button reads "Update now", and the next tap downloads.
                        // Below Android O this branch is skipped and the tap downloads straight
                        // away.
                        viewModel.uiState.value = state.copy(needsInstallPermission = false)
                        // The package: URI opens this app's own entry in the install-unknown-apps
                        // settings screen.
                        val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:${context.packageName}"))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // A failure to start the settings activity is swallowed, and the flag
                        // stays cleared.
                        runCatching { context.startActivity(intent) }
                    } else {
                        viewModel.startDownload()
                    }
                },
            ) {
                // Checks run in order: missing permission, an active download, then a failed download.
                val label = when {
                    // needsInstallPermission wins over a running or failed download, in the same
                    // order as the onClick branch.
                    state.needsInstallPermission -> "Open settings"
                    downloading -> "Downloading\u2026"
                    state.download is DownloadFailed -> "Try again"
                    else -> "Update now"
                }
                Text(label, fontWeight = FontWeight.SemiBold)
            }
        },
        dismissButton = if (forced) null else {
            { TextButton(onClick = { viewModel.dismissUpdate() }) { Text("Later") } }
        },
    )
}
