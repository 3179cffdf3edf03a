/*
 * Acts as the authorization gateway for a print. redeem moves onto the injected dispatcher and
 * hands this waiter, the server job id and the target printer id to redeemGrantCoroutine.
 * awaitTurn polls the job's queue status every two seconds. It returns Ready with a grant token
 * once the job is reserved, or Failed with a user-facing outcome on a thrown request, an HTTP
 * error, a finished server state or the deadline. errorMessage maps server error codes to text for
 * the user.
 */
package app.printing

import app.auth.AuthorizationGateway
import app.auth.RedeemOutcome
import app.logexport.LogCategory
import app.logexport.Logger2
import app.network.AppApiService
import app.print.PrintJob
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import java.util.Locale

/**
 * Polls the print queue until this print may start at the printer, the server reports it as
 * finished, or the wait runs out.
 */
class PrintTurnWaiter(
    internal val api: Provider<AppApiService>,
    internal val logger: Logger2,
    internal val json: Json,
    private val dispatcher: CoroutineDispatcher,
) : AuthorizationGateway {

    /**
     * Only job.target.printerId is taken from the PrintJob; the rest of the job is not passed on.
     */
    override suspend fun redeem(serverJobId: String, job: PrintJob): RedeemOutcome =
        withContext(dispatcher) { redeemGrantCoroutine(this@PrintTurnWaiter, serverJobId, job.target.printerId) }

    internal suspend fun awaitTurn(serverJobId: String, timeoutMs: Long): GrantState {
        // The deadline uses wall-clock time and is checked only after each poll. With timeoutMs
        // 5000, polls run at about 0, 2, 4 and 6 seconds, and the last one fails the wait. A zero
        // or negative timeout still makes one status check.
        val deadline = System.currentTimeMillis() + timeoutMs
        // The waiting line is logged only once per call.
        var loggedWaiting = false
        while (true) {
            // Any exception from the request ends the whole wait at once; it is not retried. The
            // exception message goes into the outcome's detail.
            val remote = runCatching { api.get().getJobQueueStatus(serverJobId) }
                .getOrElse { error ->
                    return Failed(
                        RedeemOutcome.Failed(
                            "Couldn't reach Papyr to take your turn. Check your connection and try again.",
                            error.message,
                        ),
                    )
                }
            // A 404 is a rejection and cannot recover. Any other non-success code is a plain
            // failure, with the HTTP code kept in the detail string.
            if (!remote.isSuccessful) {
                val code = remote.code()
                return Failed(
                    if (code == 404) {
                        RedeemOutcome.Rejected(
                            "JOB_NOT_FOUND",
                            "Inkwell couldn't find this print job. Please start the print again.",
                        )
                    } else {
                        RedeemOutcome.Failed(
                            "Couldn't check your place in the queue. Please try again.",
                            "queue-status HTTP $code",
                        )
                    },
                )
            }
            val body = remote.body()
            // The status is upper-cased with Locale.ROOT, so "reserved" still matches. A missing
            // body or status falls to the waiting branch. For a finished state, the rejection code
            // is "JOB_" plus that status, e.g. JOB_CANCELLED.
            when (val status = body?.status?.uppercase(Locale.ROOT)) {
                // Our turn — redeem now and start printing.
                "RESERVED" -> {
                    val grant = body?.grantToken
                    // A RESERVED status with a null or blank grant token does not return. The loop
                    // goes on to the deadline check and polls again.
                    if (!grant.isNullOrBlank()) return Ready(grant)
                }
                // The server has already finished with this print, so it can't take a turn any more.
                "COMPLETED", "CANCELLED", "FAILED" -> return Failed(
                    RedeemOutcome.Rejected(
                        "JOB_$status",
                        when (status) {
                            "CANCELLED" -> "This print was cancelled. Start it again when you're ready."
                            "COMPLETED" -> "This print has already been done and can't be started again."
                            else -> "This print didn't go through, so it can't be started again. Please start a new one — nothing extra has been charged."
                        },
                    ),
                )
                // Still queued / another job ahead — keep waiting at the printer.
                else -> if (!loggedWaiting) {
                    // The raw server status is logged, not the upper-cased one. "unknown" and 0
                    // stand in when the body or its fields are missing.
                    logger.logDebug(
                        LogCategory.JOB,
                        "[PrintAuth] waiting for the printer",
                        mapOf(
                            "serverJobId" to serverJobId,
                            "serverStatus" to (body?.status ?: "unknown"),
                            "jobsAhead" to (body?.jobsAhead ?: 0),
                        ),
                        serverJobId,
                    )
                    loggedWaiting = true
                }
            }
            // A poll that arrives just at the deadline is still acted on first, because this check
            // comes after the status has been handled.
            if (System.currentTimeMillis() >= deadline) {
                return Failed(
                    RedeemOutcome.Failed(
                        "The printer is still busy with another job. Your print is paid for and keeps its place — try again in a moment.",
                        "waited ${timeoutMs}ms for a turn",
                    ),
                )
            }
            // delay suspends and can be cancelled, so cancelling the caller's coroutine stops
            // polling here.
            delay(2_000L)
        }
    }

    /**
     * Matching is exact and case-sensitive. Any other code, such as a lowercase "expired", gets
     * the generic message. Several lease-related codes share one message.
     */
    internal fun errorMessage(code: String): String = when (code) {
        "EXPIRED", "NO_LEASE", "NOT_RESERVED", "LEASE_EXPIRED" ->
            "Your turn at this printer expired. Your print is paid for — try again."
        "ALREADY_REDEEMED" ->
            "This print has already been started. It won't be printed twice."
        "DEVICE_REVOKED", "DEVICE_ID_REQUIRED" ->
            "This device isn't allowed to print on this account. Please sign in again."
        "REVOKED" ->
            "This print's authorisation was cancelled. Please start it again."
        "PRINTER_NOT_FOUND" ->
            "Inkwell doesn't recognise this printer. Please scan its code again."
        "WRONG_PRINTER" ->
            "This print was authorised for a different printer. Scan this printer's code again."
        "WRONG_DEVICE" ->
            "This print was authorised for a different phone."
        "WRONG_USER" ->
            "This print belongs to another account."
        "JOB_NOT_FOUND" ->
            "Inkwell couldn't find this print job. Please start the print again."
        "CONFIG_CHANGED" ->
            "The print settings changed after payment. Please start the print again."
        else -> "Inkwell couldn't authorise this print. Please try again."
    }

    private companion object
}
