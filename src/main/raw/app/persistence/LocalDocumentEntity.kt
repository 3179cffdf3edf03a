/*
 * Maps the local_documents table with the same column names the queries in this package use, as an
 * internal, non-data class whose key property is named documentId.
 */
package app.persistence

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "local_documents")
internal class LocalDocumentEntity(
    @PrimaryKey @ColumnInfo(name = "id") val documentId: String,
    @ColumnInfo(name = "file_name") val fileName: String,
    @ColumnInfo(name = "size_bytes") val sizeBytes: Long,
    @ColumnInfo(name = "page_count") val pageCount: Int,
    @ColumnInfo(name = "file_path") val filePath: String,
    @ColumnInfo(name = "added_at") val addedAt: Long,
    @ColumnInfo(name = "expires_at") val expiresAt: Long?,
    @ColumnInfo(name = "printed_at") val printedAt: Long?,
)
