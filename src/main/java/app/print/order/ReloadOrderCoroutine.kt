/*
 * Delegates to pollPaymentStatus with the given balance and reportFailure turned off.
 */
package app.print.order

internal suspend fun PaymentConfirmViewModel.reloadOrder(balanceKey: Int) {
    pollPaymentStatus(balanceKey, reportFailure = false)
}
