/*
 * Runs its JobStatusQuery once per run call and returns the query's result.
 */
package app.discovery2

class JobStatusRunner(private val query: JobStatusQuery) {
    suspend fun run() = query()
}
