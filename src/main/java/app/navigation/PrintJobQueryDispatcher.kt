/*
 * Routes one untyped argument through a single function object whose branch is fixed at
 * construction by caseIndex, so a caller builds one instance per behaviour and passes it wherever
 * an (Any?) -> Any? function is expected. Most branches take an open SQLiteConnection, prepare one
 * statement against the print_jobs or log_entries tables, read or change rows, and close that
 * statement in a finally block. The connection stays with the caller, while each prepared
 * statement belongs to its branch. The row-reading branches share one 41-column mapping into
 * PrintJobEntity, resolving column positions by name before stepping. The other branches format
 * bytes, map entries, regex matches, printers, files and JSON builder settings, each casting the
 * argument to the one type it expects, so a mismatched argument fails with ClassCastException.
 */
package app.navigation

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.logexport.LogCategory
import app.models.PageRange
import app.models.Printer
import app.print.jobs.PrintJobEntity
import java.io.File
import java.util.Locale
import kotlin.math.pow
import kotlinx.serialization.json.JsonBuilder

/**
 * Implements the Kotlin function type directly, so an instance can be handed over as a
 * one-argument function. caseIndex is read on every call and cannot change after construction,
 * which pins each instance to one branch of invoke.
 */
class PrintJobQueryDispatcher(
    @JvmField val caseIndex: Int,
) : (Any?) -> Any? {

    /**
     * Picks the branch by caseIndex and returns its value as Any?; branches run only for their
     * side effects return Unit. Any index without its own branch, such as values below 4, 16, 17
     * or anything above 28, falls to the final else branch, which expects a String.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {

            4 -> {
                // Formats one byte as two lowercase hex digits. Java's formatter treats a negative
                // Byte as unsigned for %x, so 10 gives "0a" and -1 gives "ff", never a sign and
                // never more than two digits.
                val byteValue = p1 as Byte
                return String.format("%02x", byteValue)
            }

            5 -> {
                val matchResult = p1 as MatchResult
                // Group 1 must exist in the pattern or groupValues[1] throws; group 2 is optional,
                // because getOrNull returns null when the pattern has only one group. An unmatched
                // optional group shows up as an empty string, and toIntOrNull turns that,
                // non-digits and values beyond Int range into null. listOfNotNull drops each null,
                // so groups capturing 3 and 5 give [3, 5], while 7 with an empty second group
                // gives [7].
                return listOfNotNull(
                    matchResult.groupValues[1].toIntOrNull(),
                    matchResult.groupValues.getOrNull(2)?.toIntOrNull()
                )
            }

            6 -> {
                val statement = p1 as SQLiteStatement
                // Advances the caller's statement by one row and reports whether a row is now
                // available. Nothing is bound or closed here, so the caller keeps ownership of the
                // statement and must close it.
                return statement.step()
            }

            7 -> {
                val statement = p1 as SQLiteStatement
                // Steps until the statement is exhausted and collects column 0 of each row; an
                // already exhausted statement gives an empty list. Long.toInt keeps only the low
                // 32 bits, so a value above Int.MAX_VALUE wraps instead of failing. The statement
                // stays open for its owner to close.
                return buildList {
                    while (statement.step()) {
                        add(statement.getLong(0).toInt())
                    }
                }
            }

            8 -> {
                val connection = p1 as SQLiteConnection
                // Counts jobs whose state is none of the three terminal states, so queued and
                // in-progress jobs are counted. COUNT(*) yields one row even on an empty table;
                // the false branch of step still falls back to 0, and the finally block closes the
                // statement even when step throws.
                val statement = connection.prepare("SELECT COUNT(*) FROM print_jobs WHERE state NOT IN ('COMPLETED', 'FAILED', 'CANCELLED')")
                return try {
                    if (statement.step()) statement.getLong(0).toInt() else 0
                } finally {
                    statement.close()
                }
            }

            9 -> {
                val connection = p1 as SQLiteConnection
                // Loads the most recent jobs, newest first by created_at, with the row cap
                // supplied through the single placeholder.
                val statement = connection.prepare("SELECT * FROM print_jobs ORDER BY created_at DESC LIMIT ?")
                return try {
                    // Parameter indices are 1-based, so index 1 fills the only placeholder. The
                    // cap is 100 rows: with 250 stored jobs only the 100 newest come back.
                    statement.bindLong(1, 100L)
                    // Column positions are resolved by name once, before stepping, so the mapping
                    // does not depend on the column order that SELECT * happens to produce. An
                    // absent column throws here before any row is read, and the finally block
                    // still closes the statement.
                    val columnIndexOrThrow = getColumnIndexOrThrow(statement, "id")
                    val columnIndexOrThrow2 = getColumnIndexOrThrow(statement, "order_id")
                    val columnIndexOrThrow3 = getColumnIndexOrThrow(statement, "server_job_id")
                    val columnIndexOrThrow4 = getColumnIndexOrThrow(statement, "document_id")
                    val columnIndexOrThrow5 = getColumnIndexOrThrow(statement, "document_name")
                    val columnIndexOrThrow6 = getColumnIndexOrThrow(statement, "source_file_path")
                    val columnIndexOrThrow7 = getColumnIndexOrThrow(statement, "printer_id")
                    val columnIndexOrThrow8 = getColumnIndexOrThrow(statement, "printer_name")
                    val columnIndexOrThrow9 = getColumnIndexOrThrow(statement, "printer_ip")
                    val columnIndexOrThrow10 = getColumnIndexOrThrow(statement, "printer_port")
                    val columnIndexOrThrow11 = getColumnIndexOrThrow(statement, "printer_ssid")
                    val columnIndexOrThrow12 = getColumnIndexOrThrow(statement, "printer_password")
                    val columnIndexOrThrow13 = getColumnIndexOrThrow(statement, "printer_security")
                    val columnIndexOrThrow14 = getColumnIndexOrThrow(statement, "printer_formats")
                    val columnIndexOrThrow15 = getColumnIndexOrThrow(statement, "copies")
                    val columnIndexOrThrow16 = getColumnIndexOrThrow(statement, "color")
                    val columnIndexOrThrow17 = getColumnIndexOrThrow(statement, "duplex")
                    val columnIndexOrThrow18 = getColumnIndexOrThrow(statement, "page_range")
                    val columnIndexOrThrow19 = getColumnIndexOrThrow(statement, "paper_size")
                    val columnIndexOrThrow20 = getColumnIndexOrThrow(statement, "state")
                    val columnIndexOrThrow21 = getColumnIndexOrThrow(statement, "created_at")
                    val columnIndexOrThrow22 = getColumnIndexOrThrow(statement, "updated_at")
                    val columnIndexOrThrow23 = getColumnIndexOrThrow(statement, "printer_job_id")
                    val columnIndexOrThrow24 = getColumnIndexOrThrow(statement, "sent_as_format")
                    val columnIndexOrThrow25 = getColumnIndexOrThrow(statement, "pages_completed")
                    val columnIndexOrThrow26 = getColumnIndexOrThrow(statement, "total_pages")
                    val columnIndexOrThrow27 = getColumnIndexOrThrow(statement, "bytes_sent")
                    val columnIndexOrThrow28 = getColumnIndexOrThrow(statement, "bytes_total")
                    val columnIndexOrThrow29 = getColumnIndexOrThrow(statement, "cost_paise")
                    val columnIndexOrThrow30 = getColumnIndexOrThrow(statement, "is_rated")
                    val columnIndexOrThrow31 = getColumnIndexOrThrow(statement, "rating_stars")
                    val columnIndexOrThrow32 = getColumnIndexOrThrow(statement, "rating_comment")
                    val columnIndexOrThrow33 = getColumnIndexOrThrow(statement, "vendor_response")
                    val columnIndexOrThrow34 = getColumnIndexOrThrow(statement, "vendor_response_at")
                    val columnIndexOrThrow35 = getColumnIndexOrThrow(statement, "attempt")
                    val columnIndexOrThrow36 = getColumnIndexOrThrow(statement, "failure_kind")
                    val columnIndexOrThrow37 = getColumnIndexOrThrow(statement, "failure_message")
                    val columnIndexOrThrow38 = getColumnIndexOrThrow(statement, "failure_technical")
                    val columnIndexOrThrow39 = getColumnIndexOrThrow(statement, "failure_retryable")
                    val columnIndexOrThrow40 = getColumnIndexOrThrow(statement, "stop_title")
                    val columnIndexOrThrow41 = getColumnIndexOrThrow(statement, "stop_detail")
                    val result = ArrayList<PrintJobEntity>()
                    // Arguments are positional and must follow PrintJobEntity's constructor order,
                    // which findNextPendingJob spells out with named arguments. Columns that may
                    // hold NULL are checked with isNull and become null; the others are read
                    // directly. Integer flags such as color, duplex, is_rated and
                    // failure_retryable become true for any nonzero value, so 1, 2 and -1 all read
                    // as true.
                    while (statement.step()) {
                        result.add(
                            PrintJobEntity(
                                statement.getText(columnIndexOrThrow),
                                if (statement.isNull(columnIndexOrThrow2)) null else statement.getText(columnIndexOrThrow2),
                                if (statement.isNull(columnIndexOrThrow3)) null else statement.getText(columnIndexOrThrow3),
                                statement.getText(columnIndexOrThrow4),
                                statement.getText(columnIndexOrThrow5),
                                statement.getText(columnIndexOrThrow6),
                                statement.getText(columnIndexOrThrow7),
                                statement.getText(columnIndexOrThrow8),
                                if (statement.isNull(columnIndexOrThrow9)) null else statement.getText(columnIndexOrThrow9),
                                statement.getLong(columnIndexOrThrow10).toInt(),
                                if (statement.isNull(columnIndexOrThrow11)) null else statement.getText(columnIndexOrThrow11),
                                if (statement.isNull(columnIndexOrThrow12)) null else statement.getText(columnIndexOrThrow12),
                                statement.getText(columnIndexOrThrow13),
                                statement.getText(columnIndexOrThrow14),
                                statement.getLong(columnIndexOrThrow15).toInt(),
                                statement.getLong(columnIndexOrThrow16).toInt() != 0,
                                statement.getLong(columnIndexOrThrow17).toInt() != 0,
                                if (statement.isNull(columnIndexOrThrow18)) null else statement.getText(columnIndexOrThrow18),
                                statement.getText(columnIndexOrThrow19),
                                statement.getText(columnIndexOrThrow20),
                                statement.getLong(columnIndexOrThrow21),
                                statement.getLong(columnIndexOrThrow22),
                                if (statement.isNull(columnIndexOrThrow23)) null else statement.getLong(columnIndexOrThrow23).toInt(),
                                if (statement.isNull(columnIndexOrThrow24)) null else statement.getText(columnIndexOrThrow24),
                                statement.getLong(columnIndexOrThrow25).toInt(),
                                statement.getLong(columnIndexOrThrow26).toInt(),
                                statement.getLong(columnIndexOrThrow27),
                                statement.getLong(columnIndexOrThrow28),
                                statement.getLong(columnIndexOrThrow29).toInt(),
                                statement.getLong(columnIndexOrThrow30).toInt() != 0,
                                if (statement.isNull(columnIndexOrThrow31)) null else statement.getLong(columnIndexOrThrow31).toInt(),
                                if (statement.isNull(columnIndexOrThrow32)) null else statement.getText(columnIndexOrThrow32),
                                if (statement.isNull(columnIndexOrThrow33)) null else statement.getText(columnIndexOrThrow33),
                                if (statement.isNull(columnIndexOrThrow34)) null else statement.getLong(columnIndexOrThrow34),
                                statement.getLong(columnIndexOrThrow35).toInt(),
                                if (statement.isNull(columnIndexOrThrow36)) null else statement.getText(columnIndexOrThrow36),
                                if (statement.isNull(columnIndexOrThrow37)) null else statement.getText(columnIndexOrThrow37),
                                if (statement.isNull(columnIndexOrThrow38)) null else statement.getText(columnIndexOrThrow38),
                                statement.getLong(columnIndexOrThrow39).toInt() != 0,
                                if (statement.isNull(columnIndexOrThrow40)) null else statement.getText(columnIndexOrThrow40),
                                if (statement.isNull(columnIndexOrThrow41)) null else statement.getText(columnIndexOrThrow41)
                            )
                        )
                    }
                    // The whole list is built before the finally block closes the statement, so
                    // the returned entities hold only copied values; an empty table gives an empty
                    // list.
                    result
                } finally {
                    statement.close()
                }
            }

            10 -> {
                val connection = p1 as SQLiteConnection
                // Loads every job not yet completed, failed or cancelled, oldest first, with no
                // row limit, using the same column set as the recent-jobs branch. The surrounding
                // newlines and spaces in the SQL text do not change the query.
                val statement = connection.prepare(
                    "\n        SELECT * FROM print_jobs\n        WHERE state NOT IN ('COMPLETED', 'FAILED', 'CANCELLED')\n        ORDER BY created_at ASC\n        "
                )
                return try {
                    // Same by-name lookup as the recent-jobs branch; when a column is added to or
                    // removed from print_jobs, this block, that branch and findNextPendingJob all
                    // have to change together, since each maps the row on its own.
                    val columnIndexOrThrow = getColumnIndexOrThrow(statement, "id")
                    val columnIndexOrThrow2 = getColumnIndexOrThrow(statement, "order_id")
                    val columnIndexOrThrow3 = getColumnIndexOrThrow(statement, "server_job_id")
                    val columnIndexOrThrow4 = getColumnIndexOrThrow(statement, "document_id")
                    val columnIndexOrThrow5 = getColumnIndexOrThrow(statement, "document_name")
                    val columnIndexOrThrow6 = getColumnIndexOrThrow(statement, "source_file_path")
                    val columnIndexOrThrow7 = getColumnIndexOrThrow(statement, "printer_id")
                    val columnIndexOrThrow8 = getColumnIndexOrThrow(statement, "printer_name")
                    val columnIndexOrThrow9 = getColumnIndexOrThrow(statement, "printer_ip")
                    val columnIndexOrThrow10 = getColumnIndexOrThrow(statement, "printer_port")
                    val columnIndexOrThrow11 = getColumnIndexOrThrow(statement, "printer_ssid")
                    val columnIndexOrThrow12 = getColumnIndexOrThrow(statement, "printer_password")
                    val columnIndexOrThrow13 = getColumnIndexOrThrow(statement, "printer_security")
                    val columnIndexOrThrow14 = getColumnIndexOrThrow(statement, "printer_formats")
                    val columnIndexOrThrow15 = getColumnIndexOrThrow(statement, "copies")
                    val columnIndexOrThrow16 = getColumnIndexOrThrow(statement, "color")
                    val columnIndexOrThrow17 = getColumnIndexOrThrow(statement, "duplex")
                    val columnIndexOrThrow18 = getColumnIndexOrThrow(statement, "page_range")
                    val columnIndexOrThrow19 = getColumnIndexOrThrow(statement, "paper_size")
                    val columnIndexOrThrow20 = getColumnIndexOrThrow(statement, "state")
                    val columnIndexOrThrow21 = getColumnIndexOrThrow(statement, "created_at")
                    val columnIndexOrThrow22 = getColumnIndexOrThrow(statement, "updated_at")
                    val columnIndexOrThrow23 = getColumnIndexOrThrow(statement, "printer_job_id")
                    val columnIndexOrThrow24 = getColumnIndexOrThrow(statement, "sent_as_format")
                    val columnIndexOrThrow25 = getColumnIndexOrThrow(statement, "pages_completed")
                    val columnIndexOrThrow26 = getColumnIndexOrThrow(statement, "total_pages")
                    val columnIndexOrThrow27 = getColumnIndexOrThrow(statement, "bytes_sent")
                    val columnIndexOrThrow28 = getColumnIndexOrThrow(statement, "bytes_total")
                    val columnIndexOrThrow29 = getColumnIndexOrThrow(statement, "cost_paise")
                    val columnIndexOrThrow30 = getColumnIndexOrThrow(statement, "is_rated")
                    val columnIndexOrThrow31 = getColumnIndexOrThrow(statement, "rating_stars")
                    val columnIndexOrThrow32 = getColumnIndexOrThrow(statement, "rating_comment")
                    val columnIndexOrThrow33 = getColumnIndexOrThrow(statement, "vendor_response")
                    val columnIndexOrThrow34 = getColumnIndexOrThrow(statement, "vendor_response_at")
                    val columnIndexOrThrow35 = getColumnIndexOrThrow(statement, "attempt")
                    val columnIndexOrThrow36 = getColumnIndexOrThrow(statement, "failure_kind")
                    val columnIndexOrThrow37 = getColumnIndexOrThrow(statement, "failure_message")
                    val columnIndexOrThrow38 = getColumnIndexOrThrow(statement, "failure_technical")
                    val columnIndexOrThrow39 = getColumnIndexOrThrow(statement, "failure_retryable")
                    val columnIndexOrThrow40 = getColumnIndexOrThrow(statement, "stop_title")
                    val columnIndexOrThrow41 = getColumnIndexOrThrow(statement, "stop_detail")
                    val result = ArrayList<PrintJobEntity>()
                    // Same positional mapping as the recent-jobs branch. Because rows come in
                    // created_at ascending order, element 0 is the job findNextPendingJob would
                    // return as long as no rows change between the two calls.
                    while (statement.step()) {
                        result.add(
                            PrintJobEntity(
                                statement.getText(columnIndexOrThrow),
                                if (statement.isNull(columnIndexOrThrow2)) null else statement.getText(columnIndexOrThrow2),
                                if (statement.isNull(columnIndexOrThrow3)) null else statement.getText(columnIndexOrThrow3),
                                statement.getText(columnIndexOrThrow4),
                                statement.getText(columnIndexOrThrow5),
                                statement.getText(columnIndexOrThrow6),
                                statement.getText(columnIndexOrThrow7),
                                statement.getText(columnIndexOrThrow8),
                                if (statement.isNull(columnIndexOrThrow9)) null else statement.getText(columnIndexOrThrow9),
                                statement.getLong(columnIndexOrThrow10).toInt(),
                                if (statement.isNull(columnIndexOrThrow11)) null else statement.getText(columnIndexOrThrow11),
                                if (statement.isNull(columnIndexOrThrow12)) null else statement.getText(columnIndexOrThrow12),
                                statement.getText(columnIndexOrThrow13),
                                statement.getText(columnIndexOrThrow14),
                                statement.getLong(columnIndexOrThrow15).toInt(),
                                statement.getLong(columnIndexOrThrow16).toInt() != 0,
                                statement.getLong(columnIndexOrThrow17).toInt() != 0,
                                if (statement.isNull(columnIndexOrThrow18)) null else statement.getText(columnIndexOrThrow18),
                                statement.getText(columnIndexOrThrow19),
                                statement.getText(columnIndexOrThrow20),
                                statement.getLong(columnIndexOrThrow21),
                                statement.getLong(columnIndexOrThrow22),
                                if (statement.isNull(columnIndexOrThrow23)) null else statement.getLong(columnIndexOrThrow23).toInt(),
                                if (statement.isNull(columnIndexOrThrow24)) null else statement.getText(columnIndexOrThrow24),
                                statement.getLong(columnIndexOrThrow25).toInt(),
                                statement.getLong(columnIndexOrThrow26).toInt(),
                                statement.getLong(columnIndexOrThrow27),
                                statement.getLong(columnIndexOrThrow28),
                                statement.getLong(columnIndexOrThrow29).toInt(),
                                statement.getLong(columnIndexOrThrow30).toInt() != 0,
                                if (statement.isNull(columnIndexOrThrow31)) null else statement.getLong(columnIndexOrThrow31).toInt(),
                                if (statement.isNull(columnIndexOrThrow32)) null else statement.getText(columnIndexOrThrow32),
                                if (statement.isNull(columnIndexOrThrow33)) null else statement.getText(columnIndexOrThrow33),
                                if (statement.isNull(columnIndexOrThrow34)) null else statement.getLong(columnIndexOrThrow34),
                                statement.getLong(columnIndexOrThrow35).toInt(),
                                if (statement.isNull(columnIndexOrThrow36)) null else statement.getText(columnIndexOrThrow36),
                                if (statement.isNull(columnIndexOrThrow37)) null else statement.getText(columnIndexOrThrow37),
                                if (statement.isNull(columnIndexOrThrow38)) null else statement.getText(columnIndexOrThrow38),
                                statement.getLong(columnIndexOrThrow39).toInt() != 0,
                                if (statement.isNull(columnIndexOrThrow40)) null else statement.getText(columnIndexOrThrow40),
                                if (statement.isNull(columnIndexOrThrow41)) null else statement.getText(columnIndexOrThrow41)
                            )
                        )
                    }
                    // Returns an empty list when every stored job is in a terminal state or the
                    // table is empty.
                    result
                } finally {
                    statement.close()
                }
            }

            11 -> {
                // Delegates to findNextPendingJob, which returns null rather than throwing when
                // nothing is pending.
                return findNextPendingJob(p1)
            }

            12 -> {
                val channel = p1 as SQLiteConnection
                // Deletes every row of print_jobs. A single step runs the DELETE; the number of
                // rows removed is not reported back to the caller.
                val statement = channel.prepare("DELETE FROM print_jobs")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                // Returns Unit so this side-effect branch still yields a value for the Any?
                // result.
                return Unit
            }

            13 -> {
                val jsonBuilder = p1 as JsonBuilder
                // Configures a kotlinx.serialization Json builder in place: unknown keys in the
                // input are skipped instead of failing decoding, and properties equal to their
                // default values are still written when encoding.
                jsonBuilder.ignoreUnknownKeys = true
                jsonBuilder.encodeDefaults = true
                return Unit
            }

            14 -> {
                val jsonBuilder2 = p1 as JsonBuilder
                jsonBuilder2.ignoreUnknownKeys = true
                // This variant also skips unknown keys but turns on lenient parsing, which accepts
                // input such as unquoted keys and string values, and leaves encodeDefaults at its
                // library default.
                jsonBuilder2.isLenient = true
                return Unit
            }

            15 -> {
                val file = p1 as File
                // True only for an existing regular file; a directory or a nonexistent path gives
                // false.
                return file.isFile
            }


            18 -> {
                val intValue = p1 as Int
                // Builds a reference in PDF indirect-object syntax, object number then generation
                // 0 then R, with object number 3 * n + 3. Tracing: 0 gives "3 0 R", 1 gives "6 0
                // R" and 2 gives "9 0 R", so consecutive indices land three object numbers apart.
                return "${3 * intValue + 3} 0 R"
            }

            19 -> {
                val mapEntry2 = p1 as Map.Entry<String, Any?>
                val key2 = mapEntry2.key
                val value2 = mapEntry2.value
                // Renders one entry as key=value, with a null value printed as the text null, so
                // ("copies", 2) gives "copies=2" and ("range", null) gives "range=null".
                return "$key2=${value2 ?: "null"}"
            }

            20 -> {
                val logCategory = p1 as LogCategory
                // Maps a log category to the value of its code property.
                return logCategory.code
            }

            21 -> {
                val connection5 = p1 as SQLiteConnection
                // Counts all log rows; COUNT(*) yields one row even on an empty table, and the
                // false branch of step still falls back to 0.
                val statement5 = connection5.prepare("SELECT COUNT(*) FROM log_entries")
                return try {
                    val stepResult5 = statement5.step()
                    (if (stepResult5) statement5.getLong(0) else 0L).toInt()
                } finally {
                    statement5.close()
                }
            }

            22 -> {
                val connection2 = p1 as SQLiteConnection
                // Removes every log row with one statement; the finally block closes it even if
                // the DELETE throws.
                val statement2 = connection2.prepare("DELETE FROM log_entries")
                try {
                    statement2.step()
                } finally {
                    statement2.close()
                }
                return Unit
            }

            23 -> {
                val connection3 = p1 as SQLiteConnection
                // Keep last 20000 entries only
                val statement3 = connection3.prepare(
                    "\n        DELETE FROM log_entries\n        WHERE id NOT IN (SELECT id FROM log_entries ORDER BY timestamp DESC, id DESC LIMIT ?)\n        "
                )
                try {
                    // The subquery keeps the newest rows by timestamp, with id DESC breaking ties
                    // between equal timestamps so the cut point is deterministic. With 25,000 rows
                    // the 5,000 oldest are deleted; with 20,000 or fewer, nothing is.
                    statement3.bindLong(1, 20_000L)
                    statement3.step()
                } finally {
                    statement3.close()
                }
                return Unit
            }

            24 -> {
                val receivedTransmissionMeta = p1 as PageRange
                // Returns the page range's own text form, whose format comes from
                // PageRange.toString.
                return receivedTransmissionMeta.toString()
            }

            25 -> {
                val transferState = p1 as Printer
                // Uses distanceMeters when present; an absent distance becomes Float.MAX_VALUE,
                // which compares greater than every real distance and so sorts last in ascending
                // order.
                return transferState.distanceMeters ?: Float.MAX_VALUE
            }

            26 -> {
                val printer = p1 as Printer
                // True when the printer reports no signal strength. Used as a Boolean sort key,
                // false comes before true, so printers with a reading sort first.
                return printer.signalStrength == null
            }

            27 -> {
                val transferState2 = p1 as Printer
                val rssi = transferState2.signalStrength
                return if (rssi != null) {
                    // Estimated distance from RSSI (log-distance path-loss model)
                    val n = 2.7
                    // Log-distance estimate d = 10^((-40 - rssi) / 27), since 10 * n is 27.
                    // Tracing: rssi -40 gives exactly 1 m, -67 gives 10^1 = 10 m, -94 gives 100 m,
                    // and -30 gives about 0.43 m. Every further 27 dB of loss multiplies the
                    // estimate by ten.
                    val distance = 10.0.pow((-40.0 - rssi.toDouble()) / (10 * n))
                    distance
                } else {
                    // An absent reading gives Double.MAX_VALUE, larger than any estimate, so it
                    // sorts after every printer with a reading. This branch returns Double, while
                    // the distanceMeters branch returns Float.
                    Double.MAX_VALUE
                }
            }

            28 -> {
                val printer2 = p1 as Printer
                val locale_Root = Locale.ROOT
                return printer2.name.lowercase(locale_Root)
            }

            else -> {
                // Returns the first character uppercased under Locale.ROOT, so "printer" gives
                // "P". An empty string throws NoSuchElementException. The result is a String
                // because uppercasing one character can produce several, as ß becomes SS.
                val string = p1 as String
                if (string.length == 0) {
                    throw NoSuchElementException("Char sequence is empty.")
                }
                val ch = string[0]
                val sb2 = ch.toString()
                val locale_Root2 = Locale.ROOT
                return sb2.uppercase(locale_Root2)
            }

        }
    }


    /**
     * Reads the oldest job outside the terminal states, or null when none exists. The query equals
     * the unlimited pending-jobs branch plus LIMIT 1, so both agree on which job comes first.
     */
    private fun findNextPendingJob(connection: Any?): PrintJobEntity? {
        val connection1 = connection as SQLiteConnection

        val the_statement = connection1.prepare(
            "\n        SELECT * FROM print_jobs\n        WHERE state NOT IN ('COMPLETED', 'FAILED', 'CANCELLED')\n        ORDER BY created_at ASC\n        LIMIT 1\n        "
        )

        try {

            // Column lookups run before step, so a schema mismatch throws even when no row
            // matches; the finally block still closes the statement.
            val columnIndexOrThrow = getColumnIndexOrThrow(the_statement, "id")
            val columnIndexOrThrow2 = getColumnIndexOrThrow(the_statement, "order_id")
            val columnIndexOrThrow3 = getColumnIndexOrThrow(the_statement, "server_job_id")
            val columnIndexOrThrow4 = getColumnIndexOrThrow(the_statement, "document_id")
            val columnIndexOrThrow5 = getColumnIndexOrThrow(the_statement, "document_name")
            val columnIndexOrThrow6 = getColumnIndexOrThrow(the_statement, "source_file_path")
            val columnIndexOrThrow7 = getColumnIndexOrThrow(the_statement, "printer_id")
            val columnIndexOrThrow8 = getColumnIndexOrThrow(the_statement, "printer_name")
            val columnIndexOrThrow9 = getColumnIndexOrThrow(the_statement, "printer_ip")
            val columnIndexOrThrow10 = getColumnIndexOrThrow(the_statement, "printer_port")
            val columnIndexOrThrow11 = getColumnIndexOrThrow(the_statement, "printer_ssid")
            val columnIndexOrThrow12 = getColumnIndexOrThrow(the_statement, "printer_password")
            val columnIndexOrThrow13 = getColumnIndexOrThrow(the_statement, "printer_security")
            val columnIndexOrThrow14 = getColumnIndexOrThrow(the_statement, "printer_formats")
            val columnIndexOrThrow15 = getColumnIndexOrThrow(the_statement, "copies")
            val columnIndexOrThrow16 = getColumnIndexOrThrow(the_statement, "color")
            val columnIndexOrThrow17 = getColumnIndexOrThrow(the_statement, "duplex")
            val columnIndexOrThrow18 = getColumnIndexOrThrow(the_statement, "page_range")
            val columnIndexOrThrow19 = getColumnIndexOrThrow(the_statement, "paper_size")
            val columnIndexOrThrow20 = getColumnIndexOrThrow(the_statement, "state")
            val columnIndexOrThrow21 = getColumnIndexOrThrow(the_statement, "created_at")
            val columnIndexOrThrow22 = getColumnIndexOrThrow(the_statement, "updated_at")
            val columnIndexOrThrow23 = getColumnIndexOrThrow(the_statement, "printer_job_id")
            val columnIndexOrThrow24 = getColumnIndexOrThrow(the_statement, "sent_as_format")
            val columnIndexOrThrow25 = getColumnIndexOrThrow(the_statement, "pages_completed")
            val columnIndexOrThrow26 = getColumnIndexOrThrow(the_statement, "total_pages")
            val columnIndexOrThrow27 = getColumnIndexOrThrow(the_statement, "bytes_sent")
            val columnIndexOrThrow28 = getColumnIndexOrThrow(the_statement, "bytes_total")
            val columnIndexOrThrow29 = getColumnIndexOrThrow(the_statement, "cost_paise")
            val columnIndexOrThrow30 = getColumnIndexOrThrow(the_statement, "is_rated")
            val columnIndexOrThrow31 = getColumnIndexOrThrow(the_statement, "rating_stars")
            val columnIndexOrThrow32 = getColumnIndexOrThrow(the_statement, "rating_comment")
            val columnIndexOrThrow33 = getColumnIndexOrThrow(the_statement, "vendor_response")
            val columnIndexOrThrow34 = getColumnIndexOrThrow(the_statement, "vendor_response_at")
            val columnIndexOrThrow35 = getColumnIndexOrThrow(the_statement, "attempt")
            val columnIndexOrThrow36 = getColumnIndexOrThrow(the_statement, "failure_kind")
            val columnIndexOrThrow37 = getColumnIndexOrThrow(the_statement, "failure_message")
            val columnIndexOrThrow38 = getColumnIndexOrThrow(the_statement, "failure_technical")
            val columnIndexOrThrow39 = getColumnIndexOrThrow(the_statement, "failure_retryable")
            val columnIndexOrThrow40 = getColumnIndexOrThrow(the_statement, "stop_title")
            val columnIndexOrThrow41 = getColumnIndexOrThrow(the_statement, "stop_detail")

            // One step is enough because of LIMIT 1. Named arguments record which column feeds
            // each PrintJobEntity property, the same mapping the list branches pass positionally.
            if (the_statement.step()) {
                return PrintJobEntity(
                    id = the_statement.getText(columnIndexOrThrow),
                    orderId = if (the_statement.isNull(columnIndexOrThrow2)) null else the_statement.getText(columnIndexOrThrow2),
                    serverJobId = if (the_statement.isNull(columnIndexOrThrow3)) null else the_statement.getText(columnIndexOrThrow3),
                    documentId = the_statement.getText(columnIndexOrThrow4),
                    documentName = the_statement.getText(columnIndexOrThrow5),
                    sourceFilePath = the_statement.getText(columnIndexOrThrow6),
                    printerId = the_statement.getText(columnIndexOrThrow7),
                    printerName = the_statement.getText(columnIndexOrThrow8),
                    printerIp = if (the_statement.isNull(columnIndexOrThrow9)) null else the_statement.getText(columnIndexOrThrow9),
                    printerPort = the_statement.getLong(columnIndexOrThrow10).toInt(),
                    printerSsid = if (the_statement.isNull(columnIndexOrThrow11)) null else the_statement.getText(columnIndexOrThrow11),
                    printerPassword = if (the_statement.isNull(columnIndexOrThrow12)) null else the_statement.getText(columnIndexOrThrow12),
                    printerSecurity = the_statement.getText(columnIndexOrThrow13),
                    printerFormats = the_statement.getText(columnIndexOrThrow14),
                    copies = the_statement.getLong(columnIndexOrThrow15).toInt(),
                    color = the_statement.getLong(columnIndexOrThrow16).toInt() != 0,
                    duplex = the_statement.getLong(columnIndexOrThrow17).toInt() != 0,
                    pageRange = if (the_statement.isNull(columnIndexOrThrow18)) null else the_statement.getText(columnIndexOrThrow18),
                    paperSize = the_statement.getText(columnIndexOrThrow19),
                    state = the_statement.getText(columnIndexOrThrow20),
                    createdAt = the_statement.getLong(columnIndexOrThrow21),
                    updatedAt = the_statement.getLong(columnIndexOrThrow22),
                    printerJobId = if (the_statement.isNull(columnIndexOrThrow23)) null else the_statement.getLong(columnIndexOrThrow23).toInt(),
                    sentAsFormat = if (the_statement.isNull(columnIndexOrThrow24)) null else the_statement.getText(columnIndexOrThrow24),
                    pagesCompleted = the_statement.getLong(columnIndexOrThrow25).toInt(),
                    totalPages = the_statement.getLong(columnIndexOrThrow26).toInt(),
                    bytesSent = the_statement.getLong(columnIndexOrThrow27),
                    bytesTotal = the_statement.getLong(columnIndexOrThrow28),
                    costPaise = the_statement.getLong(columnIndexOrThrow29).toInt(),
                    isRated = the_statement.getLong(columnIndexOrThrow30).toInt() != 0,
                    ratingStars = if (the_statement.isNull(columnIndexOrThrow31)) null else the_statement.getLong(columnIndexOrThrow31).toInt(),
                    ratingComment = if (the_statement.isNull(columnIndexOrThrow32)) null else the_statement.getText(columnIndexOrThrow32),
                    vendorResponse = if (the_statement.isNull(columnIndexOrThrow33)) null else the_statement.getText(columnIndexOrThrow33),
                    vendorResponseAt = if (the_statement.isNull(columnIndexOrThrow34)) null else the_statement.getLong(columnIndexOrThrow34),
                    attempt = the_statement.getLong(columnIndexOrThrow35).toInt(),
                    failureKind = if (the_statement.isNull(columnIndexOrThrow36)) null else the_statement.getText(columnIndexOrThrow36),
                    failureMessage = if (the_statement.isNull(columnIndexOrThrow37)) null else the_statement.getText(columnIndexOrThrow37),
                    failureTechnical = if (the_statement.isNull(columnIndexOrThrow38)) null else the_statement.getText(columnIndexOrThrow38),
                    failureRetryable = the_statement.getLong(columnIndexOrThrow39).toInt() != 0,
                    stopTitle = if (the_statement.isNull(columnIndexOrThrow40)) null else the_statement.getText(columnIndexOrThrow40),
                    stopDetail = if (the_statement.isNull(columnIndexOrThrow41)) null else the_statement.getText(columnIndexOrThrow41)
                )
            } else return null
        } finally {
            // Runs after the returned entity has been fully read, so closing the statement cannot
            // cut a row short; it also runs when a lookup or read throws.
            the_statement.close()
        }
    }
}
