package com.zaltevik.printengine.queue

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import app.print.jobs.PrintJobEntity
import app.storage.DatabaseMigration

/**
 * The print queue's own Room database, "lumora-print-queue.db".
 */
@Database(entities = [PrintJobEntity::class], version = 5, exportSchema = false)
abstract class PrintQueueDatabase : RoomDatabase() {
    abstract fun printJobDao(): PrintJobDao

    companion object {
        /** 1 to 2: print_jobs gains server_job_id. */
        @JvmField val initialMigration: Migration = DatabaseMigration(1, 2, 4)

        /** 2 to 3: print_jobs gains cost_paise. */
        @JvmField val secondMigration: Migration = DatabaseMigration(2, 3, 1)

        /** 3 to 4: print_jobs gains the rating columns. */
        @JvmField val thirdMigration: Migration = DatabaseMigration(3, 4, 2)

        /** 4 to 5: print_jobs gains the vendor response columns. */
        @JvmField val fourthMigration: Migration = DatabaseMigration(4, 5, 3)
    }
}
