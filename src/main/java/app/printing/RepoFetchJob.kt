/*
 * Fetches reward cards straight from the sync state's API, without retry.
 */
package app.printing

internal class RepoFetchJob(private val repository: PrintSyncState) {
    suspend fun fetch() = repository.api.getRewardCards()
}
