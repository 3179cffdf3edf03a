/*
 * Loads the points ledger through the retrying caller and pushes the current balance to the
 * repository's emitter. It then converts the transaction list into PointsEntry items. A failure is
 * returned as it is, and nothing is emitted for it.
 */
package app.printing

import app.error.ApiResult
import app.error.ApiSuccess
import app.error.Failure
import app.models.Balance
import app.models.PointsEntry
import app.models.PointsTransactionType
import java.time.Instant

suspend fun fetchPointsHistoryCoroutine(repository: TopUpRepository): ApiResult<List<PointsEntry>> {
    val result = repository.caller.callWithRetry("points history") {
        repository.api.getPoints()
    }
    return when (result) {
        is ApiSuccess -> {
            val resp = result.value
            repository.emitPoints(Balance(resp.balancePoints, resp.balancePaise))
            // Types are matched after uppercasing, so "debit" becomes SPENT, while a null or
            // unknown type falls to EARNED. Only the first 100 entries are kept, and a missing or
            // non-ISO-8601 createdAt becomes 0.
            val entries = resp.transactions.map { entry ->
                PointsEntry(
                    id = entry.id,
                    type = when (entry.type?.uppercase()) {
                        "SPEND", "DEBIT", "ORDER" -> PointsTransactionType.SPENT
                        "ADJUSTMENT" -> PointsTransactionType.ADJUSTMENT
                        "REFUND" -> PointsTransactionType.REFUND
                        "TOPUP", "CREDIT" -> PointsTransactionType.TOPUP
                        else -> PointsTransactionType.EARNED
                    },
                    points = entry.amountPoints,
                    description = entry.description,
                    createdAt = entry.createdAt?.let { runCatching { Instant.parse(it).toEpochMilli() }.getOrNull() } ?: 0L
                )
            }.take(100)
            ApiSuccess(entries)
        }
        is Failure -> result
    }
}
