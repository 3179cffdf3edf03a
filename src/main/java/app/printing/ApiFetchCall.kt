/*
 * Exposes the owner api's getMyRatings call as an invokable suspend function.
 */
package app.printing

internal class ApiFetchCall(private val owner: PrintHistoryRepository) {
    suspend operator fun invoke() = owner.api.getMyRatings()
}
