package documents

/** The display name and MIME type of a picked document. */
data class DocumentInfo(val name: String, val mimeType: String)
