package app.printing

/** Pings the server's health endpoint. The remote call for the warm-up. */
internal class FlushJob(private val owner: ConfigRepository) {
    /**
     * WarmUpJob builds a fresh instance for every retry attempt.
     */
    suspend operator fun invoke() = owner.api.checkHealth()
}
