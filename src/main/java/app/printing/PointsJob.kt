package app.printing

/**
 * Fetches the points balance from the server.
 */
internal class PointsJob(private val owner: TopUpRepository) {

    /**
     * PointsBalanceJob wraps this call in a retry and maps the result.
     */
    suspend operator fun invoke() = owner.api.getPoints()
}
