/*
 * Success PrintResult pairing a ReorderResult with the new job's id.
 */
package app.print2

import app.models.ReorderResult

data class SuccessResult(val result: ReorderResult, val newJobId: String) : PrintResult
