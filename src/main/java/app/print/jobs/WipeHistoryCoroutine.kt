package app.print.jobs

import app.logexport.LogCategory

public class WipeHistoryCoroutine(private val service: PrintJobQueue) {
    public suspend fun run() {
        // Stop the worker and clear the published state before deleting the rows.
        service.activeJob?.cancel()
        service.activeJob = null
        service.currentJobState.value = null
        service.dao.clearAll()
        // Drop the foreground state: the worker is stopped (activeJob cancelled).
        service.callback?.stopForegroundWork()
        service.logger.logInfo(category = LogCategory.JOB, message = "print queue and job history wiped")
    }
}
