/*
 * Creates a server print order from an uploaded temporary document with one retried reorder call,
 * then reshapes the response into a ServerPrintOrder that carries the order code, job id, charge
 * and remaining balance. Failures pass through unchanged, and the outcome is logged with the
 * client job id as tag.
 */
package app.printing

import app.error.ApiResult
import app.error.ApiSuccess
import app.error.Failure
import app.logexport.LogCategory
import app.models.Balance
import com.zaltevik.core.data.remote.dto.ReorderRequest

suspend fun createPrintJob(deps: PrintJobDependencies, clientJobId: String, serverDocumentId: String, printerId: String, numCopies: Int, pageRange: String, colorMode: String, sideMode: String, pageColorModes: String, paperSize: String, couponCode: String?): ApiResult<ServerPrintOrder> {
    deps.logger.logInfo(LogCategory.JOB, "[PrintJob] creating server job", mapOf("clientJobId" to clientJobId, "serverDocumentId" to serverDocumentId, "printerId" to printerId, "copies" to numCopies, "pageRange" to pageRange), clientJobId)
    // serverDocumentId goes out as the request's tempKey, and clientJobId is included in every
    // attempt callWithRetry makes.
    return when (val apiResult = deps.caller.callWithRetry("create print order") {
        deps.api.reorderFromTemp(
            ReorderRequest(
                tempKey = serverDocumentId,
                colorMode = colorMode,
                sideMode = sideMode,
                copies = numCopies,
                pageRange = pageRange,
                pageColorModes = pageColorModes,
                paperSize = paperSize,
                printerId = printerId,
                couponCode = couponCode,
                clientJobId = clientJobId,
            ),
        )
    }) {
        is ApiSuccess -> {
            val reorderResponse = apiResult.value
            val printOrderDto = reorderResponse.order
            val id = printOrderDto.id
            // A null orderCode falls back to the order id, so the result always has a code; for
            // example, id "abc" with no code gives orderCode "abc".
            val orderCode = printOrderDto.orderCode ?: id
            val balance = Balance(reorderResponse.balancePoints, reorderResponse.balancePaise)
            val jobId = reorderResponse.printJobId
            val serverOrder = ServerPrintOrder(id, orderCode, jobId, printOrderDto.amountPaise, reorderResponse.deductedPoints, balance)
            // A null or blank printJobId still counts as success and is only logged as a warning,
            // so callers must handle a missing jobId.
            if (jobId != null && !jobId.isBlank()) {
                deps.logger.logInfo(LogCategory.JOB, "[PrintJob] server job created", mapOf("clientJobId" to clientJobId, "serverJobId" to jobId, "orderCode" to orderCode, "chargedPaise" to printOrderDto.amountPaise), clientJobId)
            } else {
                deps.logger.logWarn(LogCategory.JOB, "[PrintJob] server job created WITHOUT a printJobId", mapOf("clientJobId" to clientJobId, "orderId" to id, "printerId" to printerId), tag = clientJobId)
            }
            ApiSuccess(serverOrder)
        }
        is Failure -> apiResult as ApiResult<ServerPrintOrder>
    }
}

/** The server order created for a print: its code, the server print job and the balance left. */
data class ServerPrintOrder(
    val id: String,
    val orderCode: String,
    val jobId: String?,
    val amountPaise: Int,
    val deductedPoints: Int,
    val balance: Balance,
)
