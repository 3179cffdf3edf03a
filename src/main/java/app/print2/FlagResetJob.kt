/*
 * Suspends for 1500 milliseconds, then sets the shared flag to true.
 */
package app.print2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class FlagResetJob(
    val flag: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        delay(1500L)
        flag.value = true
    }
}
