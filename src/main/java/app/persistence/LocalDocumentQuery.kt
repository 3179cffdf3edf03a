/*
 * Wraps two statements over local_documents behind one connection-taking function and picks
 * between them by the mode its constructor sets. The lookup returns a LocalDocumentEntity or null,
 * and the update returns Unit, so callers must cast the Any? result. Each branch prepares, binds,
 * steps and closes its statement in a finally block.
 */
package app.persistence

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

/**
 * Two query lambdas over local documents: mode 0 finds the newest unprinted document with the
 * given file name and size, mode 1 sets the print timestamp of a not yet printed document.
 */
internal class LocalDocumentQuery private constructor(
    private val mode: Int,
    private val value: Long,
    private val key: String,
) : (SQLiteConnection) -> Any? {
    /**
     * Any mode other than 0 takes the update branch.
     */
    override fun invoke(connection: SQLiteConnection): Any? = when (mode) {
        0 -> {
            // Ordering by added_at descending with LIMIT 1 picks the most recent match. For
            // example, of two unprinted rows added at 100 and 200, the one added at 200 is
            // returned.
            val statement = connection.prepare(
                "SELECT * FROM local_documents WHERE file_name = ? AND size_bytes = ? AND printed_at IS NULL ORDER BY added_at DESC LIMIT 1",
            )
            try {
                statement.bindText(1, key)
                statement.bindLong(2, value)
                val documentIdColumnIndex = getColumnIndexOrThrow(statement, "id")
                val fileNameColumnIndex = getColumnIndexOrThrow(statement, "file_name")
                val sizeBytesColumnIndex = getColumnIndexOrThrow(statement, "size_bytes")
                val pageCountColumnIndex = getColumnIndexOrThrow(statement, "page_count")
                val filePathColumnIndex = getColumnIndexOrThrow(statement, "file_path")
                val addedAtColumnIndex = getColumnIndexOrThrow(statement, "added_at")
                val expiresAtColumnIndex = getColumnIndexOrThrow(statement, "expires_at")
                val printedAtColumnIndex = getColumnIndexOrThrow(statement, "printed_at")
                if (statement.step()) {
                    LocalDocumentEntity(
                        id = statement.getText(documentIdColumnIndex),
                        fileName = statement.getText(fileNameColumnIndex),
                        sizeBytes = statement.getLong(sizeBytesColumnIndex),
                        pageCount = statement.getLong(pageCountColumnIndex).toInt(),
                        filePath = statement.getText(filePathColumnIndex),
                        addedAt = statement.getLong(addedAtColumnIndex),
                        expiresAt = if (statement.isNull(expiresAtColumnIndex)) null else statement.getLong(expiresAtColumnIndex),
                        printedAt = if (statement.isNull(printedAtColumnIndex)) null else statement.getLong(printedAtColumnIndex),
                    )
                } else {
                    null
                }
            } finally {
                statement.close()
            }
        }
        else -> {
            // The printed_at IS NULL guard keeps the first print time, so a second call for the
            // same id changes no row.
            val _stmt = connection.prepare("UPDATE local_documents SET printed_at = ? WHERE id = ? AND printed_at IS NULL")
            try {
                _stmt.bindLong(1, value)
                _stmt.bindText(2, key)
                // A single step runs the update, and the changed-row count is never read.
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }
    }

    /**
     * Only the argument order decides the mode: (String, Long) selects the lookup, mode 0, and
     * (Long, String) selects the update, mode 1.
     */
    constructor(key: String, value: Long) : this(0, value, key)
    constructor(value: Long, key: String) : this(1, value, key)
}
