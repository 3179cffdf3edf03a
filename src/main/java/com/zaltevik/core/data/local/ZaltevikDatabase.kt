package com.zaltevik.core.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import app.persistence.ConnectedPrinterEntity
import app.persistence.ConnectionDao
import app.persistence.DocumentLocalStore
import app.persistence.JobDatabase
import app.persistence.LocalDocumentEntity
import app.persistence.PendingStatusReport

/**
 * The app's main Room database, "lumora.db": local documents, the connected printer and the
 * status reports still to send.
 */
@Database(
    entities = [LocalDocumentEntity::class, ConnectedPrinterEntity::class, PendingStatusReport::class],
    version = 6,
    exportSchema = false,
)
abstract class ZaltevikDatabase : RoomDatabase() {
    abstract fun localDocumentDao(): DocumentLocalStore

    abstract fun printerDao(): ConnectionDao

    abstract fun pendingStatusReportDao(): JobDatabase
}
