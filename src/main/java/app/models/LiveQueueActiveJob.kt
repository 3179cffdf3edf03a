/*
 * Immutable value for one active queue job: ids, page count, status and ownership flag.
 */
package app.models

data class LiveQueueActiveJob(val jobId: String, val orderCode: String?, val pages: Int, val status: String, val startedAt: String?, val isCurrentUser: Boolean)
