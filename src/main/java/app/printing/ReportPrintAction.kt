/*
 * Invoking the action passes the device id and job to the owning repository's api.updatePrintJob
 * and returns that call's result as it comes.
 */
package app.printing

import app.error.ApiResult
import com.zaltevik.core.data.remote.dto.DevicePrintJobDto

class ReportPrintAction(
    private val owner: PrintHistoryRepository,
    private val deviceId: String,
    private val job: DevicePrintJobDto
) {
    suspend operator fun invoke() =
        owner.api.updatePrintJob(deviceId, job)
}
