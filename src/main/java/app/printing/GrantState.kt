package app.printing

/**
 * Where a print stands in the printer's queue after [PrintTurnWaiter.awaitTurn]: [Ready] with its
 * grant token, or [Failed] with the outcome to report.
 */
sealed interface GrantState
