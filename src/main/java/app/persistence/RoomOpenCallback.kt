package app.persistence

import androidx.datastore.preferences.protobuf.j0_2
import app.compose.updateIdentity
import app.db.DbConnection
import app.invalidation.InvalidationDatabase
import app.invalidation.OpenDelegate
import app.invalidation.ValidationResult
import app.schema.ForeignKeyInfo
import app.schema.IndexInfo
import app.schema.SchemaReader
import app.schema.TableColumn
import app.schema.TableSchema
import app.util.Lists
import com.zaltevik.core.data.local.ZaltevikDatabase_Impl
import com.zaltevik.core.diagnostics.database.DiagnosticsDatabase_Impl
import com.zaltevik.printengine.queue.PrintQueueDatabase_Impl

// variant selects the schema: 0 = ZaltevikDatabase, 1 = PrintQueueDatabase, 2 = DiagnosticsDatabase.
class RoomOpenCallback : OpenDelegate {
  /**
   * Only the constructors set this, always to 0, 1 or 2 and always together with an impl of the
   * matching type. The casts in onOpen depend on that pairing. Any other value would fall into the
   * else branches, which handle the diagnostics schema.
   */
  val variant: Int
  val database: InvalidationDatabase

  /**
   * The first hash string must equal the identity_hash that createAllTables writes into
   * room_master_table for variant 2.
   */
  constructor(impl: DiagnosticsDatabase_Impl) : super(1, "0ee6d58003125a8483e7ebbeb0a2f364",
      "18a16d010191cfdf401bcd3d665f062b") {
    variant = 2
    database = impl
  }

  /**
   * The first hash string must equal the identity_hash written for variant 1 in createAllTables.
   */
  constructor(impl: PrintQueueDatabase_Impl) : super(5, "200b262e6ad6a50cd4ba3b1a2291e4d3",
      "f5b2a9e549868bb6d55e6d76906c1bde") {
    variant = 1
    database = impl
  }

  /**
   * The first hash string must equal the identity_hash written for variant 0 in createAllTables.
   */
  constructor(impl: ZaltevikDatabase_Impl) : super(6, "254a00bf96f3ae7edc85b0dcd356ea29",
      "fa5eb2beab8631c37be9eba28ae4a596") {
    variant = 0
    database = impl
  }

  /**
   * Every statement uses IF NOT EXISTS, so running this against a file that already holds the
   * tables leaves them and their rows as they are.
   */
  public override fun createAllTables(connection: DbConnection): Unit =
      when (variant) {
        0 -> {
          j0_2.U(connection, """
                CREATE TABLE IF NOT EXISTS `local_documents` (`id` TEXT NOT NULL, `file_name` TEXT NOT NULL, `size_bytes` INTEGER NOT NULL, `page_count` INTEGER NOT NULL, `file_path` TEXT NOT NULL, `added_at` INTEGER NOT NULL, `expires_at` INTEGER, `printed_at` INTEGER, PRIMARY KEY(`id`))
            """.trimIndent())
          j0_2.U(connection, """
                CREATE TABLE IF NOT EXISTS `connected_printer` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `source` TEXT NOT NULL, `ip_address` TEXT, `port` INTEGER NOT NULL, `ssid` TEXT, `password` TEXT, `security` TEXT NOT NULL, `model` TEXT, `manufacturer` TEXT, `location` TEXT, `supports_color` INTEGER NOT NULL, `supports_duplex` INTEGER NOT NULL, `bw_page_paise` INTEGER, `color_page_paise` INTEGER, `document_formats` TEXT NOT NULL, `connected_at` INTEGER NOT NULL, PRIMARY KEY(`id`))
            """.trimIndent())
          j0_2.U(connection, """
                CREATE TABLE IF NOT EXISTS `pending_status_reports` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `order_id` TEXT NOT NULL, `status` TEXT NOT NULL, `pages_printed` INTEGER, `failure_reason` TEXT, `queued_at` INTEGER NOT NULL, `attempts` INTEGER NOT NULL)
            """.trimIndent())
          // Every variant keeps its own room_master_table. The fixed id 42 with INSERT OR REPLACE
          // keeps a single identity row, which is overwritten rather than duplicated.
          j0_2.U(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
          // This literal has to match the first hash string of the ZaltevikDatabase_Impl
          // constructor.
          j0_2.U(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '254a00bf96f3ae7edc85b0dcd356ea29')")
        }
        1 -> {
          j0_2.U(connection, """
                CREATE TABLE IF NOT EXISTS `print_jobs` (`id` TEXT NOT NULL, `order_id` TEXT, `server_job_id` TEXT, `document_id` TEXT NOT NULL, `document_name` TEXT NOT NULL, `source_file_path` TEXT NOT NULL, `printer_id` TEXT NOT NULL, `printer_name` TEXT NOT NULL, `printer_ip` TEXT, `printer_port` INTEGER NOT NULL, `printer_ssid` TEXT, `printer_password` TEXT, `printer_security` TEXT NOT NULL, `printer_formats` TEXT NOT NULL, `copies` INTEGER NOT NULL, `color` INTEGER NOT NULL, `duplex` INTEGER NOT NULL, `page_range` TEXT, `paper_size` TEXT NOT NULL, `state` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `printer_job_id` INTEGER, `sent_as_format` TEXT, `pages_completed` INTEGER NOT NULL, `total_pages` INTEGER NOT NULL, `bytes_sent` INTEGER NOT NULL, `bytes_total` INTEGER NOT NULL, `cost_paise` INTEGER NOT NULL DEFAULT 0, `is_rated` INTEGER NOT NULL DEFAULT 0, `rating_stars` INTEGER, `rating_comment` TEXT, `vendor_response` TEXT, `vendor_response_at` INTEGER, `attempt` INTEGER NOT NULL, `failure_kind` TEXT, `failure_message` TEXT, `failure_technical` TEXT, `failure_retryable` INTEGER NOT NULL, `stop_title` TEXT, `stop_detail` TEXT, PRIMARY KEY(`id`))
            """.trimIndent())
          // onValidateSchema expects exactly these three indexes by name, column and order. Any
          // index added or removed here must be added or removed there too.
          j0_2.U(connection, "CREATE INDEX IF NOT EXISTS `index_print_jobs_state` ON `print_jobs` (`state`)")
          j0_2.U(connection, "CREATE INDEX IF NOT EXISTS `index_print_jobs_created_at` ON `print_jobs` (`created_at`)")
          j0_2.U(connection, "CREATE INDEX IF NOT EXISTS `index_print_jobs_order_id` ON `print_jobs` (`order_id`)")
          j0_2.U(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
          // This literal has to match the first hash string of the PrintQueueDatabase_Impl
          // constructor.
          j0_2.U(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '200b262e6ad6a50cd4ba3b1a2291e4d3')")
        }
        else -> {
          j0_2.U(connection, """
                CREATE TABLE IF NOT EXISTS `log_entries` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `level_priority` INTEGER NOT NULL, `level` TEXT NOT NULL, `category` TEXT NOT NULL, `message` TEXT NOT NULL, `metadata` TEXT, `stack_trace` TEXT, `job_id` TEXT, `duration_ms` INTEGER)
            """.trimIndent())
          // onValidateSchema expects exactly these three indexes, so both places must change
          // together.
          j0_2.U(connection, "CREATE INDEX IF NOT EXISTS `index_log_entries_timestamp` ON `log_entries` (`timestamp`)")
          j0_2.U(connection, "CREATE INDEX IF NOT EXISTS `index_log_entries_category` ON `log_entries` (`category`)")
          j0_2.U(connection, "CREATE INDEX IF NOT EXISTS `index_log_entries_job_id` ON `log_entries` (`job_id`)")
          j0_2.U(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
          // This literal has to match the first hash string of the DiagnosticsDatabase_Impl
          // constructor.
          j0_2.U(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0ee6d58003125a8483e7ebbeb0a2f364')")
        }
      }

  /**
   * Only entity tables are dropped. room_master_table and its row stay. SQLite drops a table's
   * indexes along with the table.
   */
  public override fun dropAllTables(connection: DbConnection): Unit =
      when (variant) {
        0 -> {
          j0_2.U(connection, "DROP TABLE IF EXISTS `local_documents`")
          j0_2.U(connection, "DROP TABLE IF EXISTS `connected_printer`")
          j0_2.U(connection, "DROP TABLE IF EXISTS `pending_status_reports`")
        }
        1 -> {
          j0_2.U(connection, "DROP TABLE IF EXISTS `print_jobs`")
        }
        else -> {
          j0_2.U(connection, "DROP TABLE IF EXISTS `log_entries`")
        }
      }

  /**
   * No variant has extra work to do after the tables are created.
   */
  public override fun onCreate(connection: DbConnection): Unit =
      when (variant) {
        0 -> Unit
        1 -> Unit
        else -> Unit
      }

  /**
   * These casts hold because each constructor sets variant together with an impl of exactly this
   * type.
   */
  public override fun onOpen(connection: DbConnection): Unit =
      when (variant) {
        0 -> (database as ZaltevikDatabase_Impl).initInvalidationTracker(connection)
        1 -> (database as PrintQueueDatabase_Impl).initInvalidationTracker(connection)
        else -> (database as DiagnosticsDatabase_Impl).initInvalidationTracker(connection)
      }

  /**
   * No variant needs any work before migrations run.
   */
  public override fun onPreMigrate(connection: DbConnection): Unit =
      when (variant) {
        0 -> Unit
        1 -> Unit
        else -> Unit
      }

  /**
   * Every variant refreshes the stored identity once migrations finish.
   */
  public override fun onPostMigrate(connection: DbConnection): Unit =
      when (variant) {
        0 -> updateIdentity(connection)
        1 -> updateIdentity(connection)
        else -> updateIdentity(connection)
      }

  /**
   * Tables are checked in a fixed order. The first mismatch returns false, carrying the expected
   * and found descriptions, and later tables are not read. A true result needs every table of the
   * variant to match.
   */
  public override fun onValidateSchema(connection: DbConnection): ValidationResult {
    return when (variant) {
        0 -> {
          val _columnsLocalDocuments: MutableMap<String, TableColumn> = mutableMapOf()
          // Each entry mirrors a column of the CREATE TABLE text. Only the primary-key column id
          // gets 1 as its first argument. The last argument is true exactly for NOT NULL columns.
          // Any change to the DDL needs the same change here, or validation fails.
          _columnsLocalDocuments.put("id", TableColumn(1, 1, "id", "TEXT", null, true))
          _columnsLocalDocuments.put("file_name", TableColumn(0, 1, "file_name", "TEXT", null, true))
          _columnsLocalDocuments.put("size_bytes", TableColumn(0, 1, "size_bytes", "INTEGER", null, true))
          _columnsLocalDocuments.put("page_count", TableColumn(0, 1, "page_count", "INTEGER", null, true))
          _columnsLocalDocuments.put("file_path", TableColumn(0, 1, "file_path", "TEXT", null, true))
          _columnsLocalDocuments.put("added_at", TableColumn(0, 1, "added_at", "INTEGER", null, true))
          _columnsLocalDocuments.put("expires_at", TableColumn(0, 1, "expires_at", "INTEGER", null, false))
          _columnsLocalDocuments.put("printed_at", TableColumn(0, 1, "printed_at", "INTEGER", null, false))
          val _foreignKeysLocalDocuments: MutableSet<ForeignKeyInfo> = mutableSetOf()
          // The DDL creates no index for this table, so the expected set stays empty, and an index
          // added to the file would cause a mismatch.
          val _indicesLocalDocuments: MutableSet<IndexInfo> = mutableSetOf()
          val _infoLocalDocuments: TableSchema = TableSchema("local_documents",
              _columnsLocalDocuments, _foreignKeysLocalDocuments, _indicesLocalDocuments)
          val _existingLocalDocuments: TableSchema = SchemaReader.read(connection,
              "local_documents")
          // The message names the table and entity class, then prints the expected schema followed
          // by the schema found on disk.
          if (!_infoLocalDocuments.equals(_existingLocalDocuments)) {
            return ValidationResult(false,
                """
                |local_documents(com.zaltevik.core.data.local.LocalDocumentEntity).
                | Expected:
                |""".trimMargin() + _infoLocalDocuments + """

                | Found:
                |""".trimMargin() + _existingLocalDocuments)
          }
          val _columnsConnectedPrinter: MutableMap<String, TableColumn> = mutableMapOf()
          // This must mirror the connected_printer DDL column for column, including which columns
          // allow NULL.
          _columnsConnectedPrinter.put("id", TableColumn(1, 1, "id", "TEXT", null, true))
          _columnsConnectedPrinter.put("name", TableColumn(0, 1, "name", "TEXT", null, true))
          _columnsConnectedPrinter.put("source", TableColumn(0, 1, "source", "TEXT", null, true))
          _columnsConnectedPrinter.put("ip_address", TableColumn(0, 1, "ip_address", "TEXT", null, false))
          _columnsConnectedPrinter.put("port", TableColumn(0, 1, "port", "INTEGER", null, true))
          _columnsConnectedPrinter.put("ssid", TableColumn(0, 1, "ssid", "TEXT", null, false))
          _columnsConnectedPrinter.put("password", TableColumn(0, 1, "password", "TEXT", null, false))
          _columnsConnectedPrinter.put("security", TableColumn(0, 1, "security", "TEXT", null, true))
          _columnsConnectedPrinter.put("model", TableColumn(0, 1, "model", "TEXT", null, false))
          _columnsConnectedPrinter.put("manufacturer", TableColumn(0, 1, "manufacturer", "TEXT", null, false))
          _columnsConnectedPrinter.put("location", TableColumn(0, 1, "location", "TEXT", null, false))
          _columnsConnectedPrinter.put("supports_color", TableColumn(0, 1, "supports_color", "INTEGER", null, true))
          _columnsConnectedPrinter.put("supports_duplex", TableColumn(0, 1, "supports_duplex", "INTEGER", null, true))
          _columnsConnectedPrinter.put("bw_page_paise", TableColumn(0, 1, "bw_page_paise", "INTEGER", null, false))
          _columnsConnectedPrinter.put("color_page_paise", TableColumn(0, 1, "color_page_paise", "INTEGER", null, false))
          _columnsConnectedPrinter.put("document_formats", TableColumn(0, 1, "document_formats", "TEXT", null, true))
          _columnsConnectedPrinter.put("connected_at", TableColumn(0, 1, "connected_at", "INTEGER", null, true))
          val _foreignKeysConnectedPrinter: MutableSet<ForeignKeyInfo> = mutableSetOf()
          val _indicesConnectedPrinter: MutableSet<IndexInfo> = mutableSetOf()
          val _infoConnectedPrinter: TableSchema = TableSchema("connected_printer",
              _columnsConnectedPrinter, _foreignKeysConnectedPrinter,
              _indicesConnectedPrinter)
          val _existingConnectedPrinter: TableSchema = SchemaReader.read(connection,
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
          val _columnsPendingStatusReports: MutableMap<String, TableColumn> = mutableMapOf()
          // AUTOINCREMENT is not part of this description. Only type INTEGER, the primary-key
          // marker and NOT NULL are compared.
          _columnsPendingStatusReports.put("id", TableColumn(1, 1, "id", "INTEGER", null, true))
          _columnsPendingStatusReports.put("order_id", TableColumn(0, 1, "order_id", "TEXT", null, true))
          _columnsPendingStatusReports.put("status", TableColumn(0, 1, "status", "TEXT", null, true))
          _columnsPendingStatusReports.put("pages_printed", TableColumn(0, 1, "pages_printed", "INTEGER", null, false))
          _columnsPendingStatusReports.put("failure_reason", TableColumn(0, 1, "failure_reason", "TEXT", null, false))
          _columnsPendingStatusReports.put("queued_at", TableColumn(0, 1, "queued_at", "INTEGER", null, true))
          _columnsPendingStatusReports.put("attempts", TableColumn(0, 1, "attempts", "INTEGER", null, true))
          val _foreignKeysPendingStatusReports: MutableSet<ForeignKeyInfo> = mutableSetOf()
          val _indicesPendingStatusReports: MutableSet<IndexInfo> = mutableSetOf()
          val _infoPendingStatusReports: TableSchema = TableSchema("pending_status_reports",
              _columnsPendingStatusReports, _foreignKeysPendingStatusReports,
              _indicesPendingStatusReports)
          val _existingPendingStatusReports: TableSchema = SchemaReader.read(connection,
              "pending_status_reports")
          // This is the last table for variant 0, so a match here means the whole schema is valid.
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
          val _columnsPrintJobs: MutableMap<String, TableColumn> = mutableMapOf()
          // This has to list all 41 print_jobs columns from the DDL, with the same types and
          // nullability.
          _columnsPrintJobs.put("id", TableColumn(1, 1, "id", "TEXT", null, true))
          _columnsPrintJobs.put("order_id", TableColumn(0, 1, "order_id", "TEXT", null, false))
          _columnsPrintJobs.put("server_job_id", TableColumn(0, 1, "server_job_id", "TEXT", null, false))
          _columnsPrintJobs.put("document_id", TableColumn(0, 1, "document_id", "TEXT", null, true))
          _columnsPrintJobs.put("document_name", TableColumn(0, 1, "document_name", "TEXT", null, true))
          _columnsPrintJobs.put("source_file_path", TableColumn(0, 1, "source_file_path", "TEXT", null, true))
          _columnsPrintJobs.put("printer_id", TableColumn(0, 1, "printer_id", "TEXT", null, true))
          _columnsPrintJobs.put("printer_name", TableColumn(0, 1, "printer_name", "TEXT", null, true))
          _columnsPrintJobs.put("printer_ip", TableColumn(0, 1, "printer_ip", "TEXT", null, false))
          _columnsPrintJobs.put("printer_port", TableColumn(0, 1, "printer_port", "INTEGER", null, true))
          _columnsPrintJobs.put("printer_ssid", TableColumn(0, 1, "printer_ssid", "TEXT", null, false))
          _columnsPrintJobs.put("printer_password", TableColumn(0, 1, "printer_password", "TEXT", null, false))
          _columnsPrintJobs.put("printer_security", TableColumn(0, 1, "printer_security", "TEXT", null, true))
          _columnsPrintJobs.put("printer_formats", TableColumn(0, 1, "printer_formats", "TEXT", null, true))
          _columnsPrintJobs.put("copies", TableColumn(0, 1, "copies", "INTEGER", null, true))
          _columnsPrintJobs.put("color", TableColumn(0, 1, "color", "INTEGER", null, true))
          _columnsPrintJobs.put("duplex", TableColumn(0, 1, "duplex", "INTEGER", null, true))
          _columnsPrintJobs.put("page_range", TableColumn(0, 1, "page_range", "TEXT", null, false))
          _columnsPrintJobs.put("paper_size", TableColumn(0, 1, "paper_size", "TEXT", null, true))
          _columnsPrintJobs.put("state", TableColumn(0, 1, "state", "TEXT", null, true))
          _columnsPrintJobs.put("created_at", TableColumn(0, 1, "created_at", "INTEGER", null, true))
          _columnsPrintJobs.put("updated_at", TableColumn(0, 1, "updated_at", "INTEGER", null, true))
          _columnsPrintJobs.put("printer_job_id", TableColumn(0, 1, "printer_job_id", "INTEGER", null, false))
          _columnsPrintJobs.put("sent_as_format", TableColumn(0, 1, "sent_as_format", "TEXT", null, false))
          _columnsPrintJobs.put("pages_completed", TableColumn(0, 1, "pages_completed", "INTEGER", null, true))
          _columnsPrintJobs.put("total_pages", TableColumn(0, 1, "total_pages", "INTEGER", null, true))
          _columnsPrintJobs.put("bytes_sent", TableColumn(0, 1, "bytes_sent", "INTEGER", null, true))
          _columnsPrintJobs.put("bytes_total", TableColumn(0, 1, "bytes_total", "INTEGER", null, true))
          // "0" mirrors DEFAULT 0 in the DDL for cost_paise and is_rated. Every other column
          // expects a null default, so adding a DEFAULT in the DDL requires updating its entry
          // here.
          _columnsPrintJobs.put("cost_paise", TableColumn(0, 1, "cost_paise", "INTEGER", "0", true))
          _columnsPrintJobs.put("is_rated", TableColumn(0, 1, "is_rated", "INTEGER", "0", true))
          _columnsPrintJobs.put("rating_stars", TableColumn(0, 1, "rating_stars", "INTEGER", null, false))
          _columnsPrintJobs.put("rating_comment", TableColumn(0, 1, "rating_comment", "TEXT", null, false))
          _columnsPrintJobs.put("vendor_response", TableColumn(0, 1, "vendor_response", "TEXT", null, false))
          _columnsPrintJobs.put("vendor_response_at", TableColumn(0, 1, "vendor_response_at", "INTEGER", null, false))
          _columnsPrintJobs.put("attempt", TableColumn(0, 1, "attempt", "INTEGER", null, true))
          _columnsPrintJobs.put("failure_kind", TableColumn(0, 1, "failure_kind", "TEXT", null, false))
          _columnsPrintJobs.put("failure_message", TableColumn(0, 1, "failure_message", "TEXT", null, false))
          _columnsPrintJobs.put("failure_technical", TableColumn(0, 1, "failure_technical", "TEXT", null, false))
          _columnsPrintJobs.put("failure_retryable", TableColumn(0, 1, "failure_retryable", "INTEGER", null, true))
          _columnsPrintJobs.put("stop_title", TableColumn(0, 1, "stop_title", "TEXT", null, false))
          _columnsPrintJobs.put("stop_detail", TableColumn(0, 1, "stop_detail", "TEXT", null, false))
          val _foreignKeysPrintJobs: MutableSet<ForeignKeyInfo> = mutableSetOf()
          val _indicesPrintJobs: MutableSet<IndexInfo> = mutableSetOf()
          // These three expectations mirror the CREATE INDEX statements in createAllTables, each
          // on one column in ascending order.
          _indicesPrintJobs.add(IndexInfo("index_print_jobs_state", false, Lists.of("state"),
              Lists.of("ASC")))
          _indicesPrintJobs.add(IndexInfo("index_print_jobs_created_at", false, Lists.of("created_at"),
              Lists.of("ASC")))
          _indicesPrintJobs.add(IndexInfo("index_print_jobs_order_id", false, Lists.of("order_id"),
              Lists.of("ASC")))
          val _infoPrintJobs: TableSchema = TableSchema("print_jobs", _columnsPrintJobs,
              _foreignKeysPrintJobs, _indicesPrintJobs)
          val _existingPrintJobs: TableSchema = SchemaReader.read(connection, "print_jobs")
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
          val _columnsLogEntries: MutableMap<String, TableColumn> = mutableMapOf()
          // id is AUTOINCREMENT in the DDL, but here only its INTEGER type, primary-key marker and
          // NOT NULL are checked.
          _columnsLogEntries.put("id", TableColumn(1, 1, "id", "INTEGER", null, true))
          _columnsLogEntries.put("timestamp", TableColumn(0, 1, "timestamp", "INTEGER", null, true))
          _columnsLogEntries.put("level_priority", TableColumn(0, 1, "level_priority", "INTEGER", null, true))
          _columnsLogEntries.put("level", TableColumn(0, 1, "level", "TEXT", null, true))
          _columnsLogEntries.put("category", TableColumn(0, 1, "category", "TEXT", null, true))
          _columnsLogEntries.put("message", TableColumn(0, 1, "message", "TEXT", null, true))
          _columnsLogEntries.put("metadata", TableColumn(0, 1, "metadata", "TEXT", null, false))
          _columnsLogEntries.put("stack_trace", TableColumn(0, 1, "stack_trace", "TEXT", null, false))
          _columnsLogEntries.put("job_id", TableColumn(0, 1, "job_id", "TEXT", null, false))
          _columnsLogEntries.put("duration_ms", TableColumn(0, 1, "duration_ms", "INTEGER", null, false))
          val _foreignKeysLogEntries: MutableSet<ForeignKeyInfo> = mutableSetOf()
          val _indicesLogEntries: MutableSet<IndexInfo> = mutableSetOf()
          // These must match the three CREATE INDEX statements for log_entries by name, column and
          // order.
          _indicesLogEntries.add(IndexInfo("index_log_entries_timestamp", false, Lists.of("timestamp"),
              Lists.of("ASC")))
          _indicesLogEntries.add(IndexInfo("index_log_entries_category", false, Lists.of("category"),
              Lists.of("ASC")))
          _indicesLogEntries.add(IndexInfo("index_log_entries_job_id", false, Lists.of("job_id"),
              Lists.of("ASC")))
          val _infoLogEntries: TableSchema = TableSchema("log_entries", _columnsLogEntries,
              _foreignKeysLogEntries, _indicesLogEntries)
          // The diagnostics schema has only this one table, so its result decides validation for
          // variant 2.
          val _existingLogEntries: TableSchema = SchemaReader.read(connection, "log_entries")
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
