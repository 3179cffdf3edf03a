package app.persistence

import kotlinx.coroutines.flow.Flow

/**
 * Room DAO of connected_printer, which holds at most the one printer in use.
 */
interface ConnectionDao {
    suspend fun upsert(printer: ConnectedPrinterEntity)

    suspend fun get(): ConnectedPrinterEntity?

    fun observe(): Flow<ConnectedPrinterEntity?>

    suspend fun deleteAll()
}
