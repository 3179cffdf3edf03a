/*
 * Writes a value into a MutableState, casting it and, for some kind numbers, filtering or
 * rejecting it first, with the kind fixed when the object is built.
 */
package app.print.ui2

import androidx.compose.runtime.MutableState
import app.models.PointsEntry
import app.print3.CropQuad
import androidx.camera.core.ZoomState

class StateUpdater(val kind: Int, val state: MutableState<Any?>) : (Any?) -> Unit {
        override fun invoke(v: Any?) {
            when (kind) {
                // Keeps only letters and digits, uppercases them and cuts to 12, so "ab-12 cd"
                // becomes "AB12CD".
                0 -> state.value = (v as String).filter { it.isLetterOrDigit() }.uppercase().take(12)
                1 -> state.value = v as Boolean
                2 -> {
                    val digits = v as String
                    // Input longer than 10 characters or containing a non-digit is dropped,
                    // keeping the previous value.
                    if (digits.length <= 10 && digits.all { it.isDigit() }) state.value = digits
                }
                3 -> state.value = v as String
                5 -> state.value = v as PointsEntry
                6 -> state.value = v as CropQuad
                7 -> {
                    val text = v as String
                    if (text.length <= 1000) state.value = text
                }
                8 -> state.value = (v as ZoomState).zoomRatio
                else -> state.value = v as String
            }
        }
    }
