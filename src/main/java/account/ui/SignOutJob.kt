/*
 * Logs the sign-out under the auth category, clears the auth caches, then raises the busy value.
 */
package account.ui

import app.logexport.AppLog
import app.logexport.LogCategory

internal suspend fun AccountViewModel.signOutJob() {
        AppLog.info(authRepository.logger, LogCategory.AUTH, "signing out")
        authRepository.clearCaches()
        busy.value = true
    }
