/*
 * Turns a payment result string into one snackbar message and refreshes the view model first when
 * the payment succeeded.
 */
package app.wallet

import androidx.compose.material3.SnackbarHostState

internal class PaymentResultMessageEffect(
    private val result: String?,
    private val viewModel: PointsViewModel,
    private val snackbarHostState: SnackbarHostState
) {
    /**
     * A null result shows nothing. Otherwise this suspends for as long as showSnackbar does.
     */
    suspend fun run() {
        if (result != null) {
            // refresh is called before the snackbar starts waiting.
            if (result == "success") {
                viewModel.refresh()
            }
            // Any string other than "success" or "cancelled" gets the generic incomplete-payment
            // message.
            snackbarHostState.showSnackbar(
                when (result) {
                    "success" -> "Payment successful. Your wallet balance has been updated."
                    "cancelled" -> "Payment cancelled. Nothing was charged."
                    else -> "Payment did not complete. Check your wallet balance before trying again."
                }
            )
        }
    }
}
