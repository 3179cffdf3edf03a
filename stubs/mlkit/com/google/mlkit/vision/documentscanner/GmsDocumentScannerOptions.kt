/*
 * Stand-in for ML Kit's document scanner (com.google.mlkit.vision.documentscanner, in Play services'
 * play-services-mlkit-document-scanner), which isn't served here. The scanner's own UI runs in Play services; this
 * stand-in keeps its client API: the options, a client whose start intent asks for the scanner activity, and the
 * result the scanner hands back (its pages' image URIs). Only the members the app calls are
 * here. Built with the app.
 */
package com.google.mlkit.vision.documentscanner

/** What the scanner may do and what it returns. */
class GmsDocumentScannerOptions private constructor(
    val isGalleryImportAllowed: Boolean,
    val resultFormats: IntArray,
) {
    class Builder {
        private var galleryImportAllowed = false
        private var resultFormats = intArrayOf(RESULT_FORMAT_JPEG)

        fun setGalleryImportAllowed(allowed: Boolean) = apply { galleryImportAllowed = allowed }
        fun setResultFormats(format: Int, vararg more: Int) = apply { resultFormats = intArrayOf(format, *more) }
        fun build() = GmsDocumentScannerOptions(galleryImportAllowed, resultFormats)
    }

    companion object {
        const val RESULT_FORMAT_JPEG = 101
    }
}
