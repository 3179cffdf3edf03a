package app.print3

import app.models.StoredDocument

/** The chips above the saved files; each keeps the documents whose file name fits it. */
enum class DocumentFilter(val label: String) {
    ALL("All"),
    PDF("PDF"),
    IMAGES("Images"),
    SCAN("Scans"),
    OTHER("Other");

    fun matches(document: StoredDocument): Boolean {
        val name = document.fileName.lowercase()
        val isPdf = name.endsWith(".pdf")
        val isImage = IMAGE_EXTENSIONS.any { name.endsWith(it) }
        return when (this) {
            ALL -> true
            PDF -> isPdf
            IMAGES -> isImage
            SCAN -> name.startsWith("scan")
            OTHER -> !isPdf && !isImage
        }
    }

    private companion object {
        val IMAGE_EXTENSIONS = listOf(".jpg", ".jpeg", ".png", ".webp", ".heic")
    }
}
