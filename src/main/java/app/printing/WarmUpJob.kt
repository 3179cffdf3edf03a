package app.printing

import app.error.Failure
import app.logexport.LogCategory

/**
 * Pings the server to warm it up, then refreshes the configuration. A failed ping clears the
 * refreshing flag.
 */
internal class WarmUpJob(private val owner: ConfigRepository) {

    /**
     * The config refresh always runs, whether or not the ping succeeded.
     */
    suspend operator fun invoke() {
        val pinged =
            owner.caller.callWithRetry("warm-up") { FlushJob(owner)() }
        // Only a failed ping clears the refreshing flag; a successful one leaves it as it was.
        if (pinged is Failure) {
            owner.refreshing.set(false)
            owner.logger.logWarn(LogCategory.NETWORK, "warm-up ping did not land; will retry later")
        }
        owner.refreshConfig()
    }
}
