/*
 * Snapshot of a job's place in a queue: status, nullable position, jobs ahead, activity flag,
 * grant token, printer and timestamps.
 */
package app.models

data class JobQueueStatus(
    val jobId: String,
    val status: String,
    val position: Int?,
    val jobsAhead: Int,
    val active: Boolean,
    val grantToken: String?,
    val printer: Printer?,
    val queuedAt: String?,
    val startedAt: String?,
)
