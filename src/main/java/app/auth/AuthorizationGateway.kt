package app.auth

import app.print.PrintJob

/**
 * Redeems the server's grant for a registered print before anything is sent to the printer
 * (the DI's gateway.PrintAuthorizationGateway).
 */
interface AuthorizationGateway {
    suspend fun redeem(serverJobId: String, job: PrintJob): RedeemOutcome
}

/** What the server said to a redeem. */
sealed interface RedeemOutcome {
    /** The print may start. */
    data class Granted(val jobId: String) : RedeemOutcome

    /** The server refused the print for good. */
    data class Rejected(val reason: String, val message: String) : RedeemOutcome

    /** The redeem didn't complete; trying again may work. */
    data class Failed(val message: String, val reason: String?) : RedeemOutcome
}
