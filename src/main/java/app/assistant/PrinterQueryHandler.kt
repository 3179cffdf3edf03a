/*
 * Runs Room-style queries on a SQLiteConnection passed as the single argument, and the
 * constructor's id selects the query; id 28 instead formats a Byte as two hex digits. Each query
 * branch prepares one statement and closes it in a finally block, so the statement is released
 * even when a read or mapping step throws. Read branches resolve column indexes by name before
 * stepping, then map rows into ConnectedPrinterEntity, LocalDocumentEntity or PendingStatusReport,
 * and delete branches return Unit. The handler keeps no state beyond id, so one instance can be
 * invoked repeatedly. Any id outside 19–26 and 28 throws IllegalArgumentException.
 */
package app.assistant

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.persistence.ConnectedPrinterEntity
import app.persistence.LocalDocumentEntity
import app.persistence.PendingStatusReport
import java.util.ArrayList

/** Single-argument callbacks, selected by [id]. */
class PrinterQueryHandler(@JvmField val id: Int) : (Any?) -> Any? {

    /**
     * The argument must already have the type each branch casts to, or the cast throws
     * ClassCastException.
     */
    override fun invoke(arg: Any?): Any? {
        // The when is an expression: the last value of each branch (an entity, null, a list, Unit
        // or a String) is what invoke returns.
        return when (id) {
            // Returns the first row of connected_printer as a ConnectedPrinterEntity, or null when
            // the table has no rows; LIMIT 1 means step() is called at most once.
            19 -> {
                val _connection = arg as SQLiteConnection
                // The statement is prepared before the try, so if prepare itself throws there is
                // nothing to close.
                val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM connected_printer LIMIT 1")
                try {
                    // Each lookup throws if the named column is absent from the result set, so a
                    // table lacking any of these seventeen columns fails before any row is read.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
                    val _columnIndexOfIpAddress: Int = getColumnIndexOrThrow(_stmt, "ip_address")
                    val _columnIndexOfPort: Int = getColumnIndexOrThrow(_stmt, "port")
                    val _columnIndexOfSsid: Int = getColumnIndexOrThrow(_stmt, "ssid")
                    val _columnIndexOfPassword: Int = getColumnIndexOrThrow(_stmt, "password")
                    val _columnIndexOfSecurity: Int = getColumnIndexOrThrow(_stmt, "security")
                    val _columnIndexOfModel: Int = getColumnIndexOrThrow(_stmt, "model")
                    val _columnIndexOfManufacturer: Int = getColumnIndexOrThrow(_stmt, "manufacturer")
                    val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
                    val _columnIndexOfSupportsColor: Int = getColumnIndexOrThrow(_stmt, "supports_color")
                    val _columnIndexOfSupportsDuplex: Int = getColumnIndexOrThrow(_stmt, "supports_duplex")
                    val _columnIndexOfBwPagePaise: Int = getColumnIndexOrThrow(_stmt, "bw_page_paise")
                    val _columnIndexOfColorPagePaise: Int = getColumnIndexOrThrow(_stmt, "color_page_paise")
                    val _columnIndexOfDocumentFormats: Int = getColumnIndexOrThrow(_stmt, "document_formats")
                    val _columnIndexOfConnectedAt: Int = getColumnIndexOrThrow(_stmt, "connected_at")
                    // step() returns false when the query yields no row, which selects the null
                    // result below.
                    if (_stmt.step()) {
                        // id, name, source, security and document_formats are read without an
                        // isNull check; the other text and price columns are guarded so a SQL NULL
                        // becomes a Kotlin null.
                        val _tmpId: String = _stmt.getText(_columnIndexOfId)
                        val _tmpName: String = _stmt.getText(_columnIndexOfName)
                        val _tmpSource: String = _stmt.getText(_columnIndexOfSource)
                        val _tmpIpAddress: String? =
                            if (_stmt.isNull(_columnIndexOfIpAddress)) null else _stmt.getText(_columnIndexOfIpAddress)
                        // toInt() keeps only the low 32 bits of the stored Long: a port stored as
                        // 9100 stays 9100, while values beyond Int range wrap.
                        val _tmpPort: Int = _stmt.getLong(_columnIndexOfPort).toInt()
                        val _tmpSsid: String? =
                            if (_stmt.isNull(_columnIndexOfSsid)) null else _stmt.getText(_columnIndexOfSsid)
                        val _tmpPassword: String? =
                            if (_stmt.isNull(_columnIndexOfPassword)) null else _stmt.getText(_columnIndexOfPassword)
                        val _tmpSecurity: String = _stmt.getText(_columnIndexOfSecurity)
                        val _tmpModel: String? =
                            if (_stmt.isNull(_columnIndexOfModel)) null else _stmt.getText(_columnIndexOfModel)
                        val _tmpManufacturer: String? =
                            if (_stmt.isNull(_columnIndexOfManufacturer)) null else _stmt.getText(_columnIndexOfManufacturer)
                        val _tmpLocation: String? =
                            if (_stmt.isNull(_columnIndexOfLocation)) null else _stmt.getText(_columnIndexOfLocation)
                        // SQLite has no boolean type, so any nonzero integer maps to true; a
                        // stored 1 gives true and 0 gives false.
                        val _tmpSupportsColor: Boolean = _stmt.getLong(_columnIndexOfSupportsColor).toInt() != 0
                        val _tmpSupportsDuplex: Boolean = _stmt.getLong(_columnIndexOfSupportsDuplex).toInt() != 0
                        // Prices are nullable Ints, so a NULL column yields null rather than 0,
                        // and callers can tell an unset price from a zero one.
                        val _tmpBwPagePaise: Int? =
                            if (_stmt.isNull(_columnIndexOfBwPagePaise)) null else _stmt.getLong(_columnIndexOfBwPagePaise).toInt()
                        val _tmpColorPagePaise: Int? =
                            if (_stmt.isNull(_columnIndexOfColorPagePaise)) null else _stmt.getLong(_columnIndexOfColorPagePaise).toInt()
                        val _tmpDocumentFormats: String = _stmt.getText(_columnIndexOfDocumentFormats)
                        // connected_at is kept as the full Long with no narrowing.
                        val _tmpConnectedAt: Long = _stmt.getLong(_columnIndexOfConnectedAt)
                        // Arguments are positional, so their order must match the entity
                        // constructor's parameters; swapping two String columns here would still
                        // compile but fill the wrong fields.
                        ConnectedPrinterEntity(_tmpId, _tmpName, _tmpSource, _tmpIpAddress, _tmpPort, _tmpSsid, _tmpPassword,
                            _tmpSecurity, _tmpModel, _tmpManufacturer, _tmpLocation, _tmpSupportsColor, _tmpSupportsDuplex,
                            _tmpBwPagePaise, _tmpColorPagePaise, _tmpDocumentFormats, _tmpConnectedAt)
                    } else {
                        // An empty table gives null here, not an exception.
                        null
                    }
                } finally {
                    // Runs whether the row was mapped, was absent or a read threw, so the
                    // statement never outlives this call.
                    _stmt.close()
                }
            }
            // Runs the same query and row mapping as id 19, with the same null result for an empty
            // table.
            20 -> {
                val _connection = arg as SQLiteConnection
                val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM connected_printer LIMIT 1")
                try {
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
                    val _columnIndexOfIpAddress: Int = getColumnIndexOrThrow(_stmt, "ip_address")
                    val _columnIndexOfPort: Int = getColumnIndexOrThrow(_stmt, "port")
                    val _columnIndexOfSsid: Int = getColumnIndexOrThrow(_stmt, "ssid")
                    val _columnIndexOfPassword: Int = getColumnIndexOrThrow(_stmt, "password")
                    val _columnIndexOfSecurity: Int = getColumnIndexOrThrow(_stmt, "security")
                    val _columnIndexOfModel: Int = getColumnIndexOrThrow(_stmt, "model")
                    val _columnIndexOfManufacturer: Int = getColumnIndexOrThrow(_stmt, "manufacturer")
                    val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
                    val _columnIndexOfSupportsColor: Int = getColumnIndexOrThrow(_stmt, "supports_color")
                    val _columnIndexOfSupportsDuplex: Int = getColumnIndexOrThrow(_stmt, "supports_duplex")
                    val _columnIndexOfBwPagePaise: Int = getColumnIndexOrThrow(_stmt, "bw_page_paise")
                    val _columnIndexOfColorPagePaise: Int = getColumnIndexOrThrow(_stmt, "color_page_paise")
                    val _columnIndexOfDocumentFormats: Int = getColumnIndexOrThrow(_stmt, "document_formats")
                    val _columnIndexOfConnectedAt: Int = getColumnIndexOrThrow(_stmt, "connected_at")
                    if (_stmt.step()) {
                        val _tmpId: String = _stmt.getText(_columnIndexOfId)
                        val _tmpName: String = _stmt.getText(_columnIndexOfName)
                        val _tmpSource: String = _stmt.getText(_columnIndexOfSource)
                        val _tmpIpAddress: String? =
                            if (_stmt.isNull(_columnIndexOfIpAddress)) null else _stmt.getText(_columnIndexOfIpAddress)
                        val _tmpPort: Int = _stmt.getLong(_columnIndexOfPort).toInt()
                        val _tmpSsid: String? =
                            if (_stmt.isNull(_columnIndexOfSsid)) null else _stmt.getText(_columnIndexOfSsid)
                        val _tmpPassword: String? =
                            if (_stmt.isNull(_columnIndexOfPassword)) null else _stmt.getText(_columnIndexOfPassword)
                        val _tmpSecurity: String = _stmt.getText(_columnIndexOfSecurity)
                        val _tmpModel: String? =
                            if (_stmt.isNull(_columnIndexOfModel)) null else _stmt.getText(_columnIndexOfModel)
                        val _tmpManufacturer: String? =
                            if (_stmt.isNull(_columnIndexOfManufacturer)) null else _stmt.getText(_columnIndexOfManufacturer)
                        val _tmpLocation: String? =
                            if (_stmt.isNull(_columnIndexOfLocation)) null else _stmt.getText(_columnIndexOfLocation)
                        val _tmpSupportsColor: Boolean = _stmt.getLong(_columnIndexOfSupportsColor).toInt() != 0
                        val _tmpSupportsDuplex: Boolean = _stmt.getLong(_columnIndexOfSupportsDuplex).toInt() != 0
                        val _tmpBwPagePaise: Int? =
                            if (_stmt.isNull(_columnIndexOfBwPagePaise)) null else _stmt.getLong(_columnIndexOfBwPagePaise).toInt()
                        val _tmpColorPagePaise: Int? =
                            if (_stmt.isNull(_columnIndexOfColorPagePaise)) null else _stmt.getLong(_columnIndexOfColorPagePaise).toInt()
                        val _tmpDocumentFormats: String = _stmt.getText(_columnIndexOfDocumentFormats)
                        val _tmpConnectedAt: Long = _stmt.getLong(_columnIndexOfConnectedAt)
                        ConnectedPrinterEntity(_tmpId, _tmpName, _tmpSource, _tmpIpAddress, _tmpPort, _tmpSsid, _tmpPassword,
                            _tmpSecurity, _tmpModel, _tmpManufacturer, _tmpLocation, _tmpSupportsColor, _tmpSupportsDuplex,
                            _tmpBwPagePaise, _tmpColorPagePaise, _tmpDocumentFormats, _tmpConnectedAt)
                    } else {
                        null
                    }
                } finally {
                    _stmt.close()
                }
            }
            // Deletes every row of connected_printer; with no WHERE clause, one step() runs the
            // whole delete, and the branch returns Unit whether or not any rows existed.
            21 -> {
                val _connection = arg as SQLiteConnection
                val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM connected_printer")
                try {
                    // The Boolean from step() is ignored because a DELETE produces no rows to
                    // read.
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                Unit
            }
            // Returns all local_documents rows as a list, newest added_at first; an empty table
            // gives an empty list, never null.
            22 -> {
                val db = arg as SQLiteConnection
                val _stmt: SQLiteStatement = db.prepare("SELECT * FROM local_documents ORDER BY added_at DESC")
                try {
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "file_name")
                    val _columnIndexOfSizeBytes: Int = getColumnIndexOrThrow(_stmt, "size_bytes")
                    val _columnIndexOfPageCount: Int = getColumnIndexOrThrow(_stmt, "page_count")
                    val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "file_path")
                    val _columnIndexOfAddedAt: Int = getColumnIndexOrThrow(_stmt, "added_at")
                    val _columnIndexOfExpiresAt: Int = getColumnIndexOrThrow(_stmt, "expires_at")
                    val _columnIndexOfPrintedAt: Int = getColumnIndexOrThrow(_stmt, "printed_at")
                    // The list is filled in cursor order, so the ORDER BY above is the order
                    // callers see.
                    val _result: ArrayList<LocalDocumentEntity> = ArrayList<LocalDocumentEntity>()
                    // Loops until step() returns false, reading one row per pass with the indexes
                    // resolved above.
                    while (_stmt.step()) {
                        val _item: LocalDocumentEntity
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpFileName: String
                        _tmpFileName = _stmt.getText(_columnIndexOfFileName)
                        val _tmpSizeBytes: Long
                        _tmpSizeBytes = _stmt.getLong(_columnIndexOfSizeBytes)
                        val _tmpPageCount: Int
                        // page_count is narrowed from Long to Int with toInt(), the same as port
                        // above.
                        _tmpPageCount = _stmt.getLong(_columnIndexOfPageCount).toInt()
                        val _tmpFilePath: String
                        _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
                        val _tmpAddedAt: Long
                        _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt)
                        // expires_at and printed_at may be NULL and then become null in the
                        // entity; for example, a row that was never printed has printed_at null.
                        val _tmpExpiresAt: Long?
                        if (_stmt.isNull(_columnIndexOfExpiresAt)) {
                            _tmpExpiresAt = null
                        } else {
                            _tmpExpiresAt = _stmt.getLong(_columnIndexOfExpiresAt)
                        }
                        val _tmpPrintedAt: Long?
                        if (_stmt.isNull(_columnIndexOfPrintedAt)) {
                            _tmpPrintedAt = null
                        } else {
                            _tmpPrintedAt = _stmt.getLong(_columnIndexOfPrintedAt)
                        }
                        // Positional constructor call, so the argument order must follow
                        // LocalDocumentEntity's parameters.
                        _item = LocalDocumentEntity(_tmpId,_tmpFileName,_tmpSizeBytes,_tmpPageCount,_tmpFilePath,_tmpAddedAt,_tmpExpiresAt,_tmpPrintedAt)
                        _result.add(_item)
                    }
                    // This list is the branch's value; the finally still closes the statement
                    // after the expression is evaluated.
                    _result
                } finally {
                    _stmt.close()
                }
            }
            // Deletes all local_documents rows and returns Unit.
            23 -> {
                val _connection = arg as SQLiteConnection
                val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM local_documents")
                try {
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                Unit
            }
            // Deletes queued status reports whose attempts count has reached the limit; a row with
            // 15 attempts is kept and one with 16 is removed.
            24 -> {
                val _connection = arg as SQLiteConnection
                // The ? placeholder is bound below, and binding indexes start at 1, not 0.
                val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM pending_status_reports WHERE attempts >= ?")
                // The limit is fixed here rather than taken from arg, so changing it changes which
                // rows every call purges.
                val maxAttempts = 16L
                try {
                    // Binding happens inside the try, so the statement is closed even if binding
                    // throws.
                    _stmt.bindLong(1, maxAttempts)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                Unit
            }
            // Returns all pending_status_reports rows with the oldest queued_at first; no rows
            // gives an empty list.
            25 -> {
                val _connection = arg as SQLiteConnection
                val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM pending_status_reports ORDER BY queued_at ASC")
                try {
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfOrderId: Int = getColumnIndexOrThrow(_stmt, "order_id")
                    val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                    val _columnIndexOfPagesPrinted: Int = getColumnIndexOrThrow(_stmt, "pages_printed")
                    val _columnIndexOfFailureReason: Int = getColumnIndexOrThrow(_stmt, "failure_reason")
                    val _columnIndexOfQueuedAt: Int = getColumnIndexOrThrow(_stmt, "queued_at")
                    val _columnIndexOfAttempts: Int = getColumnIndexOrThrow(_stmt, "attempts")
                    val _result: ArrayList<PendingStatusReport> = ArrayList<PendingStatusReport>()
                    while (_stmt.step()) {
                        // id is read as a full Long, unlike pages_printed and attempts, which are
                        // narrowed to Int.
                        val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
                        val _tmpOrderId: String = _stmt.getText(_columnIndexOfOrderId)
                        val _tmpStatus: String = _stmt.getText(_columnIndexOfStatus)
                        // pages_printed and failure_reason are the nullable columns here; a NULL
                        // becomes null rather than 0 or an empty string.
                        val _tmpPagesPrinted: Int? =
                            if (_stmt.isNull(_columnIndexOfPagesPrinted)) null else _stmt.getLong(_columnIndexOfPagesPrinted).toInt()
                        val _tmpFailureReason: String? =
                            if (_stmt.isNull(_columnIndexOfFailureReason)) null else _stmt.getText(_columnIndexOfFailureReason)
                        val _tmpQueuedAt: Long = _stmt.getLong(_columnIndexOfQueuedAt)
                        // attempts is the same column that the id 24 branch compares against its
                        // limit of 16.
                        val _tmpAttempts: Int = _stmt.getLong(_columnIndexOfAttempts).toInt()
                        _result.add(PendingStatusReport(_tmpId, _tmpOrderId, _tmpStatus, _tmpPagesPrinted, _tmpFailureReason,
                            _tmpQueuedAt, _tmpAttempts))
                    }
                    // Returned as the branch value after every row has been read; the finally
                    // closes the statement afterwards.
                    _result
                } finally {
                    _stmt.close()
                }
            }
            // Deletes every pending status report regardless of its attempts count, unlike id 24.
            26 -> {
                val _connection = arg as SQLiteConnection
                val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM pending_status_reports")
                try {
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                Unit
            }
            // Formats a Byte as two lowercase hex digits with zero padding; Java's Formatter
            // treats a negative byte as unsigned for %x, so 10 gives "0a" and -1 gives "ff".
            28 -> "%02x".format(arg as Byte)
            else -> throw IllegalArgumentException("no callback $id")
        }
    }
}
