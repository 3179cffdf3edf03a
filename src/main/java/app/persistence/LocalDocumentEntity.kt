/*
 * Room entity for the local_documents table. Its explicit snake_case column names are the ones the
 * queries in this package look up by name, and expiresAt and printedAt are nullable.
 */
package app.persistence

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id is the primary key, so two rows can never share an id.
 */
@Entity(tableName = "local_documents")
data class LocalDocumentEntity(
    @PrimaryKey @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "file_name") val fileName: String,
    @ColumnInfo(name = "size_bytes") val sizeBytes: Long,
    @ColumnInfo(name = "page_count") val pageCount: Int,
    @ColumnInfo(name = "file_path") val filePath: String,
    @ColumnInfo(name = "added_at") val addedAt: Long,
    @ColumnInfo(name = "expires_at") val expiresAt: Long?,
    @ColumnInfo(name = "printed_at") val printedAt: Long?,
)
