package app.discovery2

import app.ipp.PrinterState
import app.ipp.PrinterStatusMapper
import app.print.JobStatus

class StatusUpdater(
    private val reporter: suspend (JobStatus, PrintStatus) -> Unit,
    private val delta: Int,
) {
    suspend operator fun invoke(status: app.ipp.JobStatus) {
        // Only PROCESSING_STOPPED reports STOPPED with error text; every other state reports
        // PRINTING.
        val stopped = status.state == PrinterState.PROCESSING_STOPPED
        val error = if (stopped) PrinterStatusMapper.toErrorInfo(status.stateReasons) else null
        reporter(
            if (stopped) JobStatus.STOPPED else JobStatus.PRINTING,
            PrintStatus(
                currentUnit = status.pagesCompleted?.toInt()?.plus(delta),
                errorTitle = error?.title,
                errorGuidance = error?.detail,
            ),
        )
    }
}
