/*
 * Implements LogDao on a RoomDatabase. Every call runs through performSuspending, except observe,
 * which uses createFlow to run its query again whenever log_entries changes. For
 * performSuspending, the two flags make writes read-write inside a transaction and query read-only
 * without one. Writes go through the shared adapter, a PrintJobTask, or statements prepared
 * inline. Both reads share LogEntriesQuery, which builds SQL for the given number of categories,
 * binds the filters in placeholder order and maps each row to a LogEntry. Every statement prepared
 * here is closed in a finally block.
 */
package app.logdb

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import app.persistence.PrintJobTask
import app.persistence.RoomEntityAdapter
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.flow.Flow

/**
 * The generated implementation of [LogDao].
 */
class LogDatabase(@JvmField val db: RoomDatabase) : LogDao {
    @JvmField val adapter: RoomEntityAdapter = RoomEntityAdapter(4)

    /**
     * The whole list is written inside one transaction, so a failure partway leaves none of it
     * stored.
     */
    override suspend fun insertAll(entries: List<LogEntry>): Unit =
        performSuspending(db, false, true) { _connection -> adapter.insert(_connection, entries) }

    override suspend fun deleteOlderThan(cutoff: Long) {
        // The delete statement lives in PrintJobTask, and cutoff is passed to it unchanged.
        performSuspending(db, false, true, PrintJobTask(5, cutoff))
    }

    override suspend fun trimExcess() {
        performSuspending(db, false, true) { _connection ->
            // Keep last 20000 entries only
            val _stmt = _connection.prepare(
                "\n        DELETE FROM log_entries\n        WHERE id NOT IN (SELECT id FROM log_entries ORDER BY timestamp DESC, id DESC LIMIT ?)\n        "
            )
            // The subquery keeps the newest ids, ordered by timestamp and then by id to break
            // ties. With 20,005 rows the 5 oldest go; with 20,000 or fewer nothing is deleted.
            try {
                _stmt.bindLong(1, 20_000L)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    override suspend fun deleteAll() {
        performSuspending(db, false, true) { _connection ->
            val _stmt = _connection.prepare("DELETE FROM log_entries")
            try {
                // A single step runs the delete; it returns no rows.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Runs the same query object as observe, once and read-only.
     */
    override suspend fun query(priority: Int, categories: List<String>, jobId: String?, queryText: String, limit: Int): List<LogEntry> =
        performSuspending(db, true, false, LogEntriesQuery(priority, categories, jobId, queryText, limit))

    /**
     * The flow re-runs the query on each change to the table listed here.
     */
    override fun observe(priority: Int, categories: List<String>, jobId: String?, queryText: String, limit: Int): Flow<List<LogEntry>> =
        createFlow(db, false, arrayOf("log_entries"), LogEntriesQuery(priority, categories, jobId, queryText, limit))
}

/**
 * The filtered log query; the SQL is built per call because the category list varies.
 */
class LogEntriesQuery(
    private val priority: Int,
    private val categories: List<String>,
    private val jobId: String?,
    private val queryText: String,
    private val limit: Int,
) : (SQLiteConnection) -> List<LogEntry> {
    /**
     * appendPlaceholders writes one "?" per category. With no categories the IN list is empty,
     * which SQLite treats as matching nothing, so the result is empty.
     */
    override fun invoke(_connection: SQLiteConnection): List<LogEntry> {
        val _builder = StringBuilder()
        _builder.append("\n        SELECT * FROM log_entries\n        WHERE level_priority >= ?\n          AND category IN (")
        appendPlaceholders(_builder, categories.size)
        // A null job id makes "? IS NULL" true and drops the job filter. An empty search text
        // makes "? = ''" true and skips the text match; otherwise LIKE looks for the text
        // anywhere, and % or _ in it act as wildcards.
        _builder.append(")\n          AND (? IS NULL OR job_id = ?)\n          AND (\n            ? = ''")
        _builder.append("\n            OR message LIKE '%' || ? || '%'\n            OR metadata LIKE '%' || ? || '%'")
        _builder.append("\n            OR stack_trace LIKE '%' || ? || '%'\n          )\n        ORDER BY timestamp DESC, id DESC\n        LIMIT ?\n        ")
        val _sql = _builder.toString()
        val _stmt = _connection.prepare(_sql)
        return try {
            // Placeholders bind in this order: priority, one per category, job id twice,
            // search text four times, then the limit.
            var _argIndex = 1
            _stmt.bindLong(_argIndex++, priority.toLong())
            for (category in categories) _stmt.bindText(_argIndex++, category)
            // Example: jobId "J1" binds "J1" to both job placeholders; null binds NULL to both, so
            // the first check passes.
            repeat(2) { if (jobId == null) _stmt.bindNull(_argIndex++) else _stmt.bindText(_argIndex++, jobId) }
            repeat(4) { _stmt.bindText(_argIndex++, queryText) }
            _stmt.bindLong(_argIndex, limit.toLong())
            // Column positions are looked up once before stepping, and getColumnIndexOrThrow fails
            // if a column is missing from the result.
            val _id = getColumnIndexOrThrow(_stmt, "id")
            val _timestamp = getColumnIndexOrThrow(_stmt, "timestamp")
            val _levelPriority = getColumnIndexOrThrow(_stmt, "level_priority")
            val _level = getColumnIndexOrThrow(_stmt, "level")
            val _category = getColumnIndexOrThrow(_stmt, "category")
            val _message = getColumnIndexOrThrow(_stmt, "message")
            val _metadata = getColumnIndexOrThrow(_stmt, "metadata")
            val _stackTrace = getColumnIndexOrThrow(_stmt, "stack_trace")
            val _jobId = getColumnIndexOrThrow(_stmt, "job_id")
            val _durationMs = getColumnIndexOrThrow(_stmt, "duration_ms")
            val _result = ArrayList<LogEntry>()
            // Each step yields one row. Nullable columns are checked with isNull so SQL NULL
            // becomes Kotlin null, and level_priority is read as a Long and narrowed to Int.
            while (_stmt.step()) {
                _result.add(
                    LogEntry(
                        _stmt.getLong(_id),
                        _stmt.getLong(_timestamp),
                        _stmt.getLong(_levelPriority).toInt(),
                        _stmt.getText(_level),
                        _stmt.getText(_category),
                        _stmt.getText(_message),
                        if (_stmt.isNull(_metadata)) null else _stmt.getText(_metadata),
                        if (_stmt.isNull(_stackTrace)) null else _stmt.getText(_stackTrace),
                        if (_stmt.isNull(_jobId)) null else _stmt.getText(_jobId),
                        if (_stmt.isNull(_durationMs)) null else _stmt.getLong(_durationMs),
                    )
                )
            }
            _result
        } finally {
            // Runs even when binding or reading throws, so no statement stays open.
            _stmt.close()
        }
    }
}
