/*
 * Sends a print job DTO to the API under its own id.
 */
package app.printing

import com.zaltevik.core.data.remote.dto.DevicePrintJobDto

class SavePrintJobAction(private val repository: PrintHistoryRepository, private val job: DevicePrintJobDto) {
    suspend operator fun invoke() = repository.api.updatePrintJob(job.id, job)
}
