/*
 * Returns the API's getMe response unchanged, typed only as Any.
 */
package app.printing

public class SyncPendingJobs(public val owner: AuthRepository) {
        public suspend fun run(): Any = owner.api.getMe()
}
