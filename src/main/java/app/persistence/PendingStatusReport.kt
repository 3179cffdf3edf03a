package app.persistence

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A print status report that could not be delivered yet; id 0 lets SQLite assign the next id.
 */
@Entity(tableName = "pending_status_reports")
data class PendingStatusReport(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val id: Long,
    @ColumnInfo(name = "order_id") val orderId: String,
    @ColumnInfo(name = "status") val status: String,
    @ColumnInfo(name = "pages_printed") val pagesPrinted: Int?,
    @ColumnInfo(name = "failure_reason") val failureReason: String?,
    @ColumnInfo(name = "queued_at") val queuedAt: Long,
    @ColumnInfo(name = "attempts") val attempts: Int,
)
