/*
 * Returns the share links from the API, as received.
 */
package app.printing

public class FetchRecentJobs(public val service: ShareRepository) {
        public suspend fun run(): Any = service.api.getShareLinks()
}
