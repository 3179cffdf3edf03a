package app.printing

/** Fetches the app configuration from the server. */
internal class BalanceJob(private val owner: ConfigRepository) {
    /**
     * Makes a single remote call with no retry; callers add any retry.
     */
    suspend operator fun invoke() = owner.api.getAppConfig()
}
