/*
 * Shows an editable profile form driven entirely by `viewModel.uiStateFlow`. Name and phone edits
 * go back to the view model, and the `nameError` and `phoneError` values it returns mark the
 * fields and block saving. Saving hands the whole current state to `savePersonalInfo`, and when
 * `state.saved` becomes true the screen calls `onBackClick`. Photo changes bypass this view model:
 * the picked image goes to a separate `AccountViewModel`.
 */
package settings

import account.ui.AccountDialogComposables
import account.ui.AccountScreens
import account.ui.AccountViewModel
import account.ui.PersonalInformationViewModel
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.printer.ui.AccountComponents

/**
 * The profile/personal route: edit name and phone (checked as typed), see email, user id and registration date,
 * and change the profile photo. A successful save goes back.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PersonalInfoScreen(
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: PersonalInformationViewModel = hiltViewModel(),
    accountViewModel: AccountViewModel = hiltViewModel(),
) {
    val state by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    // The effect restarts only when `saved` changes, so the back call runs once per switch to
    // true; if `saved` is already true on first composition, the screen leaves at once.
    LaunchedEffect(state.saved) { if (state.saved) onBackClick() }
    // A cancelled picker yields a null uri, which is ignored; otherwise the uri is passed on as a
    // string to the account view model's upload.
    val photoPicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) accountViewModel.uploadPhoto(uri.toString())
    }
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = { Text("Personal information") },
                navigationIcon = { IconButton(onClick = onBackClick) { AccountScreens.SecondaryBackIcon() } },
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            // `supportingText` gets a composable only when an error is present; otherwise it is
            // null and no supporting line is reserved.
            OutlinedTextField(
                value = state.name,
                onValueChange = viewModel::onNameChange,
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Name") },
                isError = state.nameError != null,
                supportingText = state.nameError?.let { { Text(it) } },
                singleLine = true,
            )
            // The phone keyboard type only picks the keyboard offered; it does not stop other
            // characters from being typed or pasted.
            OutlinedTextField(
                value = state.phone,
                onValueChange = viewModel::onPhoneChange,
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Phone") },
                isError = state.phoneError != null,
                supportingText = state.phoneError?.let { { Text(it) } },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                singleLine = true,
            )
            AccountComponents.TitleText("Account")
            // Email, user id and registration date are read-only here and are not part of what
            // `savePersonalInfo` receives as edits.
            InfoLine("Email", state.email)
            InfoLine("User ID", state.userId)
            InfoLine("Registered", state.registered)
            OutlinedButton(onClick = { photoPicker.launch("image/*") }, modifier = Modifier.fillMaxWidth()) {
                Text("Change photo")
            }
            state.error?.let { Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall) }
            // Saving needs unsaved changes, no save in flight and no field error. For example, a
            // dirty form with a phone error stays disabled.
            Button(
                onClick = { viewModel.savePersonalInfo(state) },
                enabled = state.dirty && !state.saving && state.nameError == null && state.phoneError == null,
                modifier = Modifier.fillMaxWidth(),
            ) {
                // While saving, a spinner replaces the label, and the button is disabled at the
                // same time, so repeated taps cannot start a second save.
                if (state.saving) CircularProgressIndicator(strokeWidth = 2.dp) else AccountDialogComposables.SaveButton(this)
            }
        }
    }
}

/**
 * Stacks a muted label above its value for the read-only account details.
 */
@Composable
private fun InfoLine(label: String, value: String) {
    Column {
        Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelMedium)
        Text(value, style = MaterialTheme.typography.bodyLarge)
    }
}
