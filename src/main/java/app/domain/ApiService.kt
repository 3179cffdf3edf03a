package app.domain

import android.net.Uri
import app.error.ApiResult
import app.models.StoredDocument
import kotlinx.coroutines.flow.Flow

/**
 * The documents kept on this device (the local-document repository); implemented by
 * [app.printing.DocumentStore].
 */
interface ApiService {
    suspend fun removeDocument(documentId: String)

    suspend fun clearAll()

    fun observeLocalDocuments(): Flow<List<StoredDocument>?>

    suspend fun fetchDocument(uri: String): ApiResult<StoredDocument>?

    suspend fun saveDocuments(uris: ArrayList<Uri>, label: String?): ApiResult<List<StoredDocument>>?

    /** Stores a downloaded PDF under [name] as a new local document. */
    suspend fun storeDownloadedPdf(bytes: ByteArray, name: String): ApiResult<StoredDocument>
}
