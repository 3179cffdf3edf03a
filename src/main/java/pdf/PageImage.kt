package pdf

/** One rendered page held as JPEG bytes until the merged PDF is written. */
class PageImage(val bytes: ByteArray, val width: Int, val height: Int, val landscape: Boolean)
