/*
 * Implements ConnectionDao on a RoomDatabase. Writes run in a write transaction and reads run
 * read-only. observe re-runs its query whenever the connected_printer table changes.
 */
package app.persistence

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import app.assistant.PrinterQueryHandler
import kotlinx.coroutines.flow.Flow

class ConnectionDao_Impl(private val __db: RoomDatabase) : ConnectionDao {
    /**
     * Kind 1 gives the connected_printer insert, which replaces any row with the same id.
     */
    @JvmField val adapter: RoomEntityAdapter = RoomEntityAdapter(1)

    override suspend fun upsert(printer: ConnectedPrinterEntity): Unit =
        performSuspending(__db, false, true) { _connection -> adapter.insert(_connection, printer) }

    override suspend fun get(): ConnectedPrinterEntity? =
        performSuspending(__db, true, false) { PrinterQueryHandler(20).invoke(it) as ConnectedPrinterEntity? }

    /**
     * The first createFlow argument is false, so the observing query runs outside a transaction.
     */
    override fun observe(): Flow<ConnectedPrinterEntity?> =
        createFlow(__db, false, arrayOf("connected_printer")) { PrinterQueryHandler(19).invoke(it) as ConnectedPrinterEntity? }

    override suspend fun deleteAll() {
        performSuspending(__db, false, true) { PrinterQueryHandler(21).invoke(it) }
    }
}
