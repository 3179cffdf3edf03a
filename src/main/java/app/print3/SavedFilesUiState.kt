/*
 * Holds the saved-files screen state and derives the expired, selected and total sizes from
 * allDocuments, never from the filtered documents list.
 */
package app.print3

import app.models.StoredDocument

data class SavedFilesUiState(val documents: List<StoredDocument> = emptyList(), val allDocuments: List<StoredDocument> = emptyList(), val filter: DocumentFilter = DocumentFilter.ALL, val query: String = "", val searching: Boolean = false, val loading: Boolean = true, val showManageStorage: Boolean = false, val showClearAllConfirm: Boolean = false, val isMultiSelectMode: Boolean = false, val selectedIds: Set<String> = emptySet(), val message: String? = null, val retentionDays: Int = 7) {

    /**
     * Collects documents whose expiresAt is set and not after the current time; documents without
     * expiresAt never count as expired.
     */
    fun expiredDocuments(): ArrayList<StoredDocument> {
        val destination = ArrayList<StoredDocument>()
        for (element in allDocuments) {
            val expiresAt = element.expiresAt
            if (expiresAt != null) {
                // The clock is read once per document, so each document in a long list is compared
                // against a slightly later time.
                val sa = if (expiresAt <= System.currentTimeMillis()) 1 else 0
                if (sa != 0) {
                    destination.add(element)
                }
            }
        }
        return destination
    }

    /**
     * Sums sizeBytes over allDocuments whose id is selected; selected ids with no matching
     * document add nothing.
     */
    fun selectedSize(): Long {
        var result: Long = 0
        for (element in this.allDocuments) {
            if (selectedIds.contains(element.id)) {
                result += element.sizeBytes
            }
        }
        return result
    }

    fun totalSize(): Long {
        var result: Long = 0
        for (element in allDocuments) {
            result += element.sizeBytes
        }
        return result
    }
}
