package app.print.ui2

/** What the Google sign-in activity returned, with the optional phone number typed on the screen. */
data class GoogleSignInResult(
    val idToken: String,
    val serverAuthCode: String?,
    val phone: String,
    val email: String = "",
    val displayName: String? = null,
)

data class SignInUiState(
    val submitting: Boolean = false,
    val signedIn: Boolean = false,
    val formError: String? = null,
    val infoMessage: String? = null,
)
