package app.logexport

import app.logdb.LogEntry

internal class ChannelDrainer(private val logger: DiagnosticsLogger) {
    suspend fun run() {
        val batch = mutableListOf<LogEntry>()
        while (true) {
            // Stops at the first empty poll, so entries arriving later stay queued.
            val entry = logger.channel.tryReceive().getOrNull() ?: break
            batch.add(entry)
        }
        logger.persistEntries(batch)
    }
}
