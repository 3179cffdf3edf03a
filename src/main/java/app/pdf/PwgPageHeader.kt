/*
 * Builds the per-page PWG raster header and writes it as one 1796-byte big-endian record. The
 * record is filled in a fresh zeroed buffer at fixed byte offsets: integers and floats hold sizes
 * and flags, and 64-byte NUL-padded text fields hold names. The converter writes MAGIC once per
 * file, then this header followed by the page's compressed rows for each page.
 */
package app.pdf

import java.io.BufferedOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * PWG raster page header: the fixed [SIZE]-byte record that precedes each
 * page's pixels. Fields are written big-endian at their byte offsets; every
 * other byte stays zero.
 */
internal data class PwgPageHeader(
    val widthPixels: Int,
    val heightPixels: Int,
    val dpi: Int,
    val colorSpace: ColorSpace2,
    val pageWidthPoints: Int,
    val pageHeightPoints: Int,
    val pageSizeName: String,
    val duplex: Boolean,
    val tumble: Boolean,
    val copies: Int,
) {
    /** Writes this header to [out] as one [SIZE]-byte record. */
    fun writeTo(out: BufferedOutputStream) {
        // ByteBuffer.allocate zero-fills the array, so any offset not written stays zero. The
        // absolute put calls leave the position unchanged, so array() returns the whole record.
        val buf = ByteBuffer.allocate(SIZE).order(ByteOrder.BIG_ENDIAN)

        putPaddedString(buf, 0, "PwgRaster")
        putPaddedString(buf, 64, "")
        putPaddedString(buf, 128, "")
        putPaddedString(buf, 192, "")
        buf.putInt(256, 0)
        buf.putInt(260, 0)
        buf.putInt(264, 0)
        buf.putInt(268, 0)

        val duplexFlag = if (duplex) 1 else 0
        buf.putInt(272, duplexFlag)
        val dpiValue = dpi
        buf.putInt(276, dpiValue)
        // The same DPI is written at both 276 and 280, one per axis.
        buf.putInt(280, dpiValue)
        buf.putInt(284, 0)
        buf.putInt(288, 0)
        buf.putInt(292, 0)
        buf.putInt(296, 0)
        buf.putInt(300, 0)
        buf.putInt(304, 0)
        buf.putInt(308, 0)
        buf.putInt(312, 0)
        buf.putInt(316, 0)
        buf.putInt(320, 0)
        buf.putInt(324, 0)
        buf.putInt(328, 0)
        buf.putInt(332, 0)
        buf.putInt(336, 0)
        buf.putInt(340, 1)
        buf.putInt(344, 0)
        buf.putInt(348, 0)
        buf.putInt(352, pageWidthPoints)
        buf.putInt(356, pageHeightPoints)
        buf.putInt(360, 0)
        buf.putInt(364, 0)
        // Tumble only applies to a duplex job.
        buf.putInt(368, if (duplexFlag != 0 && tumble) 1 else 0)

        buf.putInt(372, widthPixels)
        buf.putInt(376, heightPixels)
        buf.putInt(380, 0)
        buf.putInt(384, 8)

        val bitsPerPixel = colorSpace.bitsPerPixel
        buf.putInt(388, bitsPerPixel)
        // Only whole bytes per pixel count here: for example, 24 bits per pixel at a width of 2550
        // gives 3 × 2550 = 7650 bytes per line.
        val bytesPerLine = (bitsPerPixel / 8) * widthPixels
        buf.putInt(392, bytesPerLine)
        buf.putInt(396, 0)
        buf.putInt(400, colorSpace.code)
        buf.putInt(404, 0)
        buf.putInt(408, 0)
        buf.putInt(412, 0)
        buf.putInt(416, 0)
        buf.putInt(420, colorSpace.numColors)

        buf.putFloat(424, 1.0f)
        // The sheet size in points appears twice: as integers at 352 and 356, and as floats here.
        buf.putFloat(428, pageWidthPoints.toFloat())
        buf.putFloat(432, pageHeightPoints.toFloat())
        buf.putFloat(436, 0f)
        buf.putFloat(440, 0f)
        buf.putFloat(444, 0f)
        buf.putFloat(448, 0f)

        buf.putInt(452, 1)
        buf.putInt(456, 1)
        buf.putInt(460, 1)
        buf.putInt(464, 0)
        buf.putInt(468, 0)
        buf.putInt(472, widthPixels)
        buf.putInt(476, heightPixels)

        putPaddedString(buf, 580, colorSpace.keyword)
        putPaddedString(buf, 1604, "")
        putPaddedString(buf, 1668, "")
        putPaddedString(buf, 1732, pageSizeName)

        // The full record goes out in one write; the caller writes the rows right after it.
        out.write(buf.array())
    }

    companion object {
        /** Byte size of one page header. */
        const val SIZE = 1796

        /** PWG raster sync word. */
        val MAGIC: ByteArray = "RaS2".toByteArray(Charsets.US_ASCII)

        /** Writes [text] into the 64-byte NUL-padded field at [offset], cut to 63 bytes. */
        private fun putPaddedString(buf: ByteBuffer, offset: Int, text: String) {
            val bytes = text.toByteArray(Charsets.US_ASCII)
            // Text is cut to 63 bytes, so at least the last of the 64 bytes stays NUL. US_ASCII
            // encoding turns any non-ASCII character into '?'.
            val length = bytes.size.coerceAtMost(63)
            for (i in 0 until length) {
                buf.put(offset + i, bytes[i])
            }
            for (i in length until 64) {
                buf.put(offset + i, 0)
            }
        }
    }
}
