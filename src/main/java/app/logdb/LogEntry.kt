/*
 * Defines the Room entity for one diagnostics row. Its column names are the ones LogEntriesQuery
 * reads by name, and its indexes on timestamp, category and job_id serve that query's ordering and
 * filters.
 */
package app.logdb

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One diagnostics log row; id 0 lets SQLite assign the next id.
 */
@Entity(
    tableName = "log_entries",
    indices = [Index("timestamp"), Index("category"), Index("job_id")],
)
/**
 * Nullable properties map to nullable columns, and levelPriority is the number that queries
 * compare with >=.
 */
data class LogEntry(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val id: Long,
    @ColumnInfo(name = "timestamp") val timestamp: Long,
    @ColumnInfo(name = "level_priority") val levelPriority: Int,
    @ColumnInfo(name = "level") val level: String,
    @ColumnInfo(name = "category") val category: String,
    @ColumnInfo(name = "message") val message: String,
    @ColumnInfo(name = "metadata") val metadata: String?,
    @ColumnInfo(name = "stack_trace") val stackTrace: String?,
    @ColumnInfo(name = "job_id") val jobId: String?,
    @ColumnInfo(name = "duration_ms") val durationMs: Long?,
)
