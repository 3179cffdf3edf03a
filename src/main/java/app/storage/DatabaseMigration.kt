package app.storage

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Schema migration for the local database; [version] selects which
 * schema change this instance applies.
 */
class DatabaseMigration(
    startVersion: Int,
    endVersion: Int,
    private val version: Int,
) : Migration(startVersion, endVersion) {

    override fun migrate(db: SupportSQLiteDatabase) {
        when (version) {
            0 -> db.execSQL("ALTER TABLE local_documents ADD COLUMN printed_at INTEGER")
            // SQLite needs a default to add a NOT NULL column, and existing rows get 0.
            1 -> db.execSQL("ALTER TABLE print_jobs ADD COLUMN cost_paise INTEGER NOT NULL DEFAULT 0")
            2 -> {
                db.execSQL("ALTER TABLE print_jobs ADD COLUMN is_rated INTEGER NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE print_jobs ADD COLUMN rating_stars INTEGER")
                db.execSQL("ALTER TABLE print_jobs ADD COLUMN rating_comment TEXT")
            }
            3 -> {
                val cols = mutableSetOf<String>()
                db.query("PRAGMA table_info(print_jobs)").use { cur ->
                    val iName = cur.getColumnIndexOrThrow("name")
                    while (cur.moveToNext()) cols.add(cur.getString(iName))
                }
                if ("vendor_response" !in cols) {
                    db.execSQL("ALTER TABLE print_jobs ADD COLUMN vendor_response TEXT")
                }
                if ("vendor_response_at" !in cols) {
                    db.execSQL("ALTER TABLE print_jobs ADD COLUMN vendor_response_at INTEGER")
                }
            }
            else -> {
                val cols = mutableSetOf<String>()
                db.query("PRAGMA table_info(print_jobs)").use { cur ->
                    val iName = cur.getColumnIndexOrThrow("name")
                    while (cur.moveToNext()) cols.add(cur.getString(iName))
                }
                if ("server_job_id" !in cols) {
                    db.execSQL("ALTER TABLE print_jobs ADD COLUMN server_job_id TEXT")
                }
            }
        }
    }
}
