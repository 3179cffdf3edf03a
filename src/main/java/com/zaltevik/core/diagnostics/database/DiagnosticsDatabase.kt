/*
 * A Room database with a single LogEntry table at schema version 1, whose one access point is
 * logDao.
 */
package com.zaltevik.core.diagnostics.database

import androidx.room.Database
import androidx.room.RoomDatabase
import app.logdb.LogDao
import app.logdb.LogEntry

/**
 * The diagnostics log database, "lumora-diagnostics.db".
 */
@Database(entities = [LogEntry::class], version = 1, exportSchema = false)
abstract class DiagnosticsDatabase : RoomDatabase() {
    abstract fun logDao(): LogDao
}
