/*
 * Renders a permission setup screen that walks the user through the permission steps held in
 * SetupViewModel state, and calls onSetupComplete through the view model's finish method. Every
 * grant dialog goes through one RequestPermission launcher. The askingPermission state records
 * which permission the open dialog is for, and the launcher's callback reports the outcome to the
 * view model, which returns the next permission to request or null to end the chain. Requests
 * start automatically once after the steps load, from the bottom primary button, or from a single
 * checklist item. Permanently denied steps open the system app details screen instead, and the
 * steps are refreshed whenever the screen resumes, so changes made there show up.
 */
package com.zaltevik.print.setup

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Print
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Wifi
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.app.ActivityCompat
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import theme.IssueColors
import theme.StatusColors

@Composable
fun SetupScreen(
    onSetupComplete: () -> Unit,
    viewModel: SetupViewModel = hiltViewModel(),
) {
    // Collecting with the lifecycle stops updates while the screen is below STARTED, so the UI
    // only reacts to state while it is visible.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // Holds the permission whose system dialog is currently open. The launcher callback ignores
    // results while this is null, so it must be set before every launch call.
    var askingPermission by remember { mutableStateOf<ZaltevikPermission?>(null) }

    // Runs on every ON_RESUME, including the first one and the return from the app details
    // settings screen. This lets steps that were granted or revoked outside the app be re-read
    // without a manual refresh.
    LifecycleResumeEffect(Unit) {
        viewModel.refreshSteps()
        onPauseOrDispose { }
    }

    // Latest launch function, used by the result callback to chain the next request.
    var launchPermission by remember { mutableStateOf<((String) -> Unit)?>(null) }

    // A single launcher serves every request. The callback cannot name permissionLauncher itself,
    // because a Kotlin val is not in scope inside its own initializer. That is why chained
    // requests go through launchPermission.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        askingPermission?.let { permission ->
            val activity = context as? Activity
            // If the context is not an Activity, the rationale flag falls back to false. The flag
            // is read after the dialog closes and is passed to the view model together with the
            // grant result.
            val rationale = activity?.let {
                ActivityCompat.shouldShowRequestPermissionRationale(it, permission.manifestPermission)
            } ?: false
            // The view model returns the next permission in the sequence, or null when nothing is
            // left to ask. For example, a Camera result can yield Notifications, which is launched
            // straight away, so the user sees the dialogs back to back.
            val next = viewModel.onPermissionResult(permission, granted, rationale)
            if (next != null) {
                askingPermission = next
                // launchPermission is the remembered lambda assigned below. It is read at callback
                // time, so it always refers to the current launcher.
                launchPermission?.invoke(next.manifestPermission)
            } else {
                // Clearing the field ends the chain, so a stray later result for this launcher
                // reports nothing to the view model.
                askingPermission = null
            }
        }
    }
    // The assignment runs on every recomposition, but remember keyed on the launcher rebuilds the
    // lambda only when the launcher instance changes.
    launchPermission = remember(permissionLauncher) {
        { permission: String -> permissionLauncher.launch(permission) }
    }

    // Starts the sequential request once, as soon as steps are loaded.
    var autoStarted by remember { mutableStateOf(false) }

    // The effect is keyed on loading and steps, so it re-runs each time either changes until the
    // guard has been set.
    LaunchedEffect(state.loading, state.steps) {
        if (!state.loading && state.steps.isNotEmpty() && !autoStarted) {
            // autoStarted is only set when something is actually launched. If nothing is pending,
            // or a mandatory step is permanently denied, the effect stays armed and checks again
            // when the steps change. Once set, it never runs a second automatic request, even
            // after a later refresh.
            if (state.pending.isNotEmpty() && !state.hasPermanentlyDeniedMandatory) {
                autoStarted = true
                val next = viewModel.startSequentialRequest()
                if (next != null) {
                    askingPermission = next
                    permissionLauncher.launch(next.manifestPermission)
                }
            }
        }
    }

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.background,
    ) {
        // While loading, only a centred spinner is shown. The checklist and action bar appear once
        // loading is false.
        when {
            state.loading -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator()
                }
            }
            else -> {
                // The outer column pads for the system bars. The inner scrolling column takes
                // weight(1f), so the bottom action bar stays pinned below it and does not scroll
                // away.
                Column(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
                    Column(
                        modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(horizontal = 20.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Spacer(modifier = Modifier.height(20.dp))
                        HeaderIllustration()
                        Spacer(modifier = Modifier.height(16.dp))
                        Text(
                            text = "Get Inkpress Ready",
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.headlineMedium,
                        )
                        Spacer(modifier = Modifier.height(6.dp))
                        Text(
                            text = "Allow a few permissions to enable the full printing experience.",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                        Spacer(modifier = Modifier.height(20.dp))

                        // The progress bar is hidden when there are no steps. The checklist below
                        // then draws nothing.
                        if (state.steps.isNotEmpty()) {
                            SetupProgressBar(state.grantedCount, state.totalSteps)
                            Spacer(modifier = Modifier.height(18.dp))
                        }

                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(10.dp),
                        ) {
                            // Each item's Allow or Settings button is wired here rather than
                            // inside the item. That way the item only draws, and this screen
                            // decides between a new request and opening the app settings.
                            state.steps.forEach { step ->
                                PermissionChecklistItem(
                                    step = step,
                                    onAllowSingle = {
                                        if (step.permanentlyDenied) {
                                            // Android does not show the dialog again for a
                                            // permission the user told it not to ask about.
                                            // Instead the user is sent to the app details page,
                                            // and the resume effect above picks up the change on
                                            // return.
                                            context.startActivity(appSettingsIntent(context.packageName))
                                        } else {
                                            // The view model is prepared before askingPermission
                                            // is set and the dialog is launched. This way the
                                            // callback's onPermissionResult call finds this single
                                            // request already registered.
                                            viewModel.prepareSingleRequest(step.permission)
                                            askingPermission = step.permission
                                            permissionLauncher.launch(step.permission.manifestPermission)
                                        }
                                    }
                                )
                            }
                        }

                        Spacer(modifier = Modifier.height(16.dp))
                        PrivacyNoticeCard()
                        Spacer(modifier = Modifier.height(20.dp))
                    }

                    // The branches are checked in order. Once every mandatory step is granted the
                    // button finishes setup, even if optional steps are denied. Otherwise a
                    // permanently denied mandatory step sends the user to settings. In every other
                    // case a new sequence is started.
                    BottomActionBar(
                        state = state,
                        onPrimaryAction = {
                            when {
                                state.allMandatoryGranted -> viewModel.finish(onSetupComplete)
                                state.hasPermanentlyDeniedMandatory -> {
                                    context.startActivity(appSettingsIntent(context.packageName))
                                }
                                else -> {
                                    // A null here means the view model has nothing left to
                                    // request, so setup is finished instead of launching an empty
                                    // request.
                                    val next = viewModel.startSequentialRequest()
                                    if (next != null) {
                                        askingPermission = next
                                        permissionLauncher.launch(next.manifestPermission)
                                    } else {
                                        viewModel.finish(onSetupComplete)
                                    }
                                }
                            }
                        },
                        onSkipOptional = { viewModel.finish(onSetupComplete) },
                    )
                }
            }
        }
    }
}

/**
 * Builds the intent for the system app details screen, using a package: URI built from the given
 * package name. The screen is launched from a plain context with no result expected.
 */
private fun appSettingsIntent(packageName: String): Intent {
    return Intent(
        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.fromParts("package", packageName, null),
    )
}

@Composable
private fun SetupProgressBar(granted: Int, total: Int) {
    // Guards against a zero total, which would give NaN in float division. For example, 3 granted
    // of 4 steps gives 0.75, and 0 of 0 gives 0.
    val progress = if (total > 0) granted.toFloat() / total else 0f
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(6.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "Permissions checklist",
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.labelMedium,
            )
            // The label and the bar both switch to the success color only when granted equals
            // total. For example, 4 of 4 is shown in the success color and 3 of 4 in the primary
            // color.
            Text(
                text = "$granted of $total enabled",
                color = if (granted == total) StatusColors.current.success else MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.labelSmall,
            )
        }
        LinearProgressIndicator(
            progress = { progress },
            modifier = Modifier.fillMaxWidth().height(6.dp).clip(RoundedCornerShape(3.dp)),
            color = if (granted == total) StatusColors.current.success else MaterialTheme.colorScheme.primary,
            trackColor = MaterialTheme.colorScheme.surfaceVariant,
        )
    }
}

@Composable
private fun HeaderIllustration() {
    // The accent palette is read once, and its primary container and content colors are reused for
    // the fill, the faint border and the icon tint.
    val accent = IssueColors.current
    Surface(
        modifier = Modifier.size(76.dp),
        shape = RoundedCornerShape(26.dp),
        color = accent.primary.container,
        border = BorderStroke(1.dp, accent.primary.content.copy(alpha = 0.25f)),
    ) {
        Box(contentAlignment = Alignment.Center) {
            Icon(
                imageVector = Icons.Filled.Print,
                contentDescription = null,
                modifier = Modifier.size(38.dp),
                tint = accent.primary.content,
            )
        }
    }
}

@Composable
private fun PermissionChecklistItem(
    step: SetupStep,
    onAllowSingle: () -> Unit,
) {
    // All of this item's colors and its trailing control use the same order: granted, then
    // requesting, then permanently denied, then denied, then untouched. For example, a step
    // flagged both denied and permanently denied is styled as permanently denied everywhere,
    // because that branch comes first.
    val granted = step.granted
    val requesting = step.isRequesting
    val denied = step.denied
    val permanentlyDenied = step.permanentlyDenied
    // Only the border color is animated between states. The background and icon colors below
    // change at once.
    val borderColor by animateColorAsState(
        targetValue = when {
            granted -> StatusColors.current.success.copy(alpha = 0.4f)
            requesting -> MaterialTheme.colorScheme.primary
            permanentlyDenied -> MaterialTheme.colorScheme.error.copy(alpha = 0.5f)
            denied -> StatusColors.current.warning.copy(alpha = 0.6f)
            else -> MaterialTheme.colorScheme.outlineVariant
        },
        label = "itemBorder",
    )
    val background = when {
        granted -> MaterialTheme.colorScheme.surface
        requesting -> MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.12f)
        permanentlyDenied -> MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.15f)
        denied -> StatusColors.current.warningContainer.copy(alpha = 0.2f)
        else -> MaterialTheme.colorScheme.surface
    }
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(18.dp),
        color = background,
        border = BorderStroke(if (requesting) 1.5.dp else 1.dp, borderColor),
    ) {
        Column(modifier = Modifier.padding(14.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Surface(
                    modifier = Modifier.size(42.dp),
                    shape = RoundedCornerShape(14.dp),
                    color = when {
                        granted -> StatusColors.current.successContainer
                        requesting -> MaterialTheme.colorScheme.primaryContainer
                        permanentlyDenied -> MaterialTheme.colorScheme.errorContainer
                        denied -> StatusColors.current.warningContainer
                        else -> MaterialTheme.colorScheme.surfaceVariant
                    },
                ) {
                    Box(contentAlignment = Alignment.Center) {
                        Icon(
                            imageVector = iconFor(step.permission),
                            contentDescription = null,
                            modifier = Modifier.size(22.dp),
                            tint = when {
                                granted -> StatusColors.current.success
                                requesting -> MaterialTheme.colorScheme.primary
                                permanentlyDenied -> MaterialTheme.colorScheme.error
                                denied -> StatusColors.current.warning
                                else -> MaterialTheme.colorScheme.onSurfaceVariant
                            },
                        )
                    }
                }
                Spacer(modifier = Modifier.width(12.dp))
                Column(modifier = Modifier.weight(1f)) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = step.permission.title,
                            color = MaterialTheme.colorScheme.onSurface,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.titleMedium,
                        )
                        // Required/optional badge only while the step is untouched.
                        if (!granted && !requesting && !denied && !permanentlyDenied) {
                            Surface(
                                shape = RoundedCornerShape(6.dp),
                                color = if (step.permission.requiredForCoreFeature) {
                                    MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.6f)
                                } else {
                                    MaterialTheme.colorScheme.surfaceVariant
                                },
                            ) {
                                Text(
                                    text = if (step.permission.requiredForCoreFeature) "Required" else "Optional",
                                    modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                                    color = if (step.permission.requiredForCoreFeature) {
                                        MaterialTheme.colorScheme.primary
                                    } else {
                                        MaterialTheme.colorScheme.onSurfaceVariant
                                    },
                                    fontSize = 10.5.sp,
                                    fontWeight = FontWeight.Medium,
                                )
                            }
                        }
                    }
                    Text(
                        text = step.permission.description,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                Spacer(modifier = Modifier.width(8.dp))
                // The trailing control follows the same order as the colors. It is a check with
                // "Enabled", a small spinner, a Settings button, an Allow button, or an empty
                // circle for an untouched step.
                when {
                    granted -> {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Surface(
                                shape = CircleShape,
                                color = StatusColors.current.successContainer,
                            ) {
                                Icon(
                                    imageVector = Icons.Default.Check,
                                    contentDescription = null,
                                    modifier = Modifier.size(14.dp),
                                )
                            }
                            Text(
                                text = "Enabled",
                                color = StatusColors.current.success,
                                fontWeight = FontWeight.SemiBold,
                                style = MaterialTheme.typography.labelSmall,
                            )
                        }
                    }
                    requesting -> {
                        CircularProgressIndicator(
                            modifier = Modifier.size(20.dp),
                            color = MaterialTheme.colorScheme.primary,
                            strokeWidth = 2.5.dp,
                        )
                    }
                    permanentlyDenied -> {
                        // The Settings and Allow buttons both call onAllowSingle. The caller tells
                        // them apart by step.permanentlyDenied, so these labels must stay in line
                        // with that check.
                        FilledTonalButton(
                            onClick = onAllowSingle,
                            modifier = Modifier.height(34.dp),
                            shape = RoundedCornerShape(10.dp),
                            contentPadding = PaddingValues(10.dp, 4.dp, 10.dp, 4.dp),
                        ) {
                            Text("Settings")
                        }
                    }
                    denied -> {
                        FilledTonalButton(
                            onClick = onAllowSingle,
                            modifier = Modifier.height(34.dp),
                            shape = RoundedCornerShape(10.dp),
                            contentPadding = PaddingValues(10.dp, 4.dp, 10.dp, 4.dp),
                        ) {
                            Text("Allow")
                        }
                    }
                    else -> {
                        Surface(
                            modifier = Modifier.size(22.dp),
                            shape = CircleShape,
                            color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f),
                            border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant),
                        ) {}
                    }
                }
            }
            // The explanation fades in only after a denial. The start padding of 54 dp equals the
            // 42 dp icon box plus the 12 dp spacer, so the text lines up under the title column.
            AnimatedVisibility(
                visible = denied || permanentlyDenied,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                Column(modifier = Modifier.padding(start = 54.dp, top = 8.dp)) {
                    // A permanently denied step shows a fixed message pointing to the Settings
                    // button. A plain denial shows the permission's own rationale text in the
                    // warning color.
                    if (permanentlyDenied) {
                        Text(
                            text = "Permission is required to proceed. Please tap Settings above to enable it.",
                            color = MaterialTheme.colorScheme.error,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    } else if (denied) {
                        Text(
                            text = step.permission.rationale,
                            color = StatusColors.current.warning,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun PrivacyNoticeCard() {
    // This is a static card with no inputs or actions. It is placed between the checklist and the
    // bottom spacing.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14.dp),
        color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.45f),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.4f)),
    ) {
        Column(modifier = Modifier.padding(14.dp)) {
            Text(text = "Your privacy matters. Permissions are used only for printing features.")
        }
    }
}

@Composable
private fun BottomActionBar(
    state: SetupUiState,
    onPrimaryAction: () -> Unit,
    onSkipOptional: () -> Unit,
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        tonalElevation = 4.dp,
        shadowElevation = 8.dp,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 16.dp),
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(6.dp),
        ) {
            // While the view model is coordinating a request chain, the primary button is
            // disabled. This stops a second sequence from being launched while dialogs are still
            // in progress.
            val coordinating = state.isCoordinating
            val enabled = !coordinating
            Button(
                onClick = onPrimaryAction,
                modifier = Modifier.fillMaxWidth().height(52.dp),
                enabled = enabled,
                shape = RoundedCornerShape(16.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = when {
                        // The container color uses the same precedence as the button's action:
                        // success color when all mandatory steps are granted, error color when one
                        // is permanently denied, and the primary color otherwise.
                        state.allMandatoryGranted -> StatusColors.current.success
                        state.hasPermanentlyDeniedMandatory -> MaterialTheme.colorScheme.error
                        else -> MaterialTheme.colorScheme.primary
                    },
                ),
            ) {
                // The "coordinating" label comes first, so it replaces every other label while a
                // request chain runs. After that the labels follow the same order as the
                // onPrimaryAction branches in SetupScreen.
                when {
                    coordinating -> {
                        CircularProgressIndicator(
                            modifier = Modifier.size(20.dp),
                            color = MaterialTheme.colorScheme.onPrimary,
                            strokeWidth = 2.dp,
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text("Requesting permissions...", fontWeight = FontWeight.SemiBold)
                    }
                    state.allMandatoryGranted -> {
                        Text("Start Printing", fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                        Spacer(modifier = Modifier.width(8.dp))
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                            contentDescription = null,
                            modifier = Modifier.size(18.dp),
                        )
                    }
                    state.hasPermanentlyDeniedMandatory -> {
                        Icon(
                            imageVector = Icons.Filled.Settings,
                            contentDescription = null,
                            modifier = Modifier.size(18.dp),
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text("Open Settings", fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                    }
                    // After a denial that is still not permanent, the label stays the same but
                    // gains a refresh icon. Pressing the button then goes to the else branch and
                    // starts a new request sequence.
                    state.hasAnyDenied -> {
                        Icon(
                            imageVector = Icons.Filled.Refresh,
                            contentDescription = null,
                            modifier = Modifier.size(18.dp),
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text("Allow & Start Printing", fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                    }
                    else -> {
                        Text("Allow & Start Printing", fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                    }
                }
            }

            // Skipping is offered only when every mandatory step is granted and some optional step
            // is not. It calls finish directly without requesting anything.
            if (!state.allGranted && state.allMandatoryGranted) {
                TextButton(
                    onClick = onSkipOptional,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(text = "Skip optional")
                }
            }
        }
    }
}

/**
 * This when is an expression with no else, so a new ZaltevikPermission value will not compile until
 * it is given an icon here.
 */
private fun iconFor(permission: ZaltevikPermission): ImageVector = when (permission) {
    // Each permission maps to one fixed icon. The same icon is shown in every state, and only its
    // tint changes with the step's state.
    ZaltevikPermission.NearbyWifi -> Icons.Filled.Wifi
    ZaltevikPermission.LocationForWifi -> Icons.Filled.LocationOn
    ZaltevikPermission.Camera -> Icons.Filled.CameraAlt
    ZaltevikPermission.Notifications -> Icons.Filled.Notifications
}
