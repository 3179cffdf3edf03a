package data

import androidx.room.migration.Migration
import app.storage.DatabaseMigration

/**
 * Migrations of the main database, lumora.db.
 */
object DatabaseMigrations {
    /** 5 to 6: local_documents gains printed_at. */
    @JvmField val migration: Migration = DatabaseMigration(5, 6, 0)
}
