/*
 * Builds a version 4 print queue file by hand with raw SQLite, holding one interrupted SENDING
 * row. It then opens the file through Room with the queue's migrations and reads the row back
 * through the DAO. Room runs the migrations and checks the resulting tables against its entities
 * when the file is first used. So a migration that loses the row's values or leaves the schema
 * different fails here.
 */
package app.storage

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.zaltevik.printengine.queue.PrintQueueDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A version 4 print queue file is migrated to 5 and passes Room's schema check with its rows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PrintQueueMigrationTest {
    @Test
    fun version4JobSurvivesTheVendorResponseMigration() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // SQLite cannot create missing folders, so the databases folder is made before the file is
        // opened.
        val file = context.getDatabasePath("queue-v4.db").apply { parentFile?.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            old.execSQL("CREATE TABLE `print_jobs` (`id` TEXT NOT NULL, `order_id` TEXT, `server_job_id` TEXT, `document_id` TEXT NOT NULL, `document_name` TEXT NOT NULL, `source_file_path` TEXT NOT NULL, `printer_id` TEXT NOT NULL, `printer_name` TEXT NOT NULL, `printer_ip` TEXT, `printer_port` INTEGER NOT NULL, `printer_ssid` TEXT, `printer_password` TEXT, `printer_security` TEXT NOT NULL, `printer_formats` TEXT NOT NULL, `copies` INTEGER NOT NULL, `color` INTEGER NOT NULL, `duplex` INTEGER NOT NULL, `page_range` TEXT, `paper_size` TEXT NOT NULL, `state` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `printer_job_id` INTEGER, `sent_as_format` TEXT, `pages_completed` INTEGER NOT NULL, `total_pages` INTEGER NOT NULL, `bytes_sent` INTEGER NOT NULL, `bytes_total` INTEGER NOT NULL, `cost_paise` INTEGER NOT NULL DEFAULT 0, `is_rated` INTEGER NOT NULL DEFAULT 0, `rating_stars` INTEGER, `rating_comment` TEXT, `attempt` INTEGER NOT NULL, `failure_kind` TEXT, `failure_message` TEXT, `failure_technical` TEXT, `failure_retryable` INTEGER NOT NULL, `stop_title` TEXT, `stop_detail` TEXT, PRIMARY KEY(`id`))")
            old.execSQL("CREATE INDEX `index_print_jobs_state` ON `print_jobs` (`state`)")
            old.execSQL("CREATE INDEX `index_print_jobs_created_at` ON `print_jobs` (`created_at`)")
            old.execSQL("CREATE INDEX `index_print_jobs_order_id` ON `print_jobs` (`order_id`)")
            old.execSQL("INSERT INTO print_jobs (id, document_id, document_name, source_file_path, printer_id, printer_name, printer_port, printer_security, printer_formats, copies, color, duplex, paper_size, state, created_at, updated_at, pages_completed, total_pages, bytes_sent, bytes_total, cost_paise, attempt, failure_retryable) VALUES ('job-1', 'doc-1', 'a.pdf', '/a.pdf', 'p1', 'Front desk', 631, 'WPA', 'application/pdf', 2, 0, 1, 'A4', 'SENDING', 100, 200, 1, 3, 10, 30, 400, 1, 0)")
            // Sets SQLite's user_version, which Room reads as the file's starting version when it
            // chooses the migrations to run.
            old.version = 4
        }
        // Room picks migrations by their start and end versions, so the order they are listed in
        // here does not matter.
        val db = Room.databaseBuilder(context, PrintQueueDatabase::class.java, "queue-v4.db")
            .addMigrations(PrintQueueDatabase.initialMigration, PrintQueueDatabase.secondMigration,
                PrintQueueDatabase.fourthMigration, PrintQueueDatabase.thirdMigration)
            .allowMainThreadQueries().build()
        val dao = db.printJobDao()
        // Room opens the file, and so migrates it, on this first query rather than at build().
        val job = dao.getById("job-1")!!
        assertEquals(2, job.copies)
        assertEquals(400, job.costPaise)
        // The v4 table has no column for vendorResponse, so the migrated row must read null.
        assertNull(job.vendorResponse)
        // The interrupted job goes back to the queue.
        assertEquals(1, dao.requeueActiveJobs(300L))
        assertEquals("QUEUED", dao.getById("job-1")!!.state)
        db.close()
    }
}
