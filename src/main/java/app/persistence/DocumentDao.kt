/*
 * Implements DocumentLocalStore over local_documents. Writes run in write transactions and reads
 * run read-only. observeEntities re-queries whenever local_documents changes. Inserts use
 * RoomEntityAdapter(0), which replaces a row with the same id; other statements go through query
 * objects built from the call's arguments.
 */
package app.persistence

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import app.assistant.PrinterQueryHandler
import kotlinx.coroutines.flow.Flow

/**
 * Needed because query results come back untyped and are cast to entity lists.
 */
@Suppress("UNCHECKED_CAST")
class DocumentDao(private val __db: RoomDatabase) : DocumentLocalStore {
    @JvmField val adapter: RoomEntityAdapter = RoomEntityAdapter(0)

    override suspend fun insert(entity: LocalDocumentEntity): Unit =
        performSuspending(__db, false, true) { _connection -> adapter.insert(_connection, entity) }

    override suspend fun getById(id: String): LocalDocumentEntity? =
        performSuspending(__db, true, false) { ConnectionQueryAction(id, 0).invoke(it) as LocalDocumentEntity? }

    override suspend fun deleteById(id: String) {
        performSuspending(__db, false, true) { ConnectionQueryAction(id, 1).invoke(it) }
    }

    override fun observeEntities(): Flow<List<LocalDocumentEntity>> =
        createFlow(__db, false, arrayOf("local_documents")) { PrinterQueryHandler(22).invoke(it) as List<LocalDocumentEntity> }

    override suspend fun deleteAll() {
        performSuspending(__db, false, true) { PrinterQueryHandler(23).invoke(it) }
    }

    override suspend fun findForContentLookup(fileName: String, sizeBytes: Long): LocalDocumentEntity? =
        performSuspending(__db, true, false) { LocalDocumentQuery(fileName, sizeBytes).invoke(it) as LocalDocumentEntity? }

    /**
     * This is the same LocalDocumentQuery class as the lookup above, built with a timestamp first
     * and then an id.
     */
    override suspend fun markPrinted(id: String, printedAt: Long) {
        performSuspending(__db, false, true) { LocalDocumentQuery(printedAt, id).invoke(it) }
    }

    /**
     * The query object is passed as the block itself, so its list is returned without a cast.
     */
    override suspend fun findExpired(expiresBefore: Long, addedBefore: Long): List<LocalDocumentEntity> =
        performSuspending(__db, true, false, ExpiredDocumentsQuery(expiresBefore, addedBefore))
}
