package app.discovery2

import app.print.PrintJob

class JobStatusQuery(
    private val engine: PrintEngine,
    private val jobId: String,
    private val job: PrintJob,
) : suspend () -> Any? {
    /**
     * Each call asks redeemGrant again, keyed by jobId and the target's printer id.
     */
    override suspend operator fun invoke(): Any? = engine.redeemService.redeemGrant(jobId, job.target.printerId)
}
