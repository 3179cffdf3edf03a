package app.ipp

/**
 * The printer accepted the job.
 *
 * @param jobId null when the printer accepted but omitted `job-id`.
 */
data class Accepted(val jobId: Int?, val viaRawPort: Boolean = false) : PrintResult
