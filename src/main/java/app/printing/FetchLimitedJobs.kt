/*
 * Requests print jobs from the history repository's API, capped at 100.
 */
package app.printing

internal class FetchLimitedJobs(private val repository: PrintHistoryRepository) {
    suspend fun fetch() = repository.api.getPrintJobs(100)
}
