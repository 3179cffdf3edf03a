/*
 * Immutable value for one waiting queue entry, with its position and whether the current user owns
 * it.
 */
package app.models

data class LiveQueueItem(val jobId: String, val orderCode: String?, val pages: Int, val position: Int, val queuedAt: String?, val isCurrentUser: Boolean)
