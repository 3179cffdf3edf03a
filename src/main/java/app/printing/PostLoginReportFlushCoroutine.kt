/*
 * Flushes pending print-history reports after login, logging any failure as a warning instead of
 * letting it propagate.
 */
package app.printing

import app.logexport.LogCategory

suspend fun postLoginReportFlushCoroutine(auth: AuthRepository) {
        // Best effort: a failed flush is only logged.
        runCatching {
            // Both getting the repository and the flush itself are inside runCatching.
            auth.printHistoryRepository.get().flushPending()
        }.onFailure { failure ->
            auth.logger.logWarn(
                LogCategory.AUTH,
                "post-login pending report flush failed",
                throwable = failure,
            )
        }
    }
