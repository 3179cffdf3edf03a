package app.assistant

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.ComposeNavigator
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.persistence.ConnectedPrinterEntity
import app.persistence.LocalDocumentEntity
import app.persistence.PendingStatusReport
import app.models.Printer
import app.discovery2.PrintWireFormat
import app.support.message.ChatMessage
import kotlinx.serialization.json.JsonBuilder
import java.util.ArrayList
import kotlin.coroutines.CoroutineContext

/** Single-argument callbacks, selected by [id]. */
class PrinterQueryHandler(@JvmField val id: Int) : (Any?) -> Any? {

    /**
     * The argument must already have the type each branch casts to, or the cast throws
     * ClassCastException. Any id not listed below, including negative ones, falls to the last
     * branch, which expects CreationExtras.
     */
    override fun invoke(arg: Any?): Any? {
        return when (id) {
            0 -> (arg as ChatMessage).id
            1 -> {
                // A null element, or one of another type, yields null rather than throwing,
                // because the check below uses as?.
                val element = arg as CoroutineContext.Element?
                element as? B7.z_2
            }
            2 -> {
                val builder = arg as JsonBuilder
                builder.c = true
                builder.d = true
                Unit
            }
            3 -> 250L
            4 -> {
                val context = arg as Context
                // Unwraps only one level. Applying it repeatedly walks a ContextWrapper chain and
                // ends in null at the first plain Context.
                if (context is ContextWrapper) context.baseContext else null
            }
            5 -> {
                // Same as branch 4.
                val context = arg as Context
                if (context is ContextWrapper) context.baseContext else null
            }
            6 -> {
                // The extras are only type-checked; the result does not depend on them.
                arg as CreationExtras
                I2.u_2()
            }
            7 -> (arg as NavDestination).c
            8 -> {
                // Start destination when the destination is a graph, otherwise null.
                var start: NavDestination? = null
                val destination = arg as NavDestination
                if (destination is NavGraph) {
                    val impl: L2.s_2 = destination.e
                    start = impl.r(impl.b)
                }
                start
            }
            9 -> {
                val builder = arg as NavOptionsBuilder
                builder.b = true
                Unit
            }
            10 -> {
                val extras = arg as CreationExtras
                // createSavedStateHandle builds a new handle from the extras on every call and
                // throws if they lack the saved-state and view-model-store owner keys.
                J2.a(extras.createSavedStateHandle())
            }
            11 -> {
                // Branches 11 and 13 pass identical arguments to W.e_2.r and differ only in
                // calling a versus b.
                arg as AnimatedContentTransitionScope<*>?
                V.N_2.a(W.e_2.r(700, 0, null, 6), 2)
            }
            12 -> {
                val targetDestination = ((arg as AnimatedContentTransitionScope<*>).c() as NavBackStackEntry).b
                // Throws ClassCastException when the target entry's destination is not a
                // ComposeNavigator.Destination.
                val composeDestination = targetDestination as ComposeNavigator.Destination
                // Neither destination kind supplies a size transform, so the result stays null.
                for (destination in composeDestination.hierarchy) {
                    if (destination is ComposeNavigator.Destination) {
                        continue
                    }
                    if (destination is J2.f_2) {
                        continue
                    }
                }
                null
            }
            13 -> {
                arg as AnimatedContentTransitionScope<*>?
                V.N_2.b(W.e_2.r(700, 0, null, 6), 2)
            }
            14 -> (arg as NavBackStackEntry).f
            15 -> {
                // Branches 15 and 16 ignore their argument, but a null argument still makes the
                // non-null cast throw.
                arg as Map<*, *>
                Unit
            }
            16 -> {
                arg as Boolean
                Unit
            }
            17 -> {
                // Sets c and d like branch 2, and also sets b to false and f to true.
                val builder = arg as JsonBuilder
                builder.c = true
                builder.b = false
                builder.f = true
                builder.d = true
                Unit
            }
            18 -> {
                val printer = arg as Printer
                "${printer.name}@${printer.host}:${printer.port}"
            }
            19 -> {
                // With LIMIT 1 and no ORDER BY, the row returned is unspecified when the table
                // holds more than one row. An empty table gives null.
                val _connection = arg as SQLiteConnection
                val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM connected_printer LIMIT 1")
                try {
                    // Every column is resolved by name before stepping, so a missing column throws
                    // even when the table is empty.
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
                        // The stored integer is narrowed with toInt(), so values outside the Int
                        // range wrap, e.g. 4294967297 becomes 1.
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
                        // Any non-zero value counts as true, but only after narrowing to Int, so
                        // 4294967296 reads as false.
                        val _tmpSupportsColor: Boolean = _stmt.getLong(_columnIndexOfSupportsColor).toInt() != 0
                        val _tmpSupportsDuplex: Boolean = _stmt.getLong(_columnIndexOfSupportsDuplex).toInt() != 0
                        // A NULL price stays null and is kept distinct from a price of 0.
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
                    // The statement is closed even when a column lookup or a read throws.
                    _stmt.close()
                }
            }
            // Same query and row mapping as branch 19.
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
            21 -> {
                val _connection = arg as SQLiteConnection
                // No WHERE clause, so every row is removed.
                val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM connected_printer")
                try {
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                Unit
            }
            22 -> {
                val db = arg as SQLiteConnection
                // Newest first by added_at. An empty table gives an empty list, never null.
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
                    val _result: ArrayList<LocalDocumentEntity> = ArrayList<LocalDocumentEntity>()
                    while (_stmt.step()) {
                        val _item: LocalDocumentEntity
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpFileName: String
                        _tmpFileName = _stmt.getText(_columnIndexOfFileName)
                        val _tmpSizeBytes: Long
                        _tmpSizeBytes = _stmt.getLong(_columnIndexOfSizeBytes)
                        val _tmpPageCount: Int
                        _tmpPageCount = _stmt.getLong(_columnIndexOfPageCount).toInt()
                        val _tmpFilePath: String
                        _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
                        val _tmpAddedAt: Long
                        _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt)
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
                        _item = LocalDocumentEntity(_tmpId,_tmpFileName,_tmpSizeBytes,_tmpPageCount,_tmpFilePath,_tmpAddedAt,_tmpExpiresAt,_tmpPrintedAt)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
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
            24 -> {
                val _connection = arg as SQLiteConnection
                // Rows whose attempts have reached the limit are removed: with 16, a row at 16 is
                // deleted and one at 15 is kept.
                val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM pending_status_reports WHERE attempts >= ?")
                val maxAttempts = 16L
                try {
                    // Bind indexes start at 1.
                    _stmt.bindLong(1, maxAttempts)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                Unit
            }
            25 -> {
                val _connection = arg as SQLiteConnection
                // Oldest first by queued_at, so reports come back in the order they were queued.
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
                        val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
                        val _tmpOrderId: String = _stmt.getText(_columnIndexOfOrderId)
                        val _tmpStatus: String = _stmt.getText(_columnIndexOfStatus)
                        val _tmpPagesPrinted: Int? =
                            if (_stmt.isNull(_columnIndexOfPagesPrinted)) null else _stmt.getLong(_columnIndexOfPagesPrinted).toInt()
                        val _tmpFailureReason: String? =
                            if (_stmt.isNull(_columnIndexOfFailureReason)) null else _stmt.getText(_columnIndexOfFailureReason)
                        val _tmpQueuedAt: Long = _stmt.getLong(_columnIndexOfQueuedAt)
                        val _tmpAttempts: Int = _stmt.getLong(_columnIndexOfAttempts).toInt()
                        _result.add(PendingStatusReport(_tmpId, _tmpOrderId, _tmpStatus, _tmpPagesPrinted, _tmpFailureReason,
                            _tmpQueuedAt, _tmpAttempts))
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            26 -> {
                val _connection = arg as SQLiteConnection
                // Clears every report regardless of attempts, unlike branch 24.
                val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM pending_status_reports")
                try {
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                Unit
            }
            27 -> (arg as PrintWireFormat).value
            // Always two lowercase hex digits per byte. A negative byte is shown unsigned, e.g. 10
            // gives "0a" and -1 gives "ff".
            28 -> "%02x".format(arg as Byte)
            else -> {
                val extras = arg as CreationExtras
                L2.d_2(extras.createSavedStateHandle())
            }
        }
    }
}
