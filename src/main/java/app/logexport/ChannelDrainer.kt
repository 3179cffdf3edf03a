package app.logexport

import app.logdb.LogEntry

internal class ChannelDrainer(private val logger: DiagnosticsLogger) {
    suspend fun run() {
        // The entries the batch loop holds while it waits for more go first.
        val batch = synchronized(logger.batch) { logger.batch.toMutableList().also { logger.batch.clear() } }
        while (true) {
            // Stops at the first empty poll, so entries arriving later stay queued.
            val entry = logger.channel.tryReceive().getOrNull() ?: break
            batch.add(entry)
        }
        logger.persistEntries(batch)
    }
}
