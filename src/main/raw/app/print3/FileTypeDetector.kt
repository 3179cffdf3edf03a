/*
 * Maps a file name to a coarse kind by its lowercased extension after the last dot. "Photo.JPG" is
 * Image, while a name without a dot yields an empty extension and so Other.
 */
package app.print3

object FileTypeDetector {
    fun detectType(fileName: String): FileKind {
        val ext = fileName
            .substringAfterLast('.', "")
            .lowercase()

        return when (ext) {
            "pdf" -> FileKind.Pdf

            "ppt",
            "pptx",
            "odp" -> FileKind.Presentation

            "jpg",
            "jpeg",
            "png",
            "webp",
            "heic",
            "heif",
            "gif",
            "bmp" -> FileKind.Image

            else -> FileKind.Other
        }
    }
}
