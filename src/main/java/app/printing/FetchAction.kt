/*
 * Suspendable action that asks the server for the user's points.
 */
package app.printing

class FetchAction(private val owner: TopUpRepository) : suspend () -> Any? {
    override suspend fun invoke(): Any? = owner.api.getPoints()
}
