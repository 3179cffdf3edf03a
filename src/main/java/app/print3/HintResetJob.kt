/*
 * Hides a visible hint after 1.8 seconds and does nothing if it is already hidden.
 */
package app.print3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal class HintResetJob(private val hintVisible: MutableState<Boolean>) {
    suspend fun run() {
        if (hintVisible.value) {
            delay(1800L)
            hintVisible.value = false
        }
    }
}
