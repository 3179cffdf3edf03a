/*
 * Implements PrintJobDao on a Room database. Each suspend method runs through performSuspending,
 * with reads marked read-only and writes run in a transaction. The two observe methods use
 * createFlow on print_jobs, so they emit again whenever that table changes. List queries collect
 * only the id column and then load each entity through the same single-row query getById uses, so
 * every returned job is built by one mapping path.
 */
package com.zaltevik.printengine.queue

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import app.persistence.ConnectionQueryAction
import app.persistence.PrintJobTask
import app.persistence.RoomEntityAdapter
import app.print.jobs.PrintJobEntity
import kotlinx.coroutines.flow.Flow

class PrintJobDao_Impl(private val __db: RoomDatabase) : PrintJobDao {
    @JvmField val adapter: RoomEntityAdapter = RoomEntityAdapter(3)

    override suspend fun insert(job: PrintJobEntity): Unit =
        performSuspending(__db, false, true) { _connection -> adapter.insert(_connection, job) }

    override suspend fun getById(id: String): PrintJobEntity? =
        performSuspending(__db, true, false) { ConnectionQueryAction(id, 2).invoke(it) as PrintJobEntity? }

    override suspend fun getActiveJobs(): List<PrintJobEntity> = performSuspending(__db, true, false) {
        // Active means any state outside the three terminal ones, so QUEUED and CANCELLING jobs
        // are included, oldest created first.
        readJobs(it, "\n        SELECT * FROM print_jobs\n        WHERE state NOT IN ('COMPLETED', 'FAILED', 'CANCELLED')\n        ORDER BY created_at ASC\n        ", null)
    }

    override suspend fun nextActiveJob(): PrintJobEntity? = performSuspending(__db, true, false) {
        // Same filter and order as getActiveJobs with LIMIT 1; firstOrNull gives null when no job
        // is active.
        readJobs(it, "\n        SELECT * FROM print_jobs\n        WHERE state NOT IN ('COMPLETED', 'FAILED', 'CANCELLED')\n        ORDER BY created_at ASC\n        LIMIT 1\n        ", null).firstOrNull()
    }

    override fun observeRecent(limit: Int): Flow<List<PrintJobEntity>> = createFlow(__db, false, arrayOf("print_jobs")) {
        // limit is bound as the statement's only parameter; rows come newest first.
        readJobs(it, "SELECT * FROM print_jobs ORDER BY created_at DESC LIMIT ?", limit.toLong())
    }

    override fun observeActiveCount(): Flow<Int> = createFlow(__db, false, arrayOf("print_jobs")) { _connection ->
        val _stmt = _connection.prepare("SELECT COUNT(*) FROM print_jobs WHERE state NOT IN ('COMPLETED', 'FAILED', 'CANCELLED')")
        // COUNT(*) yields one row; the 0 fallback covers a step that returns none. finally closes
        // the statement even when reading fails.
        try {
            (if (_stmt.step()) _stmt.getLong(0) else 0L).toInt()
        } finally {
            _stmt.close()
        }
    }

    override suspend fun requeueActiveJobs(now: Long): Int =
        performSuspending(__db, false, true) { PrintJobTask(2, now).invoke(it) as Int }

    override suspend fun settleCancellingJobs(now: Long): Int =
        performSuspending(__db, false, true) { PrintJobTask(3, now).invoke(it) as Int }

    override suspend fun pruneTerminalJobs(cutoff: Long) {
        // The task object itself is passed as the block instead of being wrapped in a lambda.
        performSuspending(__db, false, true, PrintJobTask(4, cutoff))
    }

    override suspend fun clearAll() {
        performSuspending(__db, false, true) { _connection ->
            val _stmt = _connection.prepare("DELETE FROM print_jobs")
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Runs [sql] (with [limit] bound as its one parameter when given) and maps every row by
     * reading each id back through the single-row query of [getById].
     */
    private fun readJobs(connection: SQLiteConnection, sql: String, limit: Long?): List<PrintJobEntity> {
        val ids = ArrayList<String>()
        val _stmt = connection.prepare(sql)
        try {
            // Parameter index 1 is the first "?"; only observeRecent passes a limit.
            if (limit != null) _stmt.bindLong(1, limit)
            // Throws if the query has no id column, which SELECT * on print_jobs provides.
            val _id = androidx.room.util.getColumnIndexOrThrow(_stmt, "id")
            while (_stmt.step()) ids.add(_stmt.getText(_id))
        } finally {
            _stmt.close()
        }
        // The ids are collected and the list statement closed first, so the per-id lookups run on
        // the same connection with no other statement open. mapNotNull drops any id whose lookup
        // returns null.
        return ids.mapNotNull { ConnectionQueryAction(it, 2).invoke(connection) as PrintJobEntity? }
    }
}
