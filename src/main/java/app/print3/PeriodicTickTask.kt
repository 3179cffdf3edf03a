package app.print3

import A0.u0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Calls h with wall-clock millis once a second, first after one second. It runs until cancelled.
 */
class PeriodicTickTask(private val tickReceiver: u0) {
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(1000L)
        while (true) {
            tickReceiver.h(System.currentTimeMillis())
            delay(1000L)
        }
    }
}
