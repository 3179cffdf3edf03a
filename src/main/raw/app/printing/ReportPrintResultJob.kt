/*
 * Sends one print job's outcome to the server under a request id. The job id, printer, document
 * name, status and page count are nested in a request body, and the API's result is returned as it
 * comes.
 */
package app.printing

import com.zaltevik.core.data.remote.dto.PrintResultOutcomeDto
import com.zaltevik.core.data.remote.dto.ReportPrintResultRequestDto

/** Reports a print result to the server. */
internal class ReportPrintResultJob(
    private val owner: PrinterRepository,
    private val requestId: String,
    private val jobId: String,
    private val printerName: String,
    private val documentName: String,
    private val status: String,
    private val pageCount: Int?,
) {

    /**
     * A null pageCount is passed on as null.
     */
    suspend operator fun invoke() =
        owner.api.reportPrintResult(
            requestId,
            ReportPrintResultRequestDto(
                PrintResultOutcomeDto(
                    jobId = jobId,
                    printerName = printerName,
                    documentName = documentName,
                    status = status,
                    pageCount = pageCount,
                ),
            ),
        )
}
