/*
 * Runs one SELECT over local_documents on a given SQLite connection and maps each matching row to
 * a LocalDocumentEntity. The two cutoffs are bound when the query is invoked, and each column
 * position is looked up by name once before any row is read. Rows are then read in a step loop
 * into a list, and the statement is closed whether mapping succeeds or throws.
 */
package app.persistence

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

/**
 * Query lambda returning documents whose expiry has passed, or that have no expiry, were never
 * printed and were added before the cutoff.
 */
internal class ExpiredDocumentsQuery(
    private val expiresBefore: Long,
    private val addedBefore: Long,
) : (SQLiteConnection) -> List<LocalDocumentEntity> {
    override fun invoke(connection: SQLiteConnection): List<LocalDocumentEntity> {
        // A row with expires_at set can match only through the first cutoff and a row without it
        // only through the second. For example, expires_at 500 with expiresBefore 400 is not
        // returned, however early the row was added.
        val statement = connection.prepare(
            "SELECT * FROM local_documents WHERE (expires_at IS NOT NULL AND expires_at <= ?) OR (expires_at IS NULL AND printed_at IS NULL AND added_at <= ?)",
        )
        return try {
            // Parameters are 1-based: index 1 fills the expiry placeholder and index 2 the
            // added-at placeholder.
            statement.bindLong(1, expiresBefore)
            statement.bindLong(2, addedBefore)
            val documentIdColumnIndex = getColumnIndexOrThrow(statement, "id")
            val fileNameColumnIndex = getColumnIndexOrThrow(statement, "file_name")
            val sizeBytesColumnIndex = getColumnIndexOrThrow(statement, "size_bytes")
            val pageCountColumnIndex = getColumnIndexOrThrow(statement, "page_count")
            val filePathColumnIndex = getColumnIndexOrThrow(statement, "file_path")
            val addedAtColumnIndex = getColumnIndexOrThrow(statement, "added_at")
            val expiresAtColumnIndex = getColumnIndexOrThrow(statement, "expires_at")
            val printedAtColumnIndex = getColumnIndexOrThrow(statement, "printed_at")
            buildList {
                // Each step() advances one row and returns false after the last one, so no match
                // gives an empty list.
                while (statement.step()) {
                    add(
                        LocalDocumentEntity(
                            id = statement.getText(documentIdColumnIndex),
                            fileName = statement.getText(fileNameColumnIndex),
                            sizeBytes = statement.getLong(sizeBytesColumnIndex),
                            pageCount = statement.getLong(pageCountColumnIndex).toInt(),
                            filePath = statement.getText(filePathColumnIndex),
                            addedAt = statement.getLong(addedAtColumnIndex),
                            expiresAt = if (statement.isNull(expiresAtColumnIndex)) null else statement.getLong(expiresAtColumnIndex),
                            printedAt = if (statement.isNull(printedAtColumnIndex)) null else statement.getLong(printedAtColumnIndex),
                        ),
                    )
                }
            }
        } finally {
            statement.close()
        }
    }
}
