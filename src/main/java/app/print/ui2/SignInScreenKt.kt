/*
 * Builds a Compose sign-in screen that starts Google Sign-In through an activity-result launcher
 * and passes the returned ID token, email, display name and optional phone number to
 * AuthViewModel. The view model keeps a SignInUiState in a MutableStateFlow, and the screen
 * collects it with lifecycle awareness. The screen navigates once signedIn turns true and reacts
 * to changes in formError and infoMessage with a snackbar. handle marks the state as submitting
 * before it launches the repository login in viewModelScope, and both the success and failure
 * branches clear submitting. Top-level color constants style the card, the snackbar and the icon
 * row.
 */
package app.print.ui2

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Assessment
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import android.os.Build
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error.ApiSuccess
import app.error.Failure
import app.printing.AuthRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Each color is a packed ARGB long read directly by the composables here rather than through a
 * Material theme, so changing one value restyles every place that uses it.
 */
val ColorAccent: Color = Color(0xFF00897BL)
val ColorAccentDark: Color = Color(0xFF004D40L)
val ColorAccentLight: Color = Color(0xFFE0F2F1L)
val ColorOnSurface: Color = Color(0xFF0A1E24L)
val ColorTitleText: Color = Color(0xFF0F172AL)
val ColorSubtitleText: Color = Color(0xFF64748BL)
val ColorBackground: Color = Color(0xFFF4FAF8L)
val ColorSurfaceBorder: Color = Color(0xFFE2E8F0L)
val ColorSurfaceVariant: Color = Color(0xFFEEF2F6L)

@Composable
fun BackgroundDecoration() {
    // The circle is centred on the top-right corner with a radius of 60% of the width, so at most
    // its lower-left quarter falls inside the canvas; a 400 px wide canvas draws a 240 px radius
    // circle centred at (400, 0).
    Canvas(modifier = Modifier.fillMaxSize()) {
        drawCircle(
            color = ColorAccentLight,
            radius = size.width * 0.6f,
            center = Offset(size.width, 0f),
        )
    }
}

@Composable
fun IconTitleRow(icon: ImageVector, title: String, subtitle: String, modifier: Modifier) {
    // Centres a round icon badge above a title and subtitle; the caller's modifier decides width
    // and outer spacing, and only 4.dp of horizontal padding is added here.
    Column(
        modifier = modifier.padding(horizontal = 4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The clip comes before the background so the fill is painted inside the circle; with the
        // order swapped the badge would be drawn as a square.
        Box(
            modifier = Modifier
                .size(44.dp)
                .clip(CircleShape)
                .background(ColorAccentLight),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(22.dp),
                tint = ColorAccent,
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = title,
            color = ColorTitleText,
            fontSize = 12.5.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(2.dp))
        Text(
            text = subtitle,
            color = ColorSubtitleText,
            fontSize = 10.5.sp,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
fun DecorationCanvas(modifier: Modifier) {
    Canvas(modifier = modifier) {
        // With no center given, drawCircle uses the canvas centre; half the smaller side keeps the
        // circle inside the shorter dimension, so a 100 by 60 canvas gets a radius of 30.
        drawCircle(
            color = ColorAccent.copy(alpha = 0.12f),
            radius = size.minDimension / 2f,
        )
    }
}

@Composable
fun SignInScreen(onSignedIn: () -> Unit, viewModel: AuthViewModel = hiltViewModel()) {
    // The State object itself is passed to SaveStateCoroutine below, while uiState reads its
    // current value; collection pauses while the lifecycle is below STARTED.
    val uiStateHolder = viewModel.uiStateFlow.collectAsStateWithLifecycle()
    val uiState by uiStateHolder
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current
    // Held with remember, so the typed number survives recomposition but not a configuration
    // change; the result callback reads it when the Google result arrives, not when the button is
    // tapped.
    val phone = remember { mutableStateOf("") }
    // Remembering the options and the client keeps one client behind every intent the button
    // launches; email and an ID token are requested because the result callback needs both before
    // calling handle.
    val options = remember {
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
            .build()
    }

    val googleSignInClient = remember { GoogleSignIn.getClient(context, options) }

    // The launcher is registered during composition so it exists before any click; onResult runs
    // after the Google activity returns, whether it succeeded, failed or was cancelled.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result ->
            val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)

            try {
                // getResult throws ApiException when sign-in fails or is cancelled.
                val account = task.getResult(ApiException::class.java)
                // Both the token and the email must be present to call handle, while a null
                // serverAuthCode or displayName is passed through unchanged.
                val idToken = account?.idToken
                val email = account?.email
                if (idToken != null && email != null) {
                    // The phone number has already been trimmed by the field's onValueChange, and
                    // handle drops this call if a login is still submitting.
                    viewModel.handle(GoogleSignInResult(idToken, account.serverAuthCode, phone.value, email, account.displayName))
                } else if (account != null) {
                    viewModel.showError("Could not retrieve Google account credentials. Please try again.")
                }
            } catch (e: Exception) {
                // Any exception is logged first, and the user-facing message chosen below depends
                // on whether it is an ApiException.
                Log.e(
                    "GoogleSignIn",
                    "Google Sign-In exception occurred. Client ID: YOUR_CLIENT_ID.apps.googleusercontent.com",
                    e,
                )
                val errorMsg: String? = if (e is ApiException) {
                    // getStatusCodeString turns the numeric status into its constant name, which
                    // is used in the log line and in the fallback message.
                    val codeName = GoogleSignInStatusCodes.getStatusCodeString(e.statusCode)
                    Log.e(
                        "GoogleSignIn",
                        "ApiException code ${e.statusCode} ($codeName): ${e.message}",
                        e,
                    )
                    // Listed codes get fixed text; any other code N shows "Google sign-in error
                    // (Code N: name)", with name taken from getStatusCodeString.
                    when (e.statusCode) {
                        7 -> "Network error. Please check your internet connection and try again."
                        8 -> "Google Sign-in Error (Code 8: INTERNAL_ERROR). Please ensure the app's SHA-1 fingerprint is registered in Google Cloud Console and OAuth consent screen is published."
                        10 -> "Google OAuth Error (Code 10: DEVELOPER_ERROR). SHA-1 fingerprint or Package Name (com.example.app) mismatch in Google Cloud Console."
                        12500 -> "Sign-in failed (Code 12500). Please verify Google Cloud Console OAuth configuration."
                        // A cancelled sign-in shows no error and stays on login.
                        12501 -> null
                        else -> "Google sign-in error (Code ${e.statusCode}: $codeName)"
                    }
                } else {
                    // Any exception other than ApiException shows its own message, or the generic
                    // retry text when that message is null.
                    e.message ?: "Google sign-in failed. Please try again."
                }
                // A null message leaves the state untouched, so no snackbar appears and the screen
                // stays on login.
                if (errorMsg != null) {
                    viewModel.showError(errorMsg)
                }
            }
        }
    )

    // Keyed on signedIn, so the effect reruns only when that flag changes; the check skips the
    // call while the flag is false, including on the first composition.
    LaunchedEffect(uiState.signedIn) { if (uiState.signedIn) onSignedIn() }

    // Restarts whenever either message changes, cancelling a snackbar still showing. formError
    // wins when both are set; a shown error is cleared, so the same error shows again next time.
    LaunchedEffect(uiState.formError, uiState.infoMessage) {
        SaveStateCoroutine(uiStateHolder, snackbarHostState, viewModel).invokeSuspend()
    }

    // The custom snackbar replaces the default Material one with a rounded, bordered box that
    // shows only the message text.
    Scaffold(
        snackbarHost = {
            SnackbarHost(
                snackbarHostState,
                snackbar = { data ->
                    Box(
                        modifier = Modifier
                            .padding(20.dp)
                            .background(
                                color = ColorSurfaceBorder.copy(alpha = 0.95f),
                                shape = RoundedCornerShape(12.5.dp),
                            )
                            .border(
                                width = 1.dp,
                                color = ColorTitleText.copy(alpha = 0.04f),
                                shape = RoundedCornerShape(12.5.dp),
                            )
                            .padding(12.5.dp),
                    ) {
                        Text(
                            text = data.visuals.message,
                            color = ColorTitleText,
                            fontSize = 11.sp,
                        )
                    }
                },
            )
        },
        containerColor = ColorBackground,
    ) { padding ->
        Box(modifier = Modifier.fillMaxSize().padding(padding)) {
            // Pins the card to the top with a 50.dp offset; the inner column takes 93% of the
            // width, so the teal card leaves narrow margins on both sides.
            Column(
                modifier = Modifier.align(Alignment.TopCenter).padding(top = 50.dp).fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth(0.93f)
                        .background(
                            color = ColorAccent,
                            shape = RoundedCornerShape(35.dp),
                        )
                        .border(
                            width = 3.75.dp,
                            color = ColorTitleText.copy(alpha = 0.1f),
                            shape = RoundedCornerShape(35.dp),
                        )
                        .padding(horizontal = 11.25.dp, vertical = 22.5.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(7.5.dp),
                ) {
                    IconTitleRow(
                        icon = Icons.Default.Assessment,
                        title = "Print Platform Services (PPS)",
                        subtitle = "Printing • Pickup & Delivery • Printing Materials • E-Wallet • Workstation",
                        modifier = Modifier.fillMaxWidth().padding(bottom = 4.dp),
                    )
                    Column(
                        modifier = Modifier.padding(vertical = 4.dp),
                        verticalArrangement = Arrangement.spacedBy(7.5.dp),
                    ) {
                        // Every edit is trimmed before it is stored, so leading and trailing
                        // spaces never reach the view model; beyond the phone keyboard, nothing
                        // else limits which characters are accepted.
                        OutlinedTextField(
                            value = phone.value,
                            onValueChange = { it: String ->
                                val trimmedString = it.trim()
                                phone.value = trimmedString
                            },
                            modifier = Modifier.fillMaxWidth(),
                            placeholder = { Text("Phone number (optional)") },
                            leadingIcon = { Icon(Icons.Default.Phone, "Mobile Phone") },
                            keyboardOptions = KeyboardOptions.Default.copy(
                                imeAction = ImeAction.Done,
                                keyboardType = KeyboardType.Phone,
                            ),
                            singleLine = true,
                            maxLines = 1,
                        )
                        Button(
                            onClick = { launcher.launch(googleSignInClient.signInIntent) },
                            modifier = Modifier.fillMaxWidth(),
                            shape = RoundedCornerShape(20.dp),
                            border = BorderStroke(2.5.dp, ColorTitleText),
                            colors = ButtonDefaults.buttonColors(containerColor = ColorAccentDark),
                        ) {
                            Text("Continue with Google")
                        }
                    }
                }
            }
        }
    }
}

/** The login route's screen: Google sign-in, then on to the dashboard. */
@Composable
fun LoginScreen(onNavigateToSignup: () -> Unit, onNavigateToDashboard: () -> Unit) {
    // Delegates to SignInScreen, which gets its view model from hiltViewModel, and maps a
    // successful sign-in to dashboard navigation.
    SignInScreen(onSignedIn = onNavigateToDashboard)
}

/** The sign-in screen's view model (DI a6.c): trades the Google ID token for a session. */
class AuthViewModel(private val authRepository: AuthRepository) : ViewModel() {
    /**
     * Internal visibility lets code in this module write the state directly, while the screen
     * reads the read-only uiStateFlow.
     */
    internal val uiState = MutableStateFlow(SignInUiState())
    val uiStateFlow: StateFlow<SignInUiState> = uiState.asStateFlow()

    /** Shows a Google sign-in failure on the login screen. */
    fun showError(message: String) {
        // Clearing submitting here as well means a later handle call is not rejected after a
        // failed Google step.
        uiState.update { it.copy(submitting = false, formError = message) }
    }

    fun handle(result: GoogleSignInResult) {
        // A second tap while a login is in flight is ignored.
        if (uiState.value.submitting) return
        // Setting submitting before the coroutine starts makes any further call fail the check
        // above; clearing both messages lets the snackbar effect see a change when the next
        // message arrives.
        uiState.update { it.copy(submitting = true, formError = null, infoMessage = null) }
        viewModelScope.launch {
            // A missing display name or device model is sent as an empty string; a Failure puts
            // its error message into formError, which the snackbar effect then shows.
            when (val login = authRepository.loginWithGoogle(result.idToken, result.email, result.displayName ?: "", Build.MODEL ?: "")) {
                is ApiSuccess -> uiState.update { it.copy(submitting = false, signedIn = true) }
                is Failure -> uiState.update { it.copy(submitting = false, formError = login.error.message) }
            }
        }
    }
}
