package app.printing

import app.auth.RedeemOutcome

/**
 * Grant state that carries the RedeemOutcome of a failed attempt.
 */
data class Failed(val result: RedeemOutcome) : GrantState
