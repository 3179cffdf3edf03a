/*
 * Coroutine body launched by AccountViewModel.saveSettings that writes the three notification
 * switches into a private shared-preferences file, reached through the context of the profile
 * repository's preference store. The scope argument is not used, and apply returns before the
 * write reaches disk.
 */
package account.ui

import app.models.NotificationPreferences
import app.printing.ProfileRepository
import kotlinx.coroutines.CoroutineScope

class SaveNotificationSettings(
    private val viewModel: AccountViewModel,
    private val settings: NotificationPreferences
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val preferenceStore = (viewModel.repository as ProfileRepository).preferenceStore
        val context = preferenceStore.context
        val prefs = context.applicationContext.getSharedPreferences("zaltevik_notification_settings", android.content.Context.MODE_PRIVATE)
        prefs.edit().putBoolean("print_completed", settings.printCompleted).putBoolean("print_failed", settings.printFailed).putBoolean("payments", settings.payments).apply()
    }
}
