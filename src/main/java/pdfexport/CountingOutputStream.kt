/*
 * Passes writes to the wrapped stream while adding each byte count to bytesWritten, which callers
 * read as the current offset.
 */
package pdfexport

import java.io.FilterOutputStream
import java.io.OutputStream

class CountingOutputStream(stream: OutputStream) : FilterOutputStream(stream) {
    var bytesWritten: Long = 0L

    fun writeString(str: String) {
        val byteArray = str.toByteArray(Charsets.UTF_8)
        write(byteArray, 0, byteArray.size)
    }

    override fun write(b: Int) {
        this.out.write(b)
        bytesWritten++
    }

    /**
     * Counts len once; the inherited write(ByteArray) also lands here.
     */
    override fun write(b: ByteArray, off: Int, len: Int) {
        this.out.write(b, off, len)
        bytesWritten += len.toLong()
    }
}
