package app.persistence

import kotlinx.coroutines.flow.Flow

/**
 * Room DAO of local_documents (the DI's storage.LocalDocumentDao).
 */
interface DocumentLocalStore {
    suspend fun insert(entity: LocalDocumentEntity)

    suspend fun getById(id: String): LocalDocumentEntity?

    suspend fun deleteById(id: String)

    /** Newest first by added_at. */
    fun observeEntities(): Flow<List<LocalDocumentEntity>>

    suspend fun deleteAll()

    /** The newest unprinted document with this file name and size. */
    suspend fun findForContentLookup(fileName: String, sizeBytes: Long): LocalDocumentEntity?

    /** Sets printed_at once; a document already printed keeps its first time. */
    suspend fun markPrinted(id: String, printedAt: Long)

    suspend fun findExpired(expiresBefore: Long, addedBefore: Long): List<LocalDocumentEntity>
}
