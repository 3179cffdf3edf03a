package app.discovery

import kotlinx.coroutines.channels.Channel

/** Suspends until cancelled, e.g. by the browse timeout. */
suspend fun discoveryDelayCoroutine() {
    // Nothing ever sends on this new channel, so receive suspends until cancelled.
    Channel<Unit>().receive()
}
