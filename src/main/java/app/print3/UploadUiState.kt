/*
 * Carries the upload screen's storing flag, error, stored result and duplicate notice.
 */
package app.print3

import app.models.StoredDocument

data class UploadUiState(val storing: Boolean, val error: String?, val storedDocument: StoredDocument?, val arrangeImages: Boolean, val duplicateNotice: DuplicateNotice?)
