/*
 * Writes the current wall-clock time in milliseconds into the given Compose state once a second,
 * until its coroutine is cancelled.
 */
package app.print3

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PeriodicTickTask(private val tickReceiver: MutableLongState) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The first write comes after one second, not at once.
        delay(1000L)
        while (true) {
            tickReceiver.longValue = System.currentTimeMillis()
            delay(1000L)
        }
    }
}
