/*
 * Exposes a suspending call that forwards to recoverUpiPayment on a PrintViewModel2.
 */
package app.print3

internal suspend fun RefreshContinuation(vm2: PrintViewModel2) {
    vm2.recoverUpiPayment()
}
