package app.discovery2

import app.print.PrintJob

class JobStatusQuery(
    private val engine: PrintEngine,
    private val jobId: String,
    private val job: PrintJob,
) : suspend () -> Any? {
    /**
     * Each call redeems the grant again for jobId.
     */
    override suspend operator fun invoke(): Any? = engine.authorizationGateway.redeem(jobId, job)
}
