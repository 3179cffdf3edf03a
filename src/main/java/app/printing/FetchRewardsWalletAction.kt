/*
 * Performs a single rewards-wallet request on the repository's API client.
 */
package app.printing

class FetchRewardsWalletAction(private val repository: PrintSyncState) {
    suspend operator fun invoke() = repository.api.getRewardsWallet()
}
