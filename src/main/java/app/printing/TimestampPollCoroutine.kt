/*
 * Emits the current wall-clock time in milliseconds right away, then once every minute, until
 * cancelled.
 */
package app.printing

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

suspend fun timestampPollCoroutine(collector: FlowCollector<Long>) {
    while (true) {
        collector.emit(System.currentTimeMillis())
        delay(60_000L)
    }
}
