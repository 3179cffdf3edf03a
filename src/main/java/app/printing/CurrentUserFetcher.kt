/*
 * Fetches scratch cards through the mapper's api and returns that result unchanged.
 */
package app.printing

internal class CurrentUserFetcher(private val repository: ScratchCardMapper) {
    suspend operator fun invoke() = repository.api.getScratchCards()
}
