package app.print.ui3

import android.content.SharedPreferences
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

internal suspend fun WelcomeDialogEffect(viewModel: PrintViewModel) {
    // Suspends until a session exists and uses only the first one.
    val authSession = viewModel.authRepository.session.filterNotNull().first()
    val user = authSession.user

    val prefs: SharedPreferences = viewModel.prefs
    val welcomeKey = "welcome_dialog_shown_${user.id}"
    if (prefs.getBoolean(welcomeKey, false)) return // already shown for this user
    
    // Check if account is new (created within the last 30 mins)
    val window = 30 * 60 * 1000L // 30 mins
    // createdAt = 0 is not treated as a new user
    val isNewUser = user.createdAt > 0L && (System.currentTimeMillis() - user.createdAt) in 0..window
    
    // The window is 1,800,000 ms. A createdAt in the future gives a negative difference, which
    // falls outside 0..window.
    if (!isNewUser) return

    val name = user.name
    // The flag is saved only when a name exists, so a new user without a name is checked again on
    // later calls.
    if (!name.isNullOrBlank()) {
        prefs.edit().putBoolean(welcomeKey, true).apply()
        viewModel.lastScanResult.value = name
    }
}
