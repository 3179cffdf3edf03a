package app.pdf

import java.io.BufferedOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** Apple URF page header: the 32-byte record that precedes each page's rows. */
internal class UrfPageHeader(
    private val widthPixels: Int,
    private val heightPixels: Int,
    private val dpi: Int,
    private val colorSpace: ColorSpace2,
    private val duplex: Boolean,
    private val tumble: Boolean,
) {
    fun writeTo(out: BufferedOutputStream) {
        val buf = ByteBuffer.allocate(32).order(ByteOrder.BIG_ENDIAN)
        buf.put(colorSpace.bitsPerPixel.toByte())
        // URF colour space 0 is sGray, 1 is sRGB.
        buf.put((if (colorSpace == ColorSpace2.SRGB) 1 else 0).toByte())
        // Duplex 1 is one-sided, 2 short-edge, 3 long-edge.
        buf.put((if (!duplex) 1 else if (tumble) 2 else 3).toByte())
        // Print quality 4 is normal.
        buf.put(4.toByte())
        buf.putInt(12, widthPixels)
        buf.putInt(16, heightPixels)
        buf.putInt(20, dpi)
        out.write(buf.array())
    }
}
