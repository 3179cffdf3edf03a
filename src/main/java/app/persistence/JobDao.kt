/*
 * Implements JobDatabase over pending_status_reports. Writes run in write transactions, reads run
 * read-only, and nothing is observable as a flow. Inserts go through RoomEntityAdapter(2), where
 * an id of 0 gets a new row id and a duplicate nonzero id aborts the insert.
 */
package app.persistence

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.assistant.PrinterQueryHandler

@Suppress("UNCHECKED_CAST")
class JobDao(private val __db: RoomDatabase) : JobDatabase {
    @JvmField val adapter: RoomEntityAdapter = RoomEntityAdapter(2)

    override suspend fun insert(report: PendingStatusReport): Unit =
        performSuspending(__db, false, true) { _connection -> adapter.insert(_connection, report) }

    override suspend fun getAll(): List<PendingStatusReport> =
        performSuspending(__db, true, false) { PrinterQueryHandler(25).invoke(it) as List<PendingStatusReport> }

    /**
     * The same PrintJobTask class serves deleteById and is told apart by its first argument.
     */
    override suspend fun incrementAttempts(id: Long) {
        performSuspending(__db, false, true, PrintJobTask(0, id))
    }

    override suspend fun deleteById(id: Long) {
        performSuspending(__db, false, true, PrintJobTask(1, id))
    }

    override suspend fun deleteExhausted() {
        performSuspending(__db, false, true) { PrinterQueryHandler(24).invoke(it) }
    }

    override suspend fun deleteAll() {
        performSuspending(__db, false, true) { PrinterQueryHandler(26).invoke(it) }
    }
}
