/*
 * Maps an IPP job status to a reporter call. PROCESSING_STOPPED becomes STOPPED with a title and
 * detail taken from its state reasons, and any other state becomes PRINTING.
 */
package app.discovery2

import app.ipp.JobState
import app.ipp.toErrorInfo
import app.print.JobStatus

class StatusUpdater(
    private val reporter: suspend (JobStatus, PrintStatus) -> Unit,
    private val delta: Int,
) {
    /**
     * For example, pagesCompleted 3 with delta 2 reports 5 pages, while a null count stays null.
     */
    suspend operator fun invoke(status: app.ipp.JobStatus) {
        val stopped = status.state == JobState.PROCESSING_STOPPED
        val error = if (stopped) toErrorInfo(status.stateReasons) else null
        reporter(
            if (stopped) JobStatus.STOPPED else JobStatus.PRINTING,
            PrintStatus(
                pagesPrinted = status.pagesCompleted?.plus(delta),
                stopTitle = error?.title,
                stopDetail = error?.detail,
            ),
        )
    }
}
