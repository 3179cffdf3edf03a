/*
 * Holds one encoded JPEG with its pixel size and page orientation.
 */
package pdfexport

data class PreparedImage(
    val jpegBytes: ByteArray,
    val widthPx: Int,
    val heightPx: Int,
    val landscape: Boolean,
)
