/*
 * Finds a stored document that matches a URI by display name and byte size, reading the size from
 * the file path or from the content resolver's _size column. Any failed size lookup leaves size at
 * 0 and so returns null, and a DAO match is returned only if its file still exists.
 */
package app.printing

import android.net.Uri
import app.lazy.AppHelpers
import app.models.StoredDocument
import java.io.File

suspend fun DocumentStore.resolveFileSize(uriString: String): StoredDocument? {
    val resolveFileInfo = AppHelpers.resolveDocument(this.appContext, uriString)
    val name = resolveFileInfo.name
    val parsedUri = Uri.parse(uriString)
    var size = 0L
    if (parsedUri.getScheme() != "content") {
        try {
            size = File(parsedUri.getPath() ?: "").length()
        } catch (e: Throwable) {
        }
    } else {
        try {
            val query = this.appContext.getContentResolver().query(parsedUri, arrayOf("_size"), null, null, null)
            if (query != null) {
                size = query.use {
                    if (it.moveToFirst() && !it.isNull(0)) {
                        it.getLong(0)
                    } else {
                        0L
                    }
                }
            }
        } catch (e: Throwable) {
        }
    }
    // A size of zero covers unreadable, missing or empty files, so those never match.
    if (name.isBlank() || size <= 0) {
        return null
    }
    val documentDao = this.documentDao
    // Name plus size serve as the match key.
    val findForContentLookup = documentDao.findForContentLookup(name, size)
    if (findForContentLookup == null) {
        return null
    }
    val isFile = try {
        File(findForContentLookup.filePath).exists()
    } catch (e: Throwable) {
        false
    }
    if (!isFile) {
        return null
    }
    return findForContentLookup.toStoredDocument()
}
