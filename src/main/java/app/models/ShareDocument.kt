package app.models

/**
 * Immutable value naming one shared document by id, file name and page count.
 */
data class ShareDocument(val id: String, val fileName: String, val pageCount: Int)
