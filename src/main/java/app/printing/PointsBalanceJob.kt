/*
 * Fetches the points balance through the repository's retrying caller and turns a success into a
 * Balance snapshot. The snapshot is emitted to the repository before it is returned, and a failure
 * is passed back unchanged.
 */
package app.printing

import app.error.ApiResult
import app.error.ApiSuccess
import app.error.Failure
import app.models.Balance

/**
 * Fetches the points balance and publishes it through the repository.
 */
internal class PointsBalanceJob(private val owner: TopUpRepository) {

    suspend operator fun invoke(): ApiResult<Balance?> =
        when (
            val result = owner.caller.callWithRetry("points balance") { PointsJob(owner)() }
        ) {
            is ApiSuccess -> {
                val snapshot = Balance(
                    points = result.value.balancePoints,
                    paise = result.value.balancePaise,
                )
                // Observers of the repository see the snapshot before this call returns it.
                owner.emitPoints(snapshot)
                ApiSuccess(snapshot)
            }
            is Failure -> result
        }
}
