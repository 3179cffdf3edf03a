/*
 * Waits for a print job's turn, then redeems its grant token for one printer and turns the result
 * into a RedeemOutcome. A non-Ready turn ends the call with its own result. Every outcome is
 * logged under the serverJobId tag, with a stage field on each rejection.
 */
package app.printing

import app.logexport.LogCategory
import app.auth.RedeemOutcome
import com.zaltevik.core.data.remote.dto.RedeemGrantErrorDto
import com.zaltevik.core.data.remote.dto.RedeemGrantRequestDto

/**
 * Active redemption:
 *   1. await the job's turn and its grant token (or another terminal result)
 *   2. redeem the grant for the job with { token, printerId }
 *   3. 2xx { ok: true } → accepted
 *   4. any failure → rejection mapped to a message
 */
internal suspend fun redeemGrantCoroutine(
    waiter: PrintTurnWaiter,
    serverJobId: String,
    printerId: String
): RedeemOutcome {
    waiter.logger.logInfo(
        LogCategory.JOB, "[PrintAuth] redeem requested",
        mapOf("serverJobId" to serverJobId, "printerId" to printerId),
        tag = serverJobId
    )

    // Waits at most 180,000 ms, which is three minutes, for the turn to be Ready or Failed.
    val turn = waiter.awaitTurn(
        serverJobId,
        timeoutMs = 180_000L
    )
    when (turn) {
        is Ready -> Unit
        is Failed -> {
            // A Granted result is logged as "GRANTED", and a Failed result with no reason is
            // logged as "UNAVAILABLE".
            waiter.logger.logWarn(
                LogCategory.JOB, "[PrintAuth] redeem rejected",
                mapOf(
                    "serverJobId" to serverJobId,
                    "stage" to "queue-status",
                    "reason" to when (val r = turn.result) {
                        is RedeemOutcome.Granted -> "GRANTED"
                        is RedeemOutcome.Rejected -> r.reason
                        is RedeemOutcome.Failed -> r.reason ?: "UNAVAILABLE"
                    }
                ),
                tag = serverJobId
            )
            return turn.result
        }
    }

    val grantToken = turn.grantToken
    val callResult = runCatching {
        val response = waiter.api.get().redeemPrintGrant(
            id = serverJobId,
            redeemGrantRequestDto = RedeemGrantRequestDto(grantToken = grantToken, printerId = printerId)
        )
        response
    }
    // Any exception thrown by the call becomes Failed, with the exception message as its reason.
    val response = callResult.getOrElse { error ->
        waiter.logger.logError(
            LogCategory.JOB, "[PrintAuth] redeem rejected",
            mapOf("serverJobId" to serverJobId, "stage" to "network"),
            throwable = error,
            tag = serverJobId
        )
        return RedeemOutcome.Failed(
            message = "Couldn't reach Inkwell to authorise this print. Check your connection and try again.",
            reason = error.message
        )
    }

    if (response.isSuccessful && response.body()?.ok == true) {
        // The "PRINTING" fallback only feeds the log; the Granted outcome carries just the job id.
        val status = response.body()?.status ?: "PRINTING"
        waiter.logger.logInfo(
            LogCategory.JOB, "[PrintAuth] redeem accepted",
            mapOf("serverJobId" to serverJobId, "serverStatus" to status),
            tag = serverJobId
        )
        return RedeemOutcome.Granted(jobId = serverJobId)
    }

    // A failure to read the error body, or to decode it as RedeemGrantErrorDto, leaves parsed
    // null.
    val errorBody = runCatching { response.errorBody()?.string() }.getOrNull()
    val parsed = errorBody?.let {
        runCatching { waiter.json.decodeFromString(RedeemGrantErrorDto.serializer(), it) }.getOrNull()
    }
    // Example: a 409 response with a body that cannot be decoded gives reason "HTTP_409" and
    // retryable false, so the result is Rejected.
    val reason = parsed?.error ?: "HTTP_${response.code()}"
    val retryable = parsed?.retryable ?: false

    waiter.logger.logWarn(
        LogCategory.JOB, "[PrintAuth] redeem rejected",
        mapOf(
            "serverJobId" to serverJobId,
            "stage" to "redeem",
            "httpStatus" to response.code(),
            "reason" to reason,
            "retryable" to retryable
        ),
        tag = serverJobId
    )
    // Only a decoded error with retryable true becomes Failed; both branches take their message
    // from waiter.errorMessage(reason).
    return if (retryable) {
        RedeemOutcome.Failed(message = waiter.errorMessage(reason), reason = reason)
    } else {
        RedeemOutcome.Rejected(reason = reason, message = waiter.errorMessage(reason))
    }
}
