package app.files

import java.io.File
import java.io.RandomAccessFile
import java.security.MessageDigest

/** The SHA-256 of [file]'s bytes as lower-case hex. */
fun sha256Hex(file: File): String {
    val digest = MessageDigest.getInstance("SHA-256")
    file.inputStream().use { input ->
        val buffer = ByteArray(64 * 1024)
        while (true) {
            val n = input.read(buffer)
            if (n < 0) break
            digest.update(buffer, 0, n)
        }
    }
    return digest.digest().joinToString("") { "%02x".format(it) }
}

/**
 * Why [file] is not a whole PDF, or null when it is: it must start with `%PDF-` and carry the
 * `%%EOF` marker in its last kilobyte.
 */
fun pdfIntegrityProblem(file: File): String? {
    if (!file.isFile) return "the file is missing"
    val length = file.length()
    if (length < 8) return "the file is too short to be a PDF ($length bytes)"
    RandomAccessFile(file, "r").use { raf ->
        val head = ByteArray(5)
        raf.readFully(head)
        if (String(head, Charsets.US_ASCII) != "%PDF-") return "the file does not start with %PDF-"
        val tailSize = minOf(length, 1024L).toInt()
        val tail = ByteArray(tailSize)
        raf.seek(length - tailSize)
        raf.readFully(tail)
        if (!String(tail, Charsets.ISO_8859_1).contains("%%EOF")) return "the file has no %%EOF marker; it may be cut short"
    }
    return null
}
