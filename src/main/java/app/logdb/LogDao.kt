package app.logdb

import kotlinx.coroutines.flow.Flow

/**
 * Room DAO of the diagnostics log_entries table.
 */
interface LogDao {
    suspend fun insertAll(entries: List<LogEntry>)

    /** Strictly older: entries stamped exactly at [cutoff] stay. */
    suspend fun deleteOlderThan(cutoff: Long)

    /** Keeps the newest 20,000 entries. */
    suspend fun trimExcess()

    suspend fun deleteAll()

    /**
     * Newest first: entries at or above [priority] in [categories], of [jobId] when given, whose
     * message, metadata or stack trace contains [queryText] when it is not empty.
     */
    suspend fun query(priority: Int, categories: List<String>, jobId: String?, queryText: String, limit: Int = 20_000): List<LogEntry>

    /** The same selection as [query], emitted again whenever log_entries changes. */
    fun observe(priority: Int, categories: List<String>, jobId: String?, queryText: String, limit: Int = 20_000): Flow<List<LogEntry>>
}
