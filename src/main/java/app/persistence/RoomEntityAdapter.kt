/*
 * Supplies Room's insert SQL and value binding for five tables, picked by the kind each DAO
 * passes. For every kind, createQuery and bind must list the columns in the same order. Kinds 0, 1
 * and 3 replace a row with an existing id. The other kinds abort on a duplicate id and turn id 0
 * into NULL so SQLite assigns one. Values bind as NULL, text or integer, and any other type
 * throws.
 */
package app.persistence

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import app.logdb.LogEntry
import app.print.jobs.PrintJobEntity

/**
 * Insert adapters of the three databases; [kind] picks the table: 0 local_documents,
 * 1 connected_printer, 2 pending_status_reports, 3 print_jobs, 4 log_entries.
 */
class RoomEntityAdapter(private val kind: Int) : EntityInsertAdapter<Any>() {
    /**
     * Only 0 to 3 are matched, so any other kind, not just 4, writes to log_entries.
     */
    override fun createQuery(): String = when (kind) {
        0 -> "INSERT OR REPLACE INTO `local_documents` (`id`,`file_name`,`size_bytes`,`page_count`,`file_path`,`added_at`,`expires_at`,`printed_at`) VALUES (?,?,?,?,?,?,?,?)"
        1 -> "INSERT OR REPLACE INTO `connected_printer` (`id`,`name`,`source`,`ip_address`,`port`,`ssid`,`password`,`security`,`model`,`manufacturer`,`location`,`supports_color`,`supports_duplex`,`bw_page_paise`,`color_page_paise`,`document_formats`,`connected_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        // nullif turns id 0 into NULL, so SQLite picks the next id. An id of 7 is kept, and a
        // second 7 aborts with a constraint error.
        2 -> "INSERT OR ABORT INTO `pending_status_reports` (`id`,`order_id`,`status`,`pages_printed`,`failure_reason`,`queued_at`,`attempts`) VALUES (nullif(?, 0),?,?,?,?,?,?)"
        // There are 41 columns and 41 placeholders. A new column needs its name here and its value
        // at the same position in bind.
        3 -> "INSERT OR REPLACE INTO `print_jobs` (`id`,`order_id`,`server_job_id`,`document_id`,`document_name`,`source_file_path`,`printer_id`,`printer_name`,`printer_ip`,`printer_port`,`printer_ssid`,`printer_password`,`printer_security`,`printer_formats`,`copies`,`color`,`duplex`,`page_range`,`paper_size`,`state`,`created_at`,`updated_at`,`printer_job_id`,`sent_as_format`,`pages_completed`,`total_pages`,`bytes_sent`,`bytes_total`,`cost_paise`,`is_rated`,`rating_stars`,`rating_comment`,`vendor_response`,`vendor_response_at`,`attempt`,`failure_kind`,`failure_message`,`failure_technical`,`failure_retryable`,`stop_title`,`stop_detail`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        else -> "INSERT OR ABORT INTO `log_entries` (`id`,`timestamp`,`level_priority`,`level`,`category`,`message`,`metadata`,`stack_trace`,`job_id`,`duration_ms`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"
    }

    /**
     * The entity is cast by kind, so passing an entity of another table throws ClassCastException.
     */
    override fun bind(statement: SQLiteStatement, entity: Any) {
        // Each value is bound in the column order of createQuery; nullable columns bind NULL.
        val values: List<Any?> = when (kind) {
            0 -> with(entity as LocalDocumentEntity) { listOf(id, fileName, sizeBytes, pageCount, filePath, addedAt, expiresAt, printedAt) }
            1 -> with(entity as ConnectedPrinterEntity) {
                listOf(id, name, source, ipAddress, port, ssid, password, security, model, manufacturer, location,
                    supportsColor, supportsDuplex, bwPagePaise, colorPagePaise, documentFormats, connectedAt)
            }
            2 -> with(entity as PendingStatusReport) { listOf(id, orderId, status, pagesPrinted, failureReason, queuedAt, attempts) }
            3 -> with(entity as PrintJobEntity) {
                listOf(id, orderId, serverJobId, documentId, documentName, sourceFilePath, printerId, printerName, printerIp,
                    printerPort, printerSsid, printerPassword, printerSecurity, printerFormats, copies, color, duplex, pageRange,
                    paperSize, state, createdAt, updatedAt, printerJobId, sentAsFormat, pagesCompleted, totalPages, bytesSent,
                    bytesTotal, costPaise, isRated, ratingStars, ratingComment, vendorResponse, vendorResponseAt, attempt,
                    failureKind, failureMessage, failureTechnical, failureRetryable, stopTitle, stopDetail)
            }
            else -> with(entity as LogEntry) {
                listOf(id, timestamp, levelPriority, level, category, message, metadata, stackTrace, jobId, durationMs)
            }
        }
        // SQLite placeholders start at 1, hence index + 1.
        values.forEachIndexed { index, value ->
            when (value) {
                // Booleans are stored as 1 or 0, and Int and Long values go through Number.toLong.
                null -> statement.bindNull(index + 1)
                is String -> statement.bindText(index + 1, value)
                is Boolean -> statement.bindLong(index + 1, if (value) 1L else 0L)
                is Number -> statement.bindLong(index + 1, value.toLong())
                else -> error("unsupported column value $value")
            }
        }
    }
}
