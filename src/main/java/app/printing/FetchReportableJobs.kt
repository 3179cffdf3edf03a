/*
 * Loads the reportable print jobs and printers in one retried call and maps the response into the
 * app's ItemsPayload models. The call is made through the repository's caller with the label
 * "reportable jobs", which wraps the raw API request.
 */
package app.printing

import app.error.ApiResult
import app.error.ApiSuccess
import app.error.Failure
import app.models.ItemsPayload
import app.models.ReportableJob
import app.models.ReportablePrinter

class FetchReportableJobs(private val repository: PhotoUploader) {
    /**
     * Each list is mapped one-to-one and keeps the server's order, so three orders give three
     * ReportableJob entries. Empty lists produce an empty payload, not a failure. A missing
     * document leaves documentName null.
     */
    suspend fun fetch(): ApiResult<ItemsPayload> {
        // A failure is returned unchanged. isColor is true only for "COLOR" in any case.
        // printerName falls back to the location name. Job vendorName is null without a vendor,
        // while a printer carries its own shopName.
        return when (val result = repository.caller.callWithRetry("reportable jobs") { repository.api.getReportableJobs() }) {
            is ApiSuccess -> ApiSuccess(
                ItemsPayload(
                    jobs = result.value.orders.map { dto ->
                        ReportableJob(
                            id = dto.id,
                            code = dto.orderCode,
                            documentName = dto.document?.fileName,
                            pages = dto.pagesToPrint,
                            isColor = dto.colorMode.equals("COLOR", ignoreCase = true),
                            amountPaise = dto.costPaise,
                            status = dto.status,
                            printerName = dto.printer?.name ?: dto.printer?.locationName,
                            vendorName = dto.vendor?.shopName,
                            createdAt = dto.createdAt,
                        )
                    },
                    printers = result.value.printers.map { dto ->
                        ReportablePrinter(
                            id = dto.id,
                            name = dto.name,
                            shopName = dto.shopName,
                            locationName = dto.locationName,
                        )
                    },
                ),
            )
            is Failure -> result
        }
    }
}
