/*
 * Describes three Room databases to the Room runtime through one open delegate, where each
 * constructor fixes the schema version, the identity hashes and the variant that every override
 * switches on. Room calls createAllTables on a fresh file and onValidateSchema after migrations to
 * check each table against its expected shape. It calls dropAllTables for destructive rebuilds and
 * onOpen each time a connection opens, which starts the owning database's invalidation tracker.
 * The same variant drives the DDL, the validation and the cast in onOpen, so a table added to a
 * schema needs matching create, drop and validate branches.
 */
package app.persistence

import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegate.ValidationResult
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.zaltevik.core.data.local.ZaltevikDatabase_Impl
import com.zaltevik.core.diagnostics.database.DiagnosticsDatabase_Impl
import com.zaltevik.printengine.queue.PrintQueueDatabase_Impl

// variant selects the schema: 0 = ZaltevikDatabase, 1 = PrintQueueDatabase, 2 = DiagnosticsDatabase.
class RoomOpenCallback : RoomOpenDelegate {
  /**
   * Set only by the constructors and never changed afterwards; every override branches on it, and
   * each else branch takes 2 as well as any other value.
   */
  val variant: Int
  /**
   * The database object passed to the constructor; only onOpen reads it, casting it back to the
   * type implied by variant, which holds because each constructor sets both fields together.
   */
  val database: RoomDatabase

  /**
   * Room's delegate takes the schema version, the identity hash and a legacy hash; on open Room
   * compares the hash stored in room_master_table with either of the two and refuses the file on a
   * mismatch. The diagnostics schema is at version 1.
   */
  constructor(impl: DiagnosticsDatabase_Impl) : super(1, "0ee6d58003125a8483e7ebbeb0a2f364",
      "182fe18883a91739bc5dbfb433d18225") {
    variant = 2
    database = impl
  }

  /**
   * Print-queue schema at version 5; its second argument must equal the literal inserted into
   * room_master_table by the variant-1 branch of createAllTables.
   */
  constructor(impl: PrintQueueDatabase_Impl) : super(5, "200b262e6ad6a50cd4ba3b1a2291e4d3",
      "f5f5c6a74d1e03940394ecd2cd619d70") {
    variant = 1
    database = impl
  }

  /**
   * Schema version 6; its second argument is the hash that the variant-0 branch of createAllTables
   * writes.
   */
  constructor(impl: ZaltevikDatabase_Impl) : super(6, "254a00bf96f3ae7edc85b0dcd356ea29",
      "fa60eee0317833d824a816a1694ad005") {
    variant = 0
    database = impl
  }

  /**
   * Runs only when Room creates an empty database file or rebuilds after dropAllTables; IF NOT
   * EXISTS makes each statement a no-op on an existing table, and it never alters that table's
   * columns.
   */
  public override fun createAllTables(connection: SQLiteConnection): Unit =
      when (variant) {
        0 -> {
          // Text primary key, so the caller supplies each id; expires_at and printed_at are the
          // only nullable columns, and so the only ones validated with notNull false.
          connection.execSQL("""
                CREATE TABLE IF NOT EXISTS `local_documents` (`id` TEXT NOT NULL, `file_name` TEXT NOT NULL, `size_bytes` INTEGER NOT NULL, `page_count` INTEGER NOT NULL, `file_path` TEXT NOT NULL, `added_at` INTEGER NOT NULL, `expires_at` INTEGER, `printed_at` INTEGER, PRIMARY KEY(`id`))
            """.trimIndent())
          connection.execSQL("""
                CREATE TABLE IF NOT EXISTS `connected_printer` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `source` TEXT NOT NULL, `ip_address` TEXT, `port` INTEGER NOT NULL, `ssid` TEXT, `password` TEXT, `security` TEXT NOT NULL, `model` TEXT, `manufacturer` TEXT, `location` TEXT, `supports_color` INTEGER NOT NULL, `supports_duplex` INTEGER NOT NULL, `bw_page_paise` INTEGER, `color_page_paise` INTEGER, `document_formats` TEXT NOT NULL, `connected_at` INTEGER NOT NULL, PRIMARY KEY(`id`))
            """.trimIndent())
          // AUTOINCREMENT lets SQLite assign ids that are not reused after deletion; the
          // validation below expects this id as INTEGER with primary-key position 1.
          connection.execSQL("""
                CREATE TABLE IF NOT EXISTS `pending_status_reports` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `order_id` TEXT NOT NULL, `status` TEXT NOT NULL, `pages_printed` INTEGER, `failure_reason` TEXT, `queued_at` INTEGER NOT NULL, `attempts` INTEGER NOT NULL)
            """.trimIndent())
          // room_master_table is not an entity table and dropAllTables leaves it in place, so IF
          // NOT EXISTS is needed when this runs after a destructive drop.
          connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
          // This literal has to match the first hash string of the ZaltevikDatabase_Impl
          // constructor.
          connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '254a00bf96f3ae7edc85b0dcd356ea29')")
        }
        1 -> {
          // cost_paise and is_rated carry DEFAULT 0, and the matching TableInfo columns below pass
          // "0" as their default; changing one side without the other makes validation fail.
          connection.execSQL("""
                CREATE TABLE IF NOT EXISTS `print_jobs` (`id` TEXT NOT NULL, `order_id` TEXT, `server_job_id` TEXT, `document_id` TEXT NOT NULL, `document_name` TEXT NOT NULL, `source_file_path` TEXT NOT NULL, `printer_id` TEXT NOT NULL, `printer_name` TEXT NOT NULL, `printer_ip` TEXT, `printer_port` INTEGER NOT NULL, `printer_ssid` TEXT, `printer_password` TEXT, `printer_security` TEXT NOT NULL, `printer_formats` TEXT NOT NULL, `copies` INTEGER NOT NULL, `color` INTEGER NOT NULL, `duplex` INTEGER NOT NULL, `page_range` TEXT, `paper_size` TEXT NOT NULL, `state` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `printer_job_id` INTEGER, `sent_as_format` TEXT, `pages_completed` INTEGER NOT NULL, `total_pages` INTEGER NOT NULL, `bytes_sent` INTEGER NOT NULL, `bytes_total` INTEGER NOT NULL, `cost_paise` INTEGER NOT NULL DEFAULT 0, `is_rated` INTEGER NOT NULL DEFAULT 0, `rating_stars` INTEGER, `rating_comment` TEXT, `vendor_response` TEXT, `vendor_response_at` INTEGER, `attempt` INTEGER NOT NULL, `failure_kind` TEXT, `failure_message` TEXT, `failure_technical` TEXT, `failure_retryable` INTEGER NOT NULL, `stop_title` TEXT, `stop_detail` TEXT, PRIMARY KEY(`id`))
            """.trimIndent())
          // Each index name and column here must match a TableInfo.Index entry in the variant-1
          // validation branch.
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_print_jobs_state` ON `print_jobs` (`state`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_print_jobs_created_at` ON `print_jobs` (`created_at`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_print_jobs_order_id` ON `print_jobs` (`order_id`)")
          connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
          // Row 42 is the fixed key Room reads the hash from; INSERT OR REPLACE overwrites a row
          // kept from an earlier schema instead of failing on the duplicate key.
          connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '200b262e6ad6a50cd4ba3b1a2291e4d3')")
        }
        else -> {
          // Only the id is assigned by SQLite; metadata, stack_trace, job_id and duration_ms may
          // be null, the other columns may not.
          connection.execSQL("""
                CREATE TABLE IF NOT EXISTS `log_entries` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `level_priority` INTEGER NOT NULL, `level` TEXT NOT NULL, `category` TEXT NOT NULL, `message` TEXT NOT NULL, `metadata` TEXT, `stack_trace` TEXT, `job_id` TEXT, `duration_ms` INTEGER)
            """.trimIndent())
          // Three single-column indexes, mirrored one for one by TableInfo.Index entries in the
          // validation branch for this variant.
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_log_entries_timestamp` ON `log_entries` (`timestamp`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_log_entries_category` ON `log_entries` (`category`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_log_entries_job_id` ON `log_entries` (`job_id`)")
          connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
          // Must equal the second argument of the constructor taking DiagnosticsDatabase_Impl, or
          // Room rejects the file on the next open.
          connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0ee6d58003125a8483e7ebbeb0a2f364')")
        }
      }

  /**
   * Drops only the entity tables, whose indexes go with them; room_master_table stays and its row
   * is rewritten when createAllTables runs next.
   */
  public override fun dropAllTables(connection: SQLiteConnection): Unit =
      when (variant) {
        0 -> {
          connection.execSQL("DROP TABLE IF EXISTS `local_documents`")
          connection.execSQL("DROP TABLE IF EXISTS `connected_printer`")
          connection.execSQL("DROP TABLE IF EXISTS `pending_status_reports`")
        }
        1 -> {
          connection.execSQL("DROP TABLE IF EXISTS `print_jobs`")
        }
        else -> {
          connection.execSQL("DROP TABLE IF EXISTS `log_entries`")
        }
      }

  /**
   * Every branch is a no-op, so creating a database does nothing beyond what createAllTables
   * already did.
   */
  public override fun onCreate(connection: SQLiteConnection): Unit =
      when (variant) {
        0 -> Unit
        1 -> Unit
        else -> Unit
      }

  /**
   * Called on each open; starts Room's invalidation tracker on this connection so observers of
   * these tables learn of writes. The cast cannot fail while variant and database are set only
   * together by the constructors.
   */
  public override fun onOpen(connection: SQLiteConnection): Unit =
      when (variant) {
        0 -> (database as ZaltevikDatabase_Impl).initInvalidationTracker(connection)
        1 -> (database as PrintQueueDatabase_Impl).initInvalidationTracker(connection)
        else -> (database as DiagnosticsDatabase_Impl).initInvalidationTracker(connection)
      }

  /**
   * Nothing runs before migrations for any variant.
   */
  public override fun onPreMigrate(connection: SQLiteConnection): Unit =
      when (variant) {
        0 -> Unit
        1 -> Unit
        else -> Unit
      }

  /**
   * All three branches do the same thing: after a migration they call the library helper that
   * drops Room's FTS sync triggers from the connection.
   */
  public override fun onPostMigrate(connection: SQLiteConnection): Unit =
      when (variant) {
        0 -> dropFtsSyncTriggers(connection)
        1 -> dropFtsSyncTriggers(connection)
        else -> dropFtsSyncTriggers(connection)
      }

  /**
   * Builds the expected TableInfo for each table of the variant, reads the live table with
   * TableInfo.read and compares the two. The first mismatch returns invalid with a message naming
   * the table and its entity class, followed by the Expected and Found dumps; the result is valid
   * only when every table matches.
   */
  public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
    return when (variant) {
        0 -> {
          // Keys are column names, and TableInfo compares its columns by those names, so the
          // insertion order here does not matter.
          val _columnsLocalDocuments: MutableMap<String, TableInfo.Column> = mutableMapOf()
          // Arguments are name, declared type, notNull, primary-key position (1 for the sole key
          // column, 0 elsewhere), default value and where the definition came from; here id is
          // TEXT, not null, key column 1.
          _columnsLocalDocuments.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
          _columnsLocalDocuments.put("file_name", TableInfo.Column("file_name", "TEXT", true, 0, null, 1))
          _columnsLocalDocuments.put("size_bytes", TableInfo.Column("size_bytes", "INTEGER", true, 0, null, 1))
          _columnsLocalDocuments.put("page_count", TableInfo.Column("page_count", "INTEGER", true, 0, null, 1))
          _columnsLocalDocuments.put("file_path", TableInfo.Column("file_path", "TEXT", true, 0, null, 1))
          _columnsLocalDocuments.put("added_at", TableInfo.Column("added_at", "INTEGER", true, 0, null, 1))
          // notNull false mirrors the nullable expires_at in the CREATE statement; a live column
          // declared NOT NULL would fail the comparison.
          _columnsLocalDocuments.put("expires_at", TableInfo.Column("expires_at", "INTEGER", false, 0, null, 1))
          _columnsLocalDocuments.put("printed_at", TableInfo.Column("printed_at", "INTEGER", false, 0, null, 1))
          val _foreignKeysLocalDocuments: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesLocalDocuments: MutableSet<TableInfo.Index> = mutableSetOf()
          val _infoLocalDocuments: TableInfo = TableInfo("local_documents",
              _columnsLocalDocuments, _foreignKeysLocalDocuments, _indicesLocalDocuments)
          // Reads the table's current columns, foreign keys and indexes from the open connection.
          val _existingLocalDocuments: TableInfo = TableInfo.read(connection,
              "local_documents")
          // Returns at once, so the later tables of this variant are not checked after a failure.
          if (!_infoLocalDocuments.equals(_existingLocalDocuments)) {
            return ValidationResult(false,
                """
                |local_documents(com.zaltevik.core.data.local.LocalDocumentEntity).
                | Expected:
                |""".trimMargin() + _infoLocalDocuments + """

                | Found:
                |""".trimMargin() + _existingLocalDocuments)
          }
          // Reached only once local_documents has matched.
          val _columnsConnectedPrinter: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsConnectedPrinter.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
          _columnsConnectedPrinter.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
          _columnsConnectedPrinter.put("source", TableInfo.Column("source", "TEXT", true, 0, null, 1))
          // ip_address, ssid, password, model, manufacturer, location and both page prices are the
          // nullable columns, as in the CREATE statement.
          _columnsConnectedPrinter.put("ip_address", TableInfo.Column("ip_address", "TEXT", false, 0, null, 1))
          _columnsConnectedPrinter.put("port", TableInfo.Column("port", "INTEGER", true, 0, null, 1))
          _columnsConnectedPrinter.put("ssid", TableInfo.Column("ssid", "TEXT", false, 0, null, 1))
          _columnsConnectedPrinter.put("password", TableInfo.Column("password", "TEXT", false, 0, null, 1))
          _columnsConnectedPrinter.put("security", TableInfo.Column("security", "TEXT", true, 0, null, 1))
          _columnsConnectedPrinter.put("model", TableInfo.Column("model", "TEXT", false, 0, null, 1))
          _columnsConnectedPrinter.put("manufacturer", TableInfo.Column("manufacturer", "TEXT", false, 0, null, 1))
          _columnsConnectedPrinter.put("location", TableInfo.Column("location", "TEXT", false, 0, null, 1))
          _columnsConnectedPrinter.put("supports_color", TableInfo.Column("supports_color", "INTEGER", true, 0, null, 1))
          _columnsConnectedPrinter.put("supports_duplex", TableInfo.Column("supports_duplex", "INTEGER", true, 0, null, 1))
          _columnsConnectedPrinter.put("bw_page_paise", TableInfo.Column("bw_page_paise", "INTEGER", false, 0, null, 1))
          _columnsConnectedPrinter.put("color_page_paise", TableInfo.Column("color_page_paise", "INTEGER", false, 0, null, 1))
          _columnsConnectedPrinter.put("document_formats", TableInfo.Column("document_formats", "TEXT", true, 0, null, 1))
          _columnsConnectedPrinter.put("connected_at", TableInfo.Column("connected_at", "INTEGER", true, 0, null, 1))
          val _foreignKeysConnectedPrinter: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesConnectedPrinter: MutableSet<TableInfo.Index> = mutableSetOf()
          val _infoConnectedPrinter: TableInfo = TableInfo("connected_printer",
              _columnsConnectedPrinter, _foreignKeysConnectedPrinter,
              _indicesConnectedPrinter)
          val _existingConnectedPrinter: TableInfo = TableInfo.read(connection,
              "connected_printer")
          if (!_infoConnectedPrinter.equals(_existingConnectedPrinter)) {
            return ValidationResult(false,
                """
                |connected_printer(com.zaltevik.core.data.local.ConnectedPrinterEntity).
                | Expected:
                |""".trimMargin() + _infoConnectedPrinter + """

                | Found:
                |""".trimMargin() + _existingConnectedPrinter)
          }
          val _columnsPendingStatusReports: MutableMap<String, TableInfo.Column> = mutableMapOf()
          // INTEGER with key position 1 matches the AUTOINCREMENT id; the column description
          // passed here has no field for AUTOINCREMENT itself.
          _columnsPendingStatusReports.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
          _columnsPendingStatusReports.put("order_id", TableInfo.Column("order_id", "TEXT", true, 0, null, 1))
          _columnsPendingStatusReports.put("status", TableInfo.Column("status", "TEXT", true, 0, null, 1))
          _columnsPendingStatusReports.put("pages_printed", TableInfo.Column("pages_printed", "INTEGER", false, 0, null, 1))
          _columnsPendingStatusReports.put("failure_reason", TableInfo.Column("failure_reason", "TEXT", false, 0, null, 1))
          _columnsPendingStatusReports.put("queued_at", TableInfo.Column("queued_at", "INTEGER", true, 0, null, 1))
          _columnsPendingStatusReports.put("attempts", TableInfo.Column("attempts", "INTEGER", true, 0, null, 1))
          val _foreignKeysPendingStatusReports: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesPendingStatusReports: MutableSet<TableInfo.Index> = mutableSetOf()
          val _infoPendingStatusReports: TableInfo = TableInfo("pending_status_reports",
              _columnsPendingStatusReports, _foreignKeysPendingStatusReports,
              _indicesPendingStatusReports)
          val _existingPendingStatusReports: TableInfo = TableInfo.read(connection,
              "pending_status_reports")
          // Last table of the variant, so its result is the variant's result: invalid with the
          // dumps on a mismatch, otherwise valid with no message.
          return if (!_infoPendingStatusReports.equals(_existingPendingStatusReports))
              ValidationResult(false,
              """
              |pending_status_reports(com.zaltevik.core.data.local.PendingStatusReportEntity).
              | Expected:
              |""".trimMargin() + _infoPendingStatusReports + """

              | Found:
              |""".trimMargin() + _existingPendingStatusReports) else ValidationResult(true, null)
        }
        1 -> {
          // Single-table schema, so the whole result for variant 1 rests on print_jobs alone.
          val _columnsPrintJobs: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsPrintJobs.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
          _columnsPrintJobs.put("order_id", TableInfo.Column("order_id", "TEXT", false, 0, null, 1))
          _columnsPrintJobs.put("server_job_id", TableInfo.Column("server_job_id", "TEXT", false, 0, null, 1))
          _columnsPrintJobs.put("document_id", TableInfo.Column("document_id", "TEXT", true, 0, null, 1))
          _columnsPrintJobs.put("document_name", TableInfo.Column("document_name", "TEXT", true, 0, null, 1))
          _columnsPrintJobs.put("source_file_path", TableInfo.Column("source_file_path", "TEXT", true, 0, null, 1))
          _columnsPrintJobs.put("printer_id", TableInfo.Column("printer_id", "TEXT", true, 0, null, 1))
          _columnsPrintJobs.put("printer_name", TableInfo.Column("printer_name", "TEXT", true, 0, null, 1))
          _columnsPrintJobs.put("printer_ip", TableInfo.Column("printer_ip", "TEXT", false, 0, null, 1))
          _columnsPrintJobs.put("printer_port", TableInfo.Column("printer_port", "INTEGER", true, 0, null, 1))
          _columnsPrintJobs.put("printer_ssid", TableInfo.Column("printer_ssid", "TEXT", false, 0, null, 1))
          _columnsPrintJobs.put("printer_password", TableInfo.Column("printer_password", "TEXT", false, 0, null, 1))
          _columnsPrintJobs.put("printer_security", TableInfo.Column("printer_security", "TEXT", true, 0, null, 1))
          _columnsPrintJobs.put("printer_formats", TableInfo.Column("printer_formats", "TEXT", true, 0, null, 1))
          _columnsPrintJobs.put("copies", TableInfo.Column("copies", "INTEGER", true, 0, null, 1))
          _columnsPrintJobs.put("color", TableInfo.Column("color", "INTEGER", true, 0, null, 1))
          _columnsPrintJobs.put("duplex", TableInfo.Column("duplex", "INTEGER", true, 0, null, 1))
          _columnsPrintJobs.put("page_range", TableInfo.Column("page_range", "TEXT", false, 0, null, 1))
          _columnsPrintJobs.put("paper_size", TableInfo.Column("paper_size", "TEXT", true, 0, null, 1))
          _columnsPrintJobs.put("state", TableInfo.Column("state", "TEXT", true, 0, null, 1))
          _columnsPrintJobs.put("created_at", TableInfo.Column("created_at", "INTEGER", true, 0, null, 1))
          _columnsPrintJobs.put("updated_at", TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1))
          _columnsPrintJobs.put("printer_job_id", TableInfo.Column("printer_job_id", "INTEGER", false, 0, null, 1))
          _columnsPrintJobs.put("sent_as_format", TableInfo.Column("sent_as_format", "TEXT", false, 0, null, 1))
          _columnsPrintJobs.put("pages_completed", TableInfo.Column("pages_completed", "INTEGER", true, 0, null, 1))
          _columnsPrintJobs.put("total_pages", TableInfo.Column("total_pages", "INTEGER", true, 0, null, 1))
          _columnsPrintJobs.put("bytes_sent", TableInfo.Column("bytes_sent", "INTEGER", true, 0, null, 1))
          _columnsPrintJobs.put("bytes_total", TableInfo.Column("bytes_total", "INTEGER", true, 0, null, 1))
          // The default "0" must match DEFAULT 0 in the CREATE statement; for example, a migration
          // that added cost_paise with DEFAULT 1 would read back a default of 1 and fail this
          // check.
          _columnsPrintJobs.put("cost_paise", TableInfo.Column("cost_paise", "INTEGER", true, 0, "0", 1))
          _columnsPrintJobs.put("is_rated", TableInfo.Column("is_rated", "INTEGER", true, 0, "0", 1))
          _columnsPrintJobs.put("rating_stars", TableInfo.Column("rating_stars", "INTEGER", false, 0, null, 1))
          _columnsPrintJobs.put("rating_comment", TableInfo.Column("rating_comment", "TEXT", false, 0, null, 1))
          _columnsPrintJobs.put("vendor_response", TableInfo.Column("vendor_response", "TEXT", false, 0, null, 1))
          _columnsPrintJobs.put("vendor_response_at", TableInfo.Column("vendor_response_at", "INTEGER", false, 0, null, 1))
          _columnsPrintJobs.put("attempt", TableInfo.Column("attempt", "INTEGER", true, 0, null, 1))
          _columnsPrintJobs.put("failure_kind", TableInfo.Column("failure_kind", "TEXT", false, 0, null, 1))
          _columnsPrintJobs.put("failure_message", TableInfo.Column("failure_message", "TEXT", false, 0, null, 1))
          _columnsPrintJobs.put("failure_technical", TableInfo.Column("failure_technical", "TEXT", false, 0, null, 1))
          _columnsPrintJobs.put("failure_retryable", TableInfo.Column("failure_retryable", "INTEGER", true, 0, null, 1))
          _columnsPrintJobs.put("stop_title", TableInfo.Column("stop_title", "TEXT", false, 0, null, 1))
          _columnsPrintJobs.put("stop_detail", TableInfo.Column("stop_detail", "TEXT", false, 0, null, 1))
          val _foreignKeysPrintJobs: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesPrintJobs: MutableSet<TableInfo.Index> = mutableSetOf()
          // Index entries give name, unique flag, columns and sort orders; false and "ASC" match
          // the plain CREATE INDEX statements in createAllTables.
          _indicesPrintJobs.add(TableInfo.Index("index_print_jobs_state", false, listOf("state"),
              listOf("ASC")))
          _indicesPrintJobs.add(TableInfo.Index("index_print_jobs_created_at", false, listOf("created_at"),
              listOf("ASC")))
          _indicesPrintJobs.add(TableInfo.Index("index_print_jobs_order_id", false, listOf("order_id"),
              listOf("ASC")))
          val _infoPrintJobs: TableInfo = TableInfo("print_jobs", _columnsPrintJobs,
              _foreignKeysPrintJobs, _indicesPrintJobs)
          val _existingPrintJobs: TableInfo = TableInfo.read(connection, "print_jobs")
          // Invalid with the expected and found dumps when any column or index differs, otherwise
          // valid with no message.
          return if (!_infoPrintJobs.equals(_existingPrintJobs))
              ValidationResult(false,
              """
              |print_jobs(com.zaltevik.printengine.queue.PrintJobEntity).
              | Expected:
              |""".trimMargin() + _infoPrintJobs + """

              | Found:
              |""".trimMargin() + _existingPrintJobs) else ValidationResult(true, null)
        }
        else -> {
          // log_entries is the only table of the diagnostics schema, and this branch also handles
          // any variant value other than 0 and 1.
          val _columnsLogEntries: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsLogEntries.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
          _columnsLogEntries.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1))
          _columnsLogEntries.put("level_priority", TableInfo.Column("level_priority", "INTEGER", true, 0, null, 1))
          _columnsLogEntries.put("level", TableInfo.Column("level", "TEXT", true, 0, null, 1))
          _columnsLogEntries.put("category", TableInfo.Column("category", "TEXT", true, 0, null, 1))
          _columnsLogEntries.put("message", TableInfo.Column("message", "TEXT", true, 0, null, 1))
          _columnsLogEntries.put("metadata", TableInfo.Column("metadata", "TEXT", false, 0, null, 1))
          _columnsLogEntries.put("stack_trace", TableInfo.Column("stack_trace", "TEXT", false, 0, null, 1))
          _columnsLogEntries.put("job_id", TableInfo.Column("job_id", "TEXT", false, 0, null, 1))
          _columnsLogEntries.put("duration_ms", TableInfo.Column("duration_ms", "INTEGER", false, 0, null, 1))
          val _foreignKeysLogEntries: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
          val _indicesLogEntries: MutableSet<TableInfo.Index> = mutableSetOf()
          // The same three indexes that createAllTables creates for log_entries, each non-unique
          // and ascending.
          _indicesLogEntries.add(TableInfo.Index("index_log_entries_timestamp", false, listOf("timestamp"),
              listOf("ASC")))
          _indicesLogEntries.add(TableInfo.Index("index_log_entries_category", false, listOf("category"),
              listOf("ASC")))
          _indicesLogEntries.add(TableInfo.Index("index_log_entries_job_id", false, listOf("job_id"),
              listOf("ASC")))
          val _infoLogEntries: TableInfo = TableInfo("log_entries", _columnsLogEntries,
              _foreignKeysLogEntries, _indicesLogEntries)
          val _existingLogEntries: TableInfo = TableInfo.read(connection, "log_entries")
          // Result for the diagnostics variant: invalid with the dumps on a mismatch, otherwise
          // valid.
          return if (!_infoLogEntries.equals(_existingLogEntries))
              ValidationResult(false,
              """
              |log_entries(com.zaltevik.core.diagnostics.database.LogEntity).
              | Expected:
              |""".trimMargin() + _infoLogEntries + """

              | Found:
              |""".trimMargin() + _existingLogEntries) else ValidationResult(true, null)
        }
      }
  }
}
