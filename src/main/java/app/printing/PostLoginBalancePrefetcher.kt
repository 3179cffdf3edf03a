/*
 * Refreshes the points balance through the session's repository and logs any failure instead of
 * rethrowing it, so callers never see an exception.
 */
package app.printing

import app.logexport.AppLog
import app.logexport.LogCategory

class PostLoginBalancePrefetcher(private val authSession: AuthRepository) {
    suspend fun prefetch() {
        runCatching { authSession.pointsRepository.get().refresh() }
            .onFailure { AppLog.error(authSession.logger, LogCategory.AUTH, "post-login balance prefetch failed", throwable = it) }
    }
}
