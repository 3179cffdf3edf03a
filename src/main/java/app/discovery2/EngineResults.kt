package app.discovery2

import app.print.PrintConnectPhase
import app.print.PrintFailure

/**
 * Progress of a running job, reported with its [app.print.JobStatus]; null fields are unchanged.
 */
data class PrintStatus(
    val connectPhase: PrintConnectPhase? = null,
    val format: String? = null,
    val bytesSent: Long? = null,
    val totalBytes: Long? = null,
    val ippJobId: Int? = null,
    val pagesPrinted: Int? = null,
    val stopTitle: String? = null,
    val stopDetail: String? = null,
)

/** How [PrintEngine.runPrintJob] ended. */
sealed interface PrintOutcome

/** The printer took the job: [pages] printed in [format]; [unconfirmed] when never confirmed done. */
data class Transmitted(val pages: Int, val format: String, val ippJobId: Int?, val unconfirmed: Boolean) : PrintOutcome

/** The job failed with [failure]. */
data class DiscoveryResult(val failure: PrintFailure) : PrintOutcome

/** The job was cancelled. */
object JobCancelled : PrintOutcome

/** Whether a job may go ahead after redeeming its server grant; a refusal is a [StopResult]. */
sealed interface RedeemResult {
    object Proceed : RedeemResult
    object Abandoned : RedeemResult
}
