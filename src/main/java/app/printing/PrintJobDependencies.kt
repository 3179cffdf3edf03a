/*
 * Bundles the API service, retrying caller, logger and dispatcher that createPrintJob reads, and
 * runs that function on the held dispatcher.
 */
package app.printing

import app.logexport.Logger2
import app.network.ApiResponseHandler
import app.network.AppApiService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.error.ApiResult

/**
 * Print orders on the server (the DI's PrintOrderRepositoryImpl); bundles what createPrintJob uses.
 */
class PrintJobDependencies(val api: AppApiService, val caller: ApiResponseHandler, val logger: Logger2, val scope: CoroutineDispatcher) {
    /**
     * Runs on the dispatcher held in scope; jobId becomes createPrintJob's clientJobId and
     * documentId its serverDocumentId, and the other arguments keep their order.
     */
    suspend fun createServerOrder(
        jobId: String,
        documentId: String,
        printerId: String,
        copies: Int,
        pageRange: String,
        colorMode: String,
        sideMode: String,
        pageColorModes: String,
        paperSize: String,
        couponCode: String?,
    ): ApiResult<ServerPrintOrder> = withContext(scope) {
        createPrintJob(this@PrintJobDependencies, jobId, documentId, printerId, copies, pageRange, colorMode, sideMode, pageColorModes, paperSize, couponCode)
    }
}
