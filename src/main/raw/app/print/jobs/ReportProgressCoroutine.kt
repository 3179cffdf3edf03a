/*
 * Writes a job's progress count and detail text to its row, stamped with the current time.
 */
package app.print.jobs

public class ReportProgressCoroutine(private val service: PrintJobQueue, private val jobId: String, private val progress: Int, private val detail: String) {
    public suspend fun run() {
        service.dao.update(progress, detail, System.currentTimeMillis(), jobId)
    }
}
