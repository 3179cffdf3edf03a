/*
 * Syncs the user profile through the session's repository and logs any failure instead of
 * rethrowing it, so callers never see an exception.
 */
package app.printing

import app.logexport.AppLog
import app.logexport.LogCategory

class PostLoginProfilePrefetcher(private val authSession: AuthRepository) {
    suspend fun prefetch() {
        runCatching { authSession.userProfileRepository.get().syncProfile() }
            .onFailure { AppLog.error(authSession.logger, LogCategory.AUTH, "post-login profile prefetch failed", throwable = it) }
    }
}
