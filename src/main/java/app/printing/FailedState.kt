package app.printing

import app.auth.AuthOutcome

/**
 * Grant state that carries the AuthOutcome of a failed attempt.
 */
data class Failed(val result: AuthOutcome) : GrantState
