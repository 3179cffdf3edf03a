/*
 * A RedeemResult wrapping one PrintFailure, which toString shows as Stop(failure=…).
 */
package app.discovery2

import app.print.PrintFailure

data class StopResult(val failure: PrintFailure) : RedeemResult {
    override fun toString() = "Stop(failure=$failure)"
}
