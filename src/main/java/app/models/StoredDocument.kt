/*
 * Describes a stored document file; expiry and print times default to null when not given.
 */
package app.models

data class StoredDocument(
    val id         : String,
    val fileName   : String,
    val sizeBytes  : Long,
    val pageCount  : Int,
    val filePath   : String,
    val addedAt    : Long,
    val expiresAt  : Long? = null,
    val printedAt  : Long? = null,
) {
    /**
     * The empty companion lets extensions be declared on StoredDocument.Companion.
     */
    companion object
}
